/*
 * Declares no methods, so implementing it adds no behavior.
 */
package com.garbetia.newsinfo.adapter.inter

interface FansClick {
}
