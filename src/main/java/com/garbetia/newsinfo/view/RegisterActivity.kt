/*
 * Collects a phone number and a password typed twice, checks them locally, then sends either a
 * registration or a password-change request. The choice comes from the "ispwd" extra, which
 * initView stores in isPwd; isPwd sets the title and button text and picks the API that checkInfo
 * calls. Both requests share one disposable, which onDestroy releases. A successful registration
 * saves a User built from the phone as JSON, sets the logged-in flag and opens MainActivity. The
 * tail of the consent text becomes two coloured, clickable links.
 */
package com.garbetia.newsinfo.view

import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import com.google.gson.Gson
import com.garbetia.newsinfo.AppApplication
import com.garbetia.newsinfo.MainActivity
import com.garbetia.newsinfo.R
import com.garbetia.newsinfo.base.BaseViewActivity
import com.garbetia.newsinfo.mode.User
import com.garbetia.newsinfo.utlis.SpUtils
import com.dalbetra.baselib.util.StatusBarUtil
import com.dalbetra.baselib.retrofit.RetrofitUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_register.*

class RegisterActivity : BaseViewActivity() {
    // True only when the screen is opened for changing a password; read once in initView and false
    // when the extra is absent.
    private var isPwd = false
    private var sendMin = 60
    override fun initView() {
        StatusBarUtil.transparencyBar(this)
        isPwd = intent.getBooleanExtra("ispwd", false)
        tv_title.text = "注册"
        if (isPwd) {
            btn_login.text = "确定"
            tv_title.text = "修改密码"
        }
        // Span offsets count back from the end of the text, so tv_login_desc must hold at least 11
        // characters or setSpan throws. For example, a 20-character text gets the agreement link
        // on characters 16 to 20 and the privacy link on 9 to 13, end exclusive.
        val key = tv_login_desc.text.toString()
        val spannableString = SpannableString(key)
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                PrivacyActivity.startActivity(this@RegisterActivity, PrivacyActivity.TYPE_AGREEMENT)
            }
        }
        val clickableSpan2: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Matches AppApplication.type against two literal values to pick one of the
                // bundled privacy-policy pages, and falls back to the generic page; type 0 goes to
                // WebViewPActivity along with the url.
                val intent = Intent(this@RegisterActivity, WebViewPActivity::class.java)
                if (AppApplication.type == "华为")
                    intent.putExtra("url", "file:///android_asset/隐私政策-华为.html")
                else if (AppApplication.type == "小米")
                    intent.putExtra("url", "file:///android_asset/隐私政策-小米.html")
                else
                    intent.putExtra("url", "file:///android_asset/隐私政策.html")
                intent.putExtra("type", 0)
                startActivity(intent)
            }
        }
        // The last 4 characters link to the user agreement, characters -11..-7 to the privacy policy
        spannableString.setSpan(clickableSpan, key.length - 4, key.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(clickableSpan2, key.length - 11, key.length - 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The colour spans reuse the click-span ranges so that exactly the linked words are
        // highlighted.
        spannableString.setSpan(ForegroundColorSpan(getColor(R.color.theme1)), key.length - 4, key.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(ForegroundColorSpan(getColor(R.color.theme1)), key.length - 11, key.length - 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tv_login_desc.text = spannableString
        // Without LinkMovementMethod the TextView ignores taps on ClickableSpans.
        tv_login_desc.movementMethod = LinkMovementMethod.getInstance()

    }

    // Holds only the latest request's subscription; each tap on the button replaces it.
    private var disposable: Disposable? = null
    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops a pending response from calling hideLoading, showToast or finish after
        // the activity is gone.
        disposable?.dispose()
    }

    override fun dataObserver() {
    }

    override fun initListener() {
        iv_back.setOnClickListener {
            finish()
        }
        btn_login.setOnClickListener {
            checkInfo()
        }
    }

    // Checks run in order and stop at the first failure with a toast: empty phone, phone not 11
    // characters long, empty password, password outside 6 to 18 characters, the two passwords
    // differing, consent box unchecked. Only length is checked, so any 11 characters pass as a
    // phone number.
    fun checkInfo() {
        val phone = ed_account.text.toString().trim()
        val pwd = ed_pwd.text.toString().trim()
        val pwd2 = ed_pwd_two.text.toString().trim()
        if (phone.isEmpty()) {
            showToast("请输入电话号码")
            return
        }
        if (phone.length != 11) {
            showToast("请输入正确电话号码")
            return
        }
        if (pwd.isEmpty()) {
            showToast("请输入密码")
            return
        }
        if (pwd.length < 6 || pwd.length > 18) {
            showToast("密码为6-18位")
            return
        }
        if (pwd != pwd2) {
            showToast("两次密码输入不一致")
            return
        }
        if (!check_box.isChecked) {
            showToast("请勾选同意隐私政策和用户协议")
            return
        }
        showLoading()
        if (isPwd) {
            // Work is subscribed on the IO scheduler and observed on the main thread, so the
            // consumers can touch views and show toasts.
            disposable = RetrofitUtil.getInstance().Api().resetPasswordNew(phone, pwd)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Consumer<String> {
                        override fun accept(t: String) {
                            hideLoading()
                            // The reply is compared with a literal that keeps its quote marks, so
                            // success arrives as a quoted string. Any other body is shown to the
                            // user unchanged.
                            if (t == "\"修改密码成功\"") {
                                showToast("找回密码成功")
                                finish()
                            } else
                                showToast(t)
                        }
                    }, Consumer {
                        // Every error, whether from the network or from parsing, ends loading with
                        // the same generic retry message.
                        hideLoading()
                        showToast("网络异常，请稍后重试")
                    })
        } else {
            disposable = RetrofitUtil.getInstance().Api().registerNew(phone, pwd)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Consumer<String> {
                        override fun accept(t: String) {
                            hideLoading()
                            if (t == "\"注册成功\"") {
                                // The phone field is read again when the response arrives, so the
                                // saved user gets whatever the field holds at that moment.
                                val phone = ed_account.text.toString().trim()
                                val user = User(phone)
                                val json = Gson().toJson(user)
                                SpUtils.saveUser(this@RegisterActivity, json)
                                showToast("注册成功")
                                SpUtils.saveIsLogin(this@RegisterActivity, true)
                                startActivity(Intent(this@RegisterActivity, MainActivity::class.java))
                                // Finishing removes the form, so Back from MainActivity does not
                                // return to it.
                                finish()
                            } else
                                showToast(t)
                        }
                    }, Consumer {
                        hideLoading()
                        showToast("网络异常，请稍后重试")
                    })
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_register
    }
}
