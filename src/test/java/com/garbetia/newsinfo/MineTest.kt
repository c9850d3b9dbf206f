/*
 * Checks the Mine tab of MainActivity and the screens reachable from it, both logged out and
 * logged in. Login state is written through SpUtils before the activity opens, so the tab reads it
 * when it first shows. Row clicks are checked through the application shadow, which records
 * started intents. Login-gated rows must instead show a dialog whose button leads to
 * LoginActivity. The feedback, about and privacy screens are opened directly and checked for their
 * titles, validation toasts and back handling.
 */
package com.garbetia.newsinfo

import android.app.Activity
import android.content.Intent
import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.garbetia.newsinfo.mode.User
import com.garbetia.newsinfo.utlis.SpUtils
import com.garbetia.newsinfo.view.*
import com.garbetia.newsinfo.view.mine.*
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
import java.time.Duration

/** The Mine tab, feedback, about, agreement and privacy. */
@RunWith(RobolectricTestRunner::class)
class MineTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Reads from the application shadow, so intents started by any activity or fragment are seen.
     * Each call takes one intent off the queue, so the order of calls matters.
     */
    private fun next(): Intent? = shadowOf(app).nextStartedActivity
    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()

    /** MainActivity with its 我的 tab (btn_mien) selected. */
    private fun mineTab(): MainActivity {
        val a = open(MainActivity::class.java)
        a.click(R.id.btn_mien)
        // The tab switch commits asynchronously, so the test waits until the nickname view is on
        // screen before reading it.
        waitFor { a.findViewById<View?>(R.id.tv_nick_name)?.isShown == true }
        return a
    }

    private fun assertOpens(a: Activity, row: Int, c: Class<*>): Intent = a.click(row).let {
        // Returns the started intent so callers can check its extras. It fails if nothing was
        // started.
        next()!!.also { assertEquals(c.name, it.component!!.className) }
    }

    private fun assertLoginDialog(a: Activity, row: Int) {
        a.click(row)
        val d = ShadowDialog.getLatestDialog()
        assertTrue(d.isShowing)
        assertNotNull(d.window!!.decorView.find("请登录后查看"))
        // Clicking the dialog's button must both dismiss the dialog and start LoginActivity.
        d.window!!.decorView.find("登录")!!.performClick()
        assertFalse(d.isShowing)
        assertEquals(LoginActivity::class.java.name, next()!!.component!!.className)
    }

    @Test
    fun mineTabLoggedOutRows() {
        val a = mineTab()
        assertEquals("登录/注册", a.text(R.id.tv_nick_name))
        assertEquals("点击登录", a.text(R.id.tv_signature))
        assertOpens(a, R.id.rl_feedback, FeedbackActivity::class.java)
        assertEquals(PrivacyActivity.TYPE_AGREEMENT, assertOpens(a, R.id.rl_agreement, PrivacyActivity::class.java).getStringExtra("type"))
        assertEquals("file:///android_asset/隐私政策-小米.html",
            assertOpens(a, R.id.rl_privacy, WebViewPActivity::class.java).getStringExtra("url"))
        assertOpens(a, R.id.rl_about, AboutActivity::class.java)
        assertLoginDialog(a, R.id.rl_user)
        assertLoginDialog(a, R.id.rl_setting)
    }

    /** Logged in: the account shows as its first 3 characters, "....", then characters 8-11. */
    @Test
    fun mineTabLoggedInMasksAccount() {
        // Stored before the tab opens, so the fragment sees a logged-in user when it builds.
        SpUtils.saveUser(app, Gson().toJson(User("13812345678")))
        SpUtils.saveIsLogin(app, true)
        val a = mineTab()
        assertEquals("138....5678", a.text(R.id.tv_nick_name))
        assertEquals(a.getString(R.string.no_signature), a.text(R.id.tv_signature))
        assertOpens(a, R.id.rl_setting, SettingActivity::class.java)
        a.click(R.id.rl_user)
        // Logged in, the user row neither shows a login dialog nor starts anything.
        assertNull(ShadowDialog.getLatestDialog())
        assertNull(next())
    }

    @Test
    fun feedbackChecksThenSubmit() {
        val a = open(FeedbackActivity::class.java)
        assertEquals("反馈", a.text(R.id.tv_title))
        assertEquals("提交", a.text(R.id.tv_right))
        // Each row sets both fields, then submits. The first three rows fail one check each: empty
        // phone, a 10-digit phone, empty message. The last row passes, so its toast is not checked
        // here.
        for ((phone, msg, toast) in listOf(Triple("", "好用", "请输入手机号"), Triple("1380000000", "好用", "请输入正确的手机号"),
            Triple("13800000000", "", "请输入反馈内容"), Triple("13800000000", "好用", null))) {
            a.findViewById<EditText>(R.id.ed_iphone).setText(phone)
            a.findViewById<EditText>(R.id.ed_msg).setText(msg)
            a.click(R.id.tv_right)
            toast?.let { assertEquals(it, ShadowToast.getTextOfLatestToast()) }
        }
        assertFalse(a.isFinishing)
        // Both the finish and the success toast come only after a delay, and 1500 ms of looper
        // time covers it.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertTrue(a.isFinishing)
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun about() {
        val a = open(AboutActivity::class.java)
        assertEquals("关于我们", a.text(R.id.tv_title))
        a.click(R.id.ll_gx)
        assertEquals("暂无更新", ShadowToast.getTextOfLatestToast())
        a.click(R.id.rl_back)
        assertTrue(a.isFinishing)
    }

    @Test
    fun privacyActivityBothTypes() {
        // A plain Activity serves as the context for PrivacyActivity.startActivity, and the intent
        // it records is then used to build the screen.
        val host = open(Activity::class.java)
        for ((type, text) in listOf(PrivacyActivity.TYPE_PRIVACY to R.string.privacy_policy_txt,
            PrivacyActivity.TYPE_AGREEMENT to R.string.user_agreement_txt)) {
            PrivacyActivity.startActivity(host, type)
            val a = open(PrivacyActivity::class.java, next())
            // The type extra is shown as the screen title.
            assertEquals(type, a.text(R.id.tv_title))
            assertEquals(app.getString(text), a.text(R.id.tv_content))
            a.click(R.id.rl_back)
            assertTrue(a.isFinishing)
        }
    }
}
