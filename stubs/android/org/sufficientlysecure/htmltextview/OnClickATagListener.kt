// Stand-in for HtmlTextView (org.sufficientlysecure.htmltextview.OnClickATagListener): the link tap listener.
package org.sufficientlysecure.htmltextview

import android.view.View

/** Called on a tap of an `<a>` link; returning true marks it handled, false lets the link open. */
fun interface OnClickATagListener {
    fun onClick(widget: View, spannedText: String, href: String): Boolean
}
