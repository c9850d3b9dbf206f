// Stands in for the views of res/layout/activity_register.xml that the removed kotlin-android-extensions plugin generated.
package kotlinx.android.synthetic.main.activity_register

import android.app.Activity
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.garbetia.newsinfo.R

/**
 * Each property calls findViewById on every read, with no caching; on a layout lacking the id, the
 * non-null type makes the read throw NullPointerException.
 */
val Activity.tv_title: TextView get() = findViewById(R.id.tv_title)
/**
 * btn_login is typed TextView, so any TextView subclass in the layout, a Button included,
 * satisfies it.
 */
val Activity.btn_login: TextView get() = findViewById(R.id.btn_login)
val Activity.tv_login_desc: TextView get() = findViewById(R.id.tv_login_desc)
val Activity.iv_back: ImageView get() = findViewById(R.id.iv_back)
val Activity.ed_account: EditText get() = findViewById(R.id.ed_account)
val Activity.ed_pwd: EditText get() = findViewById(R.id.ed_pwd)
val Activity.ed_pwd_two: EditText get() = findViewById(R.id.ed_pwd_two)
val Activity.check_box: CheckBox get() = findViewById(R.id.check_box)
