/*
 * Holds a news video's title, video link and preview image link, all reassignable.
 */
package com.garbetia.newsinfo.mode

data class NewsVideoBean(
    var newsVideoTitle: String,
    var newVideoUrl: String,
    var newVideoImgUrl: String
)
