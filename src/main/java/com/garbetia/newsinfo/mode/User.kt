/*
 * Holds a mutable account string; SpUtils.getUser decodes the stored user JSON into this type.
 */
package com.garbetia.newsinfo.mode

data class User(
    var account: String
)
