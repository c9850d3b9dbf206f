// Stands in for the views of res/layout/activity_shop_info.xml that the removed kotlin-android-extensions plugin generated.
package kotlinx.android.synthetic.main.activity_shop_info

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.garbetia.newsinfo.R
import org.sufficientlysecure.htmltextview.HtmlTextView

/**
 * Every property repeats the findViewById lookup on each read, so it reflects the current content
 * view. iv_back, ed_account and tv_title also exist in the activity_register package with the same
 * ids and types, so either import reads the same view.
 */
val Activity.iv_back: ImageView get() = findViewById(R.id.iv_back)
val Activity.tv_tj: TextView get() = findViewById(R.id.tv_tj)
val Activity.ed_phone: EditText get() = findViewById(R.id.ed_phone)
val Activity.ed_account: EditText get() = findViewById(R.id.ed_account)
val Activity.tv_title: TextView get() = findViewById(R.id.tv_title)
val Activity.tv_company: TextView get() = findViewById(R.id.tv_company)
val Activity.tv_money: TextView get() = findViewById(R.id.tv_money)
val Activity.tv_zyd_num: TextView get() = findViewById(R.id.tv_zyd_num)
val Activity.tv_jmd_num: TextView get() = findViewById(R.id.tv_jmd_num)
val Activity.tv_sqjm_num: TextView get() = findViewById(R.id.tv_sqjm_num)
val Activity.tv_project_name: TextView get() = findViewById(R.id.tv_project_name)
val Activity.tv_zyxm: TextView get() = findViewById(R.id.tv_zyxm)
val Activity.tv_ppzcsj: TextView get() = findViewById(R.id.tv_ppzcsj)
val Activity.tv_gsszd: TextView get() = findViewById(R.id.tv_gsszd)
/**
 * html_text is typed as the library's HtmlTextView, so the view with this id must be that class,
 * or the implicit cast throws ClassCastException.
 */
val Activity.html_text: HtmlTextView get() = findViewById(R.id.html_text)
val Activity.tv_cstz: TextView get() = findViewById(R.id.tv_cstz)
val Activity.tv_dj: TextView get() = findViewById(R.id.tv_dj)
val Activity.tv_kll: TextView get() = findViewById(R.id.tv_kll)
val Activity.tv_yxse: TextView get() = findViewById(R.id.tv_yxse)
val Activity.tv_mlr: TextView get() = findViewById(R.id.tv_mlr)
val Activity.tv_hbzq: TextView get() = findViewById(R.id.tv_hbzq)
