/*
 * Robolectric tests that drive the login, register, password-reset and settings screens through
 * their views. They check toasts, started intents, stored login state and what the server then
 * answers through ApiService. Requests go out through RetrofitUtil, whose interceptor reads the
 * newsinfo.server property, and each test uses its own phone number so accounts created by one
 * test do not collide with another's.
 */
package com.garbetia.newsinfo

import android.app.Activity
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.dalbetra.baselib.retrofit.RetrofitUtil
import com.garbetia.newsinfo.mode.User
import com.garbetia.newsinfo.utlis.SpUtils
import com.garbetia.newsinfo.view.*
import com.garbetia.newsinfo.view.mine.SettingActivity
import com.google.gson.Gson
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.ServerSocket

/** Login, register, reset password and settings, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Lazy, so TestServer.start() runs only in tests that touch api, and always before
     * RetrofitUtil builds the service.
     */
    private val api by lazy { TestServer.start(); RetrofitUtil.getInstance().Api() }
    /**
     * peek leaves the intent queued; nextStartedActivity, used elsewhere, removes it, so each
     * started screen is checked once.
     */
    private fun started(): Intent? = shadowOf(app).peekNextStartedActivity()
    /**
     * Null until some toast has been shown.
     */
    private fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /** Fills the form (ed_pwd_two only where there is one) and taps btn_login. */
    private fun submit(a: Activity, phone: String, pwd: String, pwd2: String? = pwd, tick: Boolean = true) {
        a.findViewById<EditText>(R.id.ed_account).setText(phone)
        a.findViewById<EditText>(R.id.ed_pwd).setText(pwd)
        // The nullable lookup lets the same helper fill screens without ed_pwd_two; pwd2 defaults
        // to pwd, so both password fields match unless a test says otherwise.
        a.findViewById<EditText?>(R.id.ed_pwd_two)?.setText(pwd2)
        a.findViewById<CheckBox>(R.id.check_box).isChecked = tick
        a.findViewById<View>(R.id.btn_login).performClick()
    }

    private fun assertOpened(c: Class<*>) {
        // The next screen may open only once a request answers, hence the wait before reading the
        // intent.
        waitFor { started() != null }
        assertEquals(c.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    /** Each check refuses one input; no request leaves (the server would answer with another toast). */
    private fun assertRefused(a: Activity, cases: List<Pair<Array<Any?>, String>>) {
        for ((f, msg) in cases) {
            // Each case array holds the phone, password, second password and checkbox state, in
            // submit's parameter order.
            submit(a, f[0] as String, f[1] as String, f[2] as String?, f[3] as Boolean)
            assertEquals(msg, toast())
        }
        // The pause gives time for an answer to any request sent by mistake; its toast would push
        // the count past cases.size.
        Thread.sleep(300)
        waitFor { true }
        assertEquals(cases.size, ShadowToast.shownToastCount())
        assertNull(started())
    }

    private fun assertLoggedIn(phone: String) {
        assertEquals(phone, SpUtils.getUser(app).account)
        assertTrue(SpUtils.getLogin(app))
    }

    @Test
    fun loginWrongPasswordShowsServerMessageThenRightOneOpensMain() {
        val phone = "13770010101"
        // The scalars converter keeps the JSON quotes, so the body is compared with them included.
        assertEquals("\"注册成功\"", api.registerNew(phone, "secret1").blockingFirst())
        val a = open(LoginActivity::class.java)
        assertEquals("登录", a.text(R.id.tv_title))
        submit(a, phone, "wrong1")
        // The failure toast arrives only after the server replies.
        waitFor { toast() != null }
        assertTrue(toast()!!.contains("密码错误"))
        assertFalse(SpUtils.getLogin(app))
        submit(a, phone, "secret1")
        assertOpened(MainActivity::class.java)
        assertLoggedIn(phone)
        assertEquals("登录成功", toast())
        assertTrue(a.isFinishing)
    }

    @Test
    fun loginChecks() = assertRefused(open(LoginActivity::class.java), listOf(
        arrayOf<Any?>("", "pw", null, true) to "请输入电话号码",
        arrayOf<Any?>("1377001010", "pw", null, true) to "请输入正确电话号码",
        arrayOf<Any?>("13770010102", "", null, true) to "请输入密码",
        arrayOf<Any?>("13770010102", "pw", null, false) to "请勾选同意隐私政策和用户协议"))

    @Test
    fun loginLinks() {
        val a = open(LoginActivity::class.java)
        // Spans are sorted by start offset so that index 0 is the first link in the text, whatever
        // order getSpans returns; clicking one starts an activity whose intent is then taken off
        // the queue.
        fun tap(id: Int, i: Int) = a.findViewById<TextView>(id).let { tv ->
            val s = tv.text as Spanned
            s.getSpans(0, s.length, ClickableSpan::class.java).sortedBy { s.getSpanStart(it) }[i].onClick(tv)
            shadowOf(app).nextStartedActivity
        }
        val reg = tap(R.id.tv_register, 0)
        assertEquals(RegisterActivity::class.java.name, reg.component!!.className)
        // The register link opens RegisterActivity without ispwd, while the forgotten-password row
        // below sets it to true.
        assertFalse(reg.getBooleanExtra("ispwd", false))
        assertEquals("file:///android_asset/隐私政策-小米.html", tap(R.id.tv_login_desc, 0).getStringExtra("url"))
        val agreement = tap(R.id.tv_login_desc, 1)
        assertEquals(PrivacyActivity::class.java.name, agreement.component!!.className)
        assertEquals(PrivacyActivity.TYPE_AGREEMENT, agreement.getStringExtra("type"))
        a.findViewById<View>(R.id.tv_login_forget_pwd).performClick()
        val forget = shadowOf(app).nextStartedActivity
        assertEquals(RegisterActivity::class.java.name, forget.component!!.className)
        assertTrue(forget.getBooleanExtra("ispwd", false))
    }

    @Test
    fun registerChecks() = assertRefused(open(RegisterActivity::class.java), listOf(
        arrayOf<Any?>("", "secret1", "secret1", true) to "请输入电话号码",
        arrayOf<Any?>("1377001020", "secret1", "secret1", true) to "请输入正确电话号码",
        arrayOf<Any?>("13770010202", "", "", true) to "请输入密码",
        arrayOf<Any?>("13770010202", "12345", "12345", true) to "密码为6-18位",
        arrayOf<Any?>("13770010202", "1234567890123456789", "1234567890123456789", true) to "密码为6-18位",
        arrayOf<Any?>("13770010202", "secret1", "secret2", true) to "两次密码输入不一致",
        arrayOf<Any?>("13770010202", "secret1", "secret1", false) to "请勾选同意隐私政策和用户协议"))

    @Test
    fun registerLogsInThenTakenPhoneShowsServerMessage() {
        val phone = "13770010201"
        val a = open(RegisterActivity::class.java)
        assertEquals("注册", a.text(R.id.tv_title))
        submit(a, phone, "secret1")
        assertOpened(MainActivity::class.java)
        assertLoggedIn(phone)
        assertEquals("注册成功", toast())
        assertTrue(a.isFinishing)
        submit(open(RegisterActivity::class.java), phone, "secret2")
        // Waits for the toast to change from the first registration's success message.
        waitFor { toast() != "注册成功" }
        assertTrue(toast()!!.contains("该手机号已注册"))
        // assertOpened already took the earlier MainActivity intent, so anything here would come
        // from the second attempt.
        assertNull(started())
    }

    /** Reached from SettingActivity's change-password row. */
    @Test
    fun resetPasswordFromSettings() {
        val phone = "13770010301"
        // Registered directly through ApiService, so only the reset goes through the screen.
        api.registerNew(phone, "oldpw1").blockingFirst()
        open(SettingActivity::class.java).findViewById<View>(R.id.layout_setting_change_pwd).performClick()
        val i = shadowOf(app).nextStartedActivity
        assertEquals(RegisterActivity::class.java.name, i.component!!.className)
        // Opening with the intent that settings produced passes on its extras, which turn the
        // register screen into the change-password form checked below.
        val a = open(RegisterActivity::class.java, i)
        assertEquals("修改密码", a.text(R.id.tv_title))
        assertEquals("确定", a.text(R.id.btn_login))
        submit(a, phone, "newpw1")
        waitFor { toast() != null }
        assertEquals("找回密码成功", toast())
        assertTrue(a.isFinishing)
        // Logging in with the new password through ApiService shows that the server stored it.
        assertEquals("\"S\"", api.loginNew(phone, "newpw1").blockingFirst())
    }

    private fun loggedIn(phone: String) {
        // Writes the user and the login flag straight into storage, skipping the login screen.
        SpUtils.saveUser(app, Gson().toJson(User(phone)))
        SpUtils.saveIsLogin(app, true)
    }


    @Test
    fun deleteAccountRemovesItOnTheServer() {
        val phone = "13770010401"
        api.registerNew(phone, "delpw1").blockingFirst()
        loggedIn(phone)
        val a = open(SettingActivity::class.java)
        a.findViewById<View>(R.id.layout_setting_delete_account).performClick()
        // The confirmation dialog is found through the view tree of the latest shown dialog.
        val d = ShadowDialog.getLatestDialog().window!!.decorView
        assertNotNull(d.find("是否注销账号"))
        d.find("确定")!!.performClick()
        assertOpened(LoginActivity::class.java)
        assertEquals("注销成功", toast())
        assertFalse(SpUtils.getLogin(app))
        assertTrue(a.isFinishing)
        // After deletion, the server rejects the old credentials as an unknown account.
        assertTrue(api.loginNew(phone, "delpw1").blockingFirst().contains("账号不存在"))
    }

    /** With the server unreachable, login, register, reset and delete hide the loading dialog and say so. */
    @Test
    fun failedRequestsHideLoadingAndShowNetworkError() {
        loggedIn("13770010601")
        // Keeps the property value in force after TestServer.start(), so the finally block can
        // restore it.
        val up = TestServer.start().let { System.getProperty("newsinfo.server") }
        // These are lambdas, so no screen is opened or submitted before the property points
        // elsewhere.
        val screens = listOf<() -> Activity>(
            { open(LoginActivity::class.java).also { submit(it, "13770010601", "secret1") } },
            { open(RegisterActivity::class.java).also { submit(it, "13770010601", "secret1") } },
            { open(RegisterActivity::class.java, Intent(app, RegisterActivity::class.java).putExtra("ispwd", true))
                .also { submit(it, "13770010601", "secret1") } },
            { open(SettingActivity::class.java).also {
                it.findViewById<View>(R.id.layout_setting_delete_account).performClick()
                ShadowDialog.getLatestDialog().window!!.decorView.find("确定")!!.performClick()
            } })
        // ServerSocket(0) takes a free port and use closes it at once, so nothing listens there
        // and every request fails to connect.
        System.setProperty("newsinfo.server", "http://127.0.0.1:" + ServerSocket(0).use { it.localPort })
        try {
            for (go in screens) {
                // Cleared for each screen, so the wait sees this screen's toast and not the
                // previous one's.
                ShadowToast.reset()
                val a = go()
                waitFor { toast() != null }
                assertEquals("网络异常，请稍后重试", toast())
                assertFalse(ShadowDialog.getLatestDialog().isShowing)
                assertFalse(a.isFinishing)
            }
        } finally { System.setProperty("newsinfo.server", up) }
    }

    @Test
    fun settingsCacheAndLogout() {
        loggedIn("13770010501")
        val a = open(SettingActivity::class.java)
        assertEquals("设置", a.text(R.id.tv_title))
        a.findViewById<View>(R.id.layout_setting_change_cache).performClick()
        assertEquals("暂无缓存", toast())
        a.findViewById<View>(R.id.tv_logout).performClick()
        assertOpened(LoginActivity::class.java)
        assertEquals("退出成功", toast())
        assertFalse(SpUtils.getLogin(app))
        // Logout overwrites the stored user in this preferences file instead of removing it; a
        // removed key would read as null.
        assertEquals("", app.getSharedPreferences("htb", 0).getString("user", null))
        assertTrue(a.isFinishing)
    }
}
