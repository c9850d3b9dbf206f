// Stand-in for HtmlTextView (org.sufficientlysecure.htmltextview.HtmlTextView): a TextView rendering HTML with tappable links.
package org.sufficientlysecure.htmltextview

import android.content.Context
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

class HtmlTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    private var onClickATagListener: OnClickATagListener? = null

    /** Renders [html] (Html.fromHtml, legacy mode); `<img>` sources go to [imageGetter]. */
    @JvmOverloads
    fun setHtml(html: String, imageGetter: Html.ImageGetter? = null) {
        val text = SpannableStringBuilder(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, imageGetter, null))
        for (span in text.getSpans(0, text.length, URLSpan::class.java)) {
            val start = text.getSpanStart(span)
            val end = text.getSpanEnd(span)
            val flags = text.getSpanFlags(span)
            text.removeSpan(span)
            text.setSpan(ATagSpan(span.url, text.substring(start, end)), start, end, flags)
        }
        setText(text)
        movementMethod = LinkMovementMethod.getInstance()
    }

    /** The listener is asked at tap time, so it may be set before or after [setHtml]. */
    fun setOnClickATagListener(listener: OnClickATagListener?) {
        onClickATagListener = listener
    }

    /** A link that asks the listener first and opens the default way when it is unset or returns false. */
    private inner class ATagSpan(url: String, private val spannedText: String) : URLSpan(url) {
        override fun onClick(widget: View) {
            if (onClickATagListener?.onClick(widget, spannedText, url) != true) super.onClick(widget)
        }
    }
}
