/*
 * Login screen: it turns the end of two layout texts into tappable, theme-coloured links
 * (register, user agreement, privacy policy), checks phone, password and consent locally, then
 * calls loginNew on a background thread. A successful reply stores the user as JSON and a
 * logged-in flag through SpUtils, then replaces this screen with MainActivity. Any other reply
 * text is shown as a toast. Back navigation, by key or by the back icon, exits the whole app
 * through AppApplication instead of returning to an earlier screen.
 */
package com.garbetia.newsinfo.view

import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.google.gson.Gson
import com.garbetia.newsinfo.AppApplication
import com.garbetia.newsinfo.MainActivity
import com.garbetia.newsinfo.R
import com.garbetia.newsinfo.base.BaseViewActivity
import com.garbetia.newsinfo.mode.User
import com.garbetia.newsinfo.utlis.SpUtils
import com.dalbetra.baselib.retrofit.RetrofitUtil
import com.dalbetra.baselib.util.StatusBarUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LoginActivity : BaseViewActivity() {
    override fun initView() {
        StatusBarUtil.transparencyBar(this)
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        tvTitle.text = "登录"
        val tvRegister = findViewById<TextView>(R.id.tv_register)
        var s=tvRegister.text.toString()
        val  style=SpannableString(s)
        // The last four characters of the register text become a link to RegisterActivity, so the
        // text must be at least four characters long or setSpan throws.
        style.setSpan(object:ClickableSpan(){
            override fun onClick(widget: View) {
                startActivity(Intent(this@LoginActivity,RegisterActivity::class.java))
            }
        },s.length-4,s.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        style.setSpan(ForegroundColorSpan(getColor(R.color.theme1)),s.length-4,s.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        findViewById<TextView>(R.id.tv_register).text = style
        // Without LinkMovementMethod the TextView does not pass taps on to the ClickableSpans.
        findViewById<TextView>(R.id.tv_register).movementMethod =  LinkMovementMethod.getInstance();
        val tvLoginDesc = findViewById<TextView>(R.id.tv_login_desc)
        var s2=tvLoginDesc.text.toString()
        val style2=SpannableString(s2)
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                PrivacyActivity.startActivity(this@LoginActivity,PrivacyActivity.TYPE_AGREEMENT)
            }

        }
        val clickableSpan2 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(this@LoginActivity, WebViewPActivity::class.java)
                // The asset page is chosen by AppApplication.type; any value other than the two
                // matched ones falls back to the generic page.
                if (AppApplication.type == "华为") {
                    intent.putExtra("url", "file:///android_asset/隐私政策-华为.html")
                } else if (AppApplication.type == "小米") {
                    intent.putExtra("url", "file:///android_asset/隐私政策-小米.html")
                } else {
                    intent.putExtra("url", "file:///android_asset/隐私政策.html")
                }
                intent.putExtra("type", 0);
                startActivity(intent)
            }

        }
        // Two links sit at fixed offsets from the end of the text: the last four characters open
        // the agreement, and characters length-11 to length-7 open the privacy page. For a
        // 20-character text these are 16..20 and 9..13, so the text needs at least eleven
        // characters.
        style2.setSpan(clickableSpan, s2.length-4,s2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        style2.setSpan(clickableSpan2, s2.length-11,s2.length-7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        style2.setSpan(ForegroundColorSpan(getColor(R.color.theme1)),s2.length-4,s2.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        style2.setSpan(ForegroundColorSpan(getColor(R.color.theme1)),s2.length-11,s2.length-7,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        findViewById<TextView>(R.id.tv_login_desc).text = style2
        findViewById<TextView>(R.id.tv_login_desc).movementMethod =  LinkMovementMethod.getInstance();

    }
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode ==KeyEvent. KEYCODE_BACK) { //监控/拦截/屏蔽返回键
            AppApplication.appApplication!!.exit()
            // Returning true consumes the back key, so the default finish does not also run after
            // exit.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
    override fun initListener() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            AppApplication.appApplication!!.exit()
        }
        findViewById<TextView>(R.id.btn_login).setOnClickListener {
            checkInfo()
        }
        findViewById<TextView>(R.id.tv_login_forget_pwd).setOnClickListener {
            // Password reset reuses the register screen, which is told apart by the ispwd extra.
            val intent = Intent(this, RegisterActivity::class.java)
            intent.putExtra("ispwd", true)
            startActivity(intent)
        }
    }

    fun checkInfo(){
        val phone = findViewById<EditText>(R.id.ed_account).text.toString().trim()
        val pwd = findViewById<EditText>(R.id.ed_pwd).text.toString().trim()
        if (phone.isEmpty()){
            showToast("请输入电话号码")
            return
        }
        // Only the length is checked, so any eleven characters pass, whether they are digits or
        // not.
        if (phone.length!=11){
            showToast("请输入正确电话号码")
            return
        }
        if (pwd.isEmpty()){
            showToast("请输入密码")
            return
        }
        if (!findViewById<CheckBox>(R.id.check_box).isChecked) {
            showToast("请勾选同意隐私政策和用户协议");
            return;
        }
        showLoading()
        // The request runs on an IO thread and results come back on the main thread, where the
        // toasts, the loading view and the activity start must run.
        RetrofitUtil.getInstance().Api().loginNew(phone, pwd).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                hideLoading()
                // Success means the raw body is the quoted string "S", with the quote characters
                // included; any other body is shown to the user as it is.
                if (it=="\"S\""){
                    var user=User(findViewById<EditText>(R.id.ed_account).text.toString().trim())
                    SpUtils.saveUser(this, Gson().toJson(user))
                    showToast("登录成功")
                    SpUtils.saveIsLogin(this, true)
                    val intent = Intent(this, MainActivity::class.java)
                    startActivity(intent)
                    finish()
                }else{
                    showToast(it)
                }
            },{
                it.stackTrace
                hideLoading()
                showToast("网络异常，请稍后重试")
            },{  })
    }

    override fun getLayoutId(): Int = R.layout.activity_login
}
