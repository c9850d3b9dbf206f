/*
 * Pairs an id and project_name with a mutable isSelect flag that defaults to false.
 */
package com.garbetia.newsinfo.mode

data class ShopTypeBean(
    val id: String,
    val project_name: String,
    var isSelect:Boolean=false
)
