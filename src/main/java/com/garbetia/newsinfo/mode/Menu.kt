/*
 * Holds one menu entry: its id, parent_id, icon, check_icon and sname.
 */
package com.garbetia.newsinfo.mode

data class Menu(
    val check_icon: String,
    val icon: String,
    val id: Int,
    val parent_id: Int,
    val sname: String
)
