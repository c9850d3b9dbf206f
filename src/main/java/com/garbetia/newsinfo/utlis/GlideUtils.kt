package com.garbetia.newsinfo.utlis

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder

object GlideUtils {

    public fun setImg(context: Context, iv: ImageView, path: String) {
        try {
            Glide.with(context)
                    .load(path)
                    .into(iv)

        } catch (e: java.lang.Exception) {
            // This only reads the stack trace, so a failed load passes silently.
            e.stackTrace
        }
    }

    fun intoNoPlaceholder(context: Context?, url: String?, imageView: ImageView?) {
    }


    fun intoNormal(context: Context?, url: String?, imageView: ImageView?) {
        // A null or empty url skips loading and leaves the view's current image.
        if (!TextUtils.isEmpty(url)) {
            // With a non-empty url, a null context or imageView throws here.
            val builder: RequestBuilder<Drawable> = Glide.with(context!!).load(url)
            builder.into(imageView!!)
        }
    }

    fun intoHead(context: Context?, url: String?, imageView: ImageView?) {
    }
}
