/*
 * Callback for an item click that passes only the item's position.
 */
package com.garbetia.newsinfo.adapter.inter

interface Clicks {
    fun itemC(pos: Int)
}
