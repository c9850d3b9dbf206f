/*
 * Tests the launch path. WellcomeActivity shows NewFirstDialog after a delay. Agreeing asks for
 * three permissions and, whether they are granted or refused, ends at LoginActivity with the
 * launcher finished. The dialog's links open PrivacyActivity and WebViewPActivity, and disagreeing
 * finishes the launcher with nothing started. SplashRequest.init is checked branch by branch with
 * fixed JSON, and a last test opens every manifest activity with one shared set of extras.
 */
package com.garbetia.newsinfo

import android.Manifest.permission.*
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper.getMainLooper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.garbetia.newsinfo.view.*
import com.garbetia.newsinfo.web1.SplashCallback
import com.garbetia.newsinfo.web1.SplashRequest
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The start (WellcomeActivity, consent dialog, permission, config, SplashRequest), the privacy web page, every manifest Activity. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app = RuntimeEnvironment.getApplication()
    private val perms = arrayOf(CAMERA, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)

    /** Starts the launcher and waits the 1250 ms for the consent dialog. */
    private fun splash(): Pair<WellcomeActivity, NewFirstDialog> {
        val a = open(WellcomeActivity::class.java)
        // Checking at 1200 ms and again at 1250 ms pins the dialog's delay between the two.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1200))
        assertNull(ShadowDialog.getLatestDialog())
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50))
        return a to ShadowDialog.getLatestDialog() as NewFirstDialog
    }

    /**
     * peek leaves the intent in the queue, so awaitLogin can read it twice.
     */
    private fun started(): Intent? = shadowOf(app).peekNextStartedActivity()

    private fun awaitLogin(a: Activity) {
        waitFor { started() != null }
        assertEquals(LoginActivity::class.java.name, started()!!.component!!.className)
        assertTrue(a.isFinishing)
    }

    @Test
    fun agreeWithPermissionsGrantedLoadsConfigAndOpensLogin() {
        val (a, d) = splash()
        assertEquals("欢迎使用加盟资讯", d.findViewById<TextView>(R.id.tv_new_dialog_top).text.toString())
        // Permissions are granted before agreeing, so no request is shown and no refusal toast
        // appears.
        shadowOf(app).grantPermissions(*perms)
        d.findViewById<TextView>(R.id.btn_ty).performClick()
        assertFalse(d.isShowing)
        awaitLogin(a)
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun refusedPermissionsStillLoadConfig() {
        val (a, d) = splash()
        d.findViewById<TextView>(R.id.btn_ty).performClick()
        // Without the permissions, agreeing requests them. The request is captured here so it can
        // be answered below.
        val req = shadowOf(a).lastRequestedPermission
        assertEquals(perms.toList(), req.requestedPermissions.toList())
        // The permission request itself shows up as a started intent with this action.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(app).nextStartedActivity.action)
        // All three are denied, and the app still goes on to login, with a toast.
        a.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, IntArray(3) { PackageManager.PERMISSION_DENIED })
        awaitLogin(a)
        assertEquals("您没有授权应用必要的权限，请在设置中打开授权", ShadowToast.getTextOfLatestToast())
    }

    /** The agreement and privacy links (the privacy one as WebViewPActivity loads it), then disagree. */
    @Test
    fun consentLinksAndDisagree() {
        val (a, d) = splash()
        val tag = d.findViewById<TextView>(R.id.tv_tag6)
        // Sorting by start offset makes spans[0] the first link in the text and spans[1] the
        // second.
        val spans = (tag.text as Spanned).let { s -> s.getSpans(0, s.length, ClickableSpan::class.java).sortedBy { s.getSpanStart(it) } }
        spans[0].onClick(tag)
        val agreement = shadowOf(app).nextStartedActivity
        assertEquals(PrivacyActivity::class.java.name, agreement.component!!.className)
        assertEquals("用户协议", agreement.getStringExtra("type"))
        spans[1].onClick(tag)
        val privacy = shadowOf(app).nextStartedActivity
        val url = "file:///android_asset/隐私政策-小米.html"
        assertEquals(url, privacy.getStringExtra("url"))
        val web = open(WebViewPActivity::class.java, privacy)
        assertEquals(url, shadowOf(web.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        assertTrue(app.assets.open("隐私政策-小米.html").bufferedReader().readText().contains("隐私"))
        web.findViewById<ViewGroup>(R.id.rl_back).performClick()
        assertTrue(web.isFinishing)
        // Closing the privacy page leaves the launcher and its dialog in place.
        assertFalse(a.isFinishing)
        d.findViewById<TextView>(R.id.tv_bty).performClick()
        assertTrue(a.isFinishing)
        // Disagreeing finishes the launcher without starting anything.
        assertNull(started())
    }

    @Test
    fun splashRequestBranches() {
        var called = 0
        // There are three cases. isWap 1 opens wapUrl. isUpdate 1 alone opens sudateUrl. Both at 0
        // opens nothing.
        for ((json, url) in listOf(
            """{"isWap":1,"isUpdate":1,"wapUrl":"http://w/","sudateUrl":"http://u/"}""" to "http://w/",
            """{"isWap":0,"isUpdate":1,"wapUrl":"http://w/","sudateUrl":"http://u/"}""" to "http://u/",
            """{"isWap":0,"isUpdate":0,"wapUrl":"http://w/","sudateUrl":"http://u/"}""" to null)) {
            val a = open(WellcomeActivity::class.java)
            SplashRequest.init(a, json, object : SplashCallback { override fun onStartMainActivity() { called++ } })
            val next = shadowOf(app).nextStartedActivity
            // When nothing starts, next is null, so the url read is null too.
            assertEquals(url, next?.getStringExtra("url"))
            if (url != null) assertEquals(WebViewPActivity::class.java.name, next!!.component!!.className)
            // The launcher finishes only when a page was opened.
            assertEquals(url != null, a.isFinishing)
        }
        // Exactly one of the three cases calls back.
        assertEquals(1, called)
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun everyManifestActivityOpensWithItsLayout() {
        val base = "http://127.0.0.1:" + TestServer.start().port()
        // Activities are read from the installed package info, so adding a manifest entry changes
        // the count below.
        val acts = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_ACTIVITIES).activities!!
        assertEquals(15, acts.size)
        for (info in acts) {
            // One intent carries every extra the activities read, so each can start without its
            // usual caller. The url points to an article on TestServer.
            val i = Intent().setClassName(app, info.name).putExtra("type", "用户协议").putExtra("name", "n")
                .putExtra("fullnname", "n").putExtra("key", "餐饮").putExtra("id", 1L).putExtra("data", ArrayList<Any>())
                .putExtra("url", "$base/wap/data/news/article/100101.json")
            val a = open(Class.forName(info.name) as Class<Activity>, i)
            // Passes when something was set as the content view. The activity name labels any
            // failure.
            assertTrue(info.name, a.findViewById<ViewGroup>(android.R.id.content).childCount > 0)
        }
    }
}
