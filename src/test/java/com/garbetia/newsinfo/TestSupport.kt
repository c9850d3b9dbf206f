package com.garbetia.newsinfo

import android.os.Looper
import org.robolectric.Shadows.shadowOf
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
