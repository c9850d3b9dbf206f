package com.garbetia.newsinfo

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubserver.StubServer

/** The stand-in server, started once for the test run; `newsinfo.server` points the app at it. */
object TestServer {
    val server: StubServer by lazy {
        StubServer.start(0).also { System.setProperty("newsinfo.server", "http://127.0.0.1:${it.port()}") }
    }

    fun start() = server
}

/** Drives the main looper until [condition] holds, giving IO threads time to post back. */
fun waitFor(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        if (System.currentTimeMillis() > end) throw AssertionError("condition not met in $timeoutMs ms")
        Thread.sleep(20)
    }
}

/** Every test builds its activities here: the stand-in server starts first, so no request leaves this machine. */
fun <T : Activity> build(c: Class<T>, i: Intent? = null): ActivityController<T> {
    TestServer.start()
    return Robolectric.buildActivity(c, i)
}

fun <T : Activity> open(c: Class<T>, i: Intent? = null): T = build(c, i).setup().get()

fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

/** The first TextView under this view showing exactly [t]. */
fun View.find(t: String): View? = if (this is TextView && text.toString() == t) this
    else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(t) } }

/** A finger drag of [dy] px from the middle of [v]: down, five moves, up. */
fun drag(v: View, dy: Float) {
    val x = v.width / 2f
    val y = v.height / 2f
    fun ev(a: Int, d: Float) = v.dispatchTouchEvent(MotionEvent.obtain(0, 0, a, x, y + d, 0))
    ev(MotionEvent.ACTION_DOWN, 0f)
    for (k in 1..5) ev(MotionEvent.ACTION_MOVE, dy * k / 5)
    ev(MotionEvent.ACTION_UP, dy)
}
