/*
 * Holds a MessageHelper and a News together as one immutable value.
 */
package com.dalbetra.baselib.entity

data class BaseD(
    val messageHelper: MessageHelper,
    val news: News
)
