/*
 * Callback that ShopTypeAdapter invokes with the tapped ShopTypeBean before it moves the
 * selection.
 */
package com.garbetia.newsinfo.adapter.inter

import com.garbetia.newsinfo.mode.ShopTypeBean

interface ShopTypeClicks {
    fun shopType(shopTypeBean: ShopTypeBean)
}
