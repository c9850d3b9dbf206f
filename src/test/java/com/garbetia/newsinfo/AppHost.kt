/*
 * Runs the app from its launcher activity under Robolectric and prints the screen it ends on.
 * TestServer is started first, so network calls have a local port to reach. The loop then advances
 * the main looper 1500 ms at a time and builds each activity the current one started, stopping
 * when none is started. At the end it collects the shown texts of that activity and of any showing
 * dialog.
 */
package com.garbetia.newsinfo

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.garbetia.newsinfo.view.WellcomeActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Starts the app as its host does (README: "Start the app"): the stand-in server, AppApplication from
 * the manifest, the launcher activity, the main looper through the splash; prints what shows.
 */
@RunWith(RobolectricTestRunner::class)
class AppHost {
    @Test
    fun start() {
        println("stand-in server: " + "http://127.0.0.1:" + TestServer.start().port())
        var activity: Activity = Robolectric.buildActivity(WellcomeActivity::class.java).setup().get()
        while (true) {
            // Each turn gives 1500 ms of looper time, so delayed posts can run before the check
            // for a started activity.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
            val next = shadowOf(activity).nextStartedActivity ?: break
            // The next activity is built from the intent's component class and from the intent
            // itself, so its extras reach it.
            activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
        }
        println("screen: " + activity.javaClass.simpleName)
        println("texts: " + visibleTexts(activity.window.decorView))
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let {
            println("dialog: " + visibleTexts(it.window!!.decorView))
        }
    }

    /**
     * Works depth-first. A hidden view cuts off its whole subtree, and blank texts are dropped.
     */
    private fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
