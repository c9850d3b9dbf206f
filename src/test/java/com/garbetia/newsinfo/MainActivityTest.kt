/*
 * Drives MainActivity under Robolectric. Clicking each bottom button must leave exactly one
 * visible fragment in R.id.fragment. Back presses must finish the activity only within a time
 * window. The tab test also checks that revisiting tabs reuses the four fragments instead of
 * adding more, then walks the controller through pause, resume, stop and destroy.
 */
package com.garbetia.newsinfo

import android.os.Looper
import com.garbetia.newsinfo.view.mine.MineFragment
import com.garbetia.newsinfo.view.news.NewsFragment
import com.garbetia.newsinfo.view.news1.news_main.NewsMainFragment
import com.garbetia.newsinfo.view.news1.news_video.NewsVideoFragment
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The main screen: MainActivity's tabs and back twice to leave; pause/resume/destroy (GSYVideoManager) run at the tab test's end. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun tabsShowTheirFragmentAndHideTheOthers() {
        val c = build(MainActivity::class.java).setup()
        val a = c.get()
        // Only fragments in the R.id.fragment container count, and hidden ones are skipped. A tab
        // switch must therefore hide the previous fragment rather than leave two shown.
        fun shown(): List<Class<*>> = a.supportFragmentManager.fragments.filter { it.id == R.id.fragment && !it.isHidden }.map { it.javaClass }
        assertEquals(listOf(NewsMainFragment::class.java), shown())
        // btn_news maps to type 4 (NewsFragment) and btn_mien to 3 (MineFragment)
        for ((id, f) in listOf(R.id.btn_classify to NewsVideoFragment::class.java, R.id.btn_news to NewsFragment::class.java,
                R.id.btn_mien to MineFragment::class.java, R.id.btn_main to NewsMainFragment::class.java)) {
            a.findViewById<android.view.View>(id).performClick()
            // Fragment transactions are posted, so idling the main looper lets them commit before
            // the check.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(listOf<Class<*>>(f), shown())
        }
        assertEquals(4, a.supportFragmentManager.fragments.count { it.id == R.id.fragment }) // each created once, then kept
        c.pause().resume().pause().stop().destroy()
    }

    @Test
    fun backTwiceWithinThreeSecondsLeaves() {
        val a = open(MainActivity::class.java)
        val toast = "再按一次退出" + a.getString(R.string.app_name)
        a.onBackPressed()
        assertEquals(toast, ShadowToast.getTextOfLatestToast())
        assertFalse(a.isFinishing)
        // 3100 ms is past the three-second window, so the next press counts as a first press
        // again.
        Thread.sleep(3100) // the rule reads System.currentTimeMillis()
        // Clearing toasts makes the next assertion prove that a new toast was shown, not the
        // earlier one.
        ShadowToast.reset()
        a.onBackPressed() // too late: toast again, window restarts
        assertEquals(toast, ShadowToast.getTextOfLatestToast())
        assertFalse(a.isFinishing)
        // This second press comes right after the first, inside the window, so the activity
        // finishes.
        a.onBackPressed()
        assertTrue(a.isFinishing)
    }
}
