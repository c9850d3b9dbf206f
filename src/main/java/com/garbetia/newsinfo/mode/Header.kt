package com.garbetia.newsinfo.mode

/**
 * isfollow, sort and status are Strings, so comparison is textual: "10" sorts before "9".
 */
data class Header(
    val alt1: String,//新闻摘要
    val alt2: String,//新闻关键字
    val category: String,
    val create_time: String,
    val id: String,//标识
    val img2: String,//小图图片
    val img_url: String,//大图图片
    val isfollow: String,//是否关注行业
    val link: String,//新闻连接
    val name: String,//新闻标题
    val sort: String,
    val status: String,
    val trade: String,
    val update_time: String
)
