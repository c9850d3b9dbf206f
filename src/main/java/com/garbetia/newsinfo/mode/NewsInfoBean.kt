/*
 * Holds one news article's image link, page link, title, content, author and time as reassignable
 * strings.
 */
package com.garbetia.newsinfo.mode

data class NewsInfoBean(
    var imgUrl: String,
    var url: String,
    var newsTitle: String,
    var newsContent: String,
    var author: String,
    var time: String
)
