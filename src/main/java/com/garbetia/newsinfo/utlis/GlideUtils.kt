/*
 * Wraps Glide calls that load an image from a path or URL into an ImageView, using the given
 * Context.
 */
package com.garbetia.newsinfo.utlis

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView

import com.bumptech.glide.Glide

object GlideUtils {

    public fun setImg(context: Context, iv: ImageView, path: String) {
        // An exception thrown while the request is being started is caught here and is not passed
        // back to the caller.
        try {
            Glide.with(context)
                    .load(path)
                    .into(iv)

        } catch (e: java.lang.Exception) {
            e.stackTrace
        }
    }

    fun intoNoPlaceholder(context: Context?, url: String?, imageView: ImageView?) {
    }


    fun intoNormal(context: Context?, url: String?, imageView: ImageView?) {
        // A null or empty URL skips the load. Otherwise context and imageView must be non-null, or
        // the !! throws.
        if (!TextUtils.isEmpty(url)) {
            Glide.with(context!!).load(url).into(imageView!!)
        }
    }

    fun intoHead(context: Context?, url: String?, imageView: ImageView?) {
    }
}
