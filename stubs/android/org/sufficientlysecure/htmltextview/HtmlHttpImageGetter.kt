// Stand-in for HtmlTextView (org.sufficientlysecure.htmltextview.HtmlHttpImageGetter): loads http(s) <img> sources into a TextView.
package org.sufficientlysecure.htmltextview

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableWrapper
import android.text.Html
import android.widget.TextView
import java.net.URL

/**
 * Returns an empty placeholder at once; the bitmap is fetched on a background thread, then put in
 * the placeholder (scaled down to the view's width) and the text set again so it is laid out anew.
 */
class HtmlHttpImageGetter(private val view: TextView) : Html.ImageGetter {

    override fun getDrawable(source: String): Drawable {
        val holder = object : DrawableWrapper(ColorDrawable(0)) {}
        holder.setBounds(0, 0, 0, 0)
        Thread {
            val bitmap = try {
                URL(source).openStream().use { BitmapFactory.decodeStream(it) }
            } catch (e: Exception) {
                null
            } ?: return@Thread
            view.post {
                val width = view.width - view.paddingLeft - view.paddingRight
                val scale = if (width in 1 until bitmap.width) width.toFloat() / bitmap.width else 1f
                holder.setBounds(0, 0, (bitmap.width * scale).toInt(), (bitmap.height * scale).toInt())
                holder.drawable = BitmapDrawable(view.resources, bitmap)
                view.text = view.text
            }
        }.start()
        return holder
    }
}
