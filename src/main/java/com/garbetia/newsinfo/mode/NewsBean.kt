/*
 * Holds one news record as an immutable value; every field is a read-only constructor property, so
 * equality, hashing, copy and toString all use these fields.
 */
package com.garbetia.newsinfo.mode

/**
 * Ids, counts and times such as visit and create_time are Strings, so sorting or arithmetic needs
 * parsing first; edit_name and subsidiary are typed Any, so callers must check types.
 */
data class NewsBean(
    val adminid: String,
    val attaid: String,
    val author: String,
    val category: String,
    val category_link: String,
    val category_name: String,
    val clearjiameng: String,
    val create_time: String,
    val createtime: String,
    val description: String,
    val edit_name: Any,
    val edit_time: String,
    val examine_time: String,
    val gather_id: String,
    val groupid: String,
    val hide_adminid: String,
    val hide_time: String,
    val id: String,
    val idcomment: String,
    val img_list: List<Img1>,
    val isexamine: String,
    val ishow: String,
    val issub: String,
    val keywords: String,
    val link: String,
    val publishid: String,
    val status: String,
    val subsidiary: List<Any>,
    val thumb: String,
    val thumb_type: String,
    val title: String,
    val trade: String,
    val type: String,
    val userid: String,
    val username: String,
    val visit: String,
    val imageslist : List<Infos>
)
