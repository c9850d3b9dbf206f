/*
 * Checks the app's helper functions one at a time: the HTML scraper for news lists and video
 * items, the stream reader, number and date formatting, the try/catch helpers, click counting and
 * launchUI. The tests in UtilsTest run on plain JUnit. LaunchUiTest runs under Robolectric because
 * launchUI posts to the main looper, which waitFor from TestSupport drives. The video test starts
 * its own local HttpServer and swaps the default uncaught-exception handler, and its finally block
 * restores both.
 */
package com.garbetia.newsinfo

import android.os.Looper
import com.garbetia.newsinfo.mode.NewsInfoBean
import com.garbetia.newsinfo.utlis.IOUtil
import com.garbetia.newsinfo.utlis.JsoupUtil
import com.garbetia.newsinfo.utlis.getDf
import com.garbetia.newsinfo.utlis.getyyyyMMddStr
import com.rensanor.basemodule.ext.launchUI
import com.rensanor.ktwing.ext.tryCatch
import com.rensanor.ktwing.utils.ClickUtil
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import org.jsoup.Jsoup
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.net.InetSocketAddress
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** The helpers on their own (plain JUnit). */
class UtilsTest {
    /**
     * Builds one news block with the given class and fixed values: link "/a", image "i.png" with
     * alt "Alt", header title "T", content "C", author "Au", date "05-01". The expected beans
     * below are read off these fields in order.
     */
    private fun block(cls: String) = """<div class="$cls"><div class="news-img"><a href="/a"><img src="i.png" alt="Alt"></a></div>
        <div class="news-header"><a><p>T</p></a></div><div class="news-main"><p>C</p></div>
        <div class="news-footer"><p><span><a>Au</a></span><span class="date">05-01</span></p></div></div>"""

    @Test
    fun jsoupReadsNewsBlocksOfBothLayouts() {
        // layout 0: title from the header; a block with an extra class is not matched
        val wrap = Jsoup.parse("<div><div class=\"news-wrap\">${block("news-view report-stream")}${block("news-view report-stream ad")}</div></div>")
        assertEquals(listOf(NewsInfoBean("i.png", "/a", "T", "C", "Au", "05-01")), JsoupUtil.getNewsInfo(wrap, 0))
        // any other layout: list-view blocks, title from the image's alt
        val list = Jsoup.parse("<div><div class=\"news-list\"><div class=\"list-view\">${block("news-view left")}</div></div></div>")
        assertEquals(listOf(NewsInfoBean("i.png", "/a", "Alt", "C", "Au", "05-01")), JsoupUtil.getNewsInfo(list, 1))
        // Layout 0 looks for a news-wrap container, which this page lacks, so it returns an empty
        // list and throws nothing.
        assertEquals(emptyList<NewsInfoBean>(), JsoupUtil.getNewsInfo(list, 0))
    }

    /** A linked page without a video element leaves that url empty and kills no thread. */
    @Test
    fun jsoupVideoItemsGetTheirVideoUrlFromTheLinkedPage() {
        // Port 0 lets the system choose a free port, and the item links read it back from
        // srv.address.
        val srv = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        var served = 0
        // Only /v1 answers with the video-view, video-main and video nesting; every other path
        // gets a page without a video.
        srv.createContext("/") { ex ->
            val b = (if (ex.requestURI.path == "/v1") "<div class=\"video-view\"><div class=\"video-main\"><video src=\"http://h/v.mp4\"></video></div></div>"
                else "<p>no video</p>").toByteArray()
            ex.responseHeaders.add("Content-Type", "text/html"); ex.sendResponseHeaders(200, b.size.toLong()); ex.responseBody.use { it.write(b) }
            // Counts finished responses, so the wait below can tell that both linked pages were
            // fetched.
            served++
        }
        srv.start()
        var died: Throwable? = null
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // The video urls are filled in after getNewsVideoInfo returns, so a failure during that
        // lookup would not reach this thread; the handler records it instead.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> died = e }
        fun item(path: String, title: String) = """<div class="news-view left card">
                <div class="news-img"><a href="http://127.0.0.1:${srv.address.port}/$path"><img src="p.png"></a></div>
                <div class="news-right"><div class="news-header"><h3><a>$title</a></h3></div></div></div>"""
        try {
            val doc = Jsoup.parse("""<div><div class="list-view card">${item("v1", "Clip")}${item("v2", "None")}</div></div>""")
            val (v, none) = JsoupUtil.getNewsVideoInfo(doc)
            assertEquals("Clip" to "p.png", v.newsVideoTitle to v.newVideoImgUrl)
            val end = System.currentTimeMillis() + 5000
            // Polls for at most 5 s, until the first url is set and both pages have been served.
            while ((v.newVideoUrl.isEmpty() || served < 2) && System.currentTimeMillis() < end) Thread.sleep(20)
            // Gives the handling of the second page time to finish after its response is counted,
            // so a late write or exception shows up before the asserts.
            Thread.sleep(300)
            assertEquals("http://h/v.mp4" to "", v.newVideoUrl to none.newVideoUrl)
            assertNull(died)
        } finally { srv.stop(0); Thread.setDefaultUncaughtExceptionHandler(handler) }
    }

    @Test
    fun ioUtilReadsTheWholeStreamElseNull() {
        // Each "中文" is 6 bytes in UTF-8, so 3000 repeats plus "end" make 18003 bytes, five reads
        // of 4096. Characters split across those reads must still decode correctly for the strings
        // to match.
        val bytes = ("中文".repeat(3000) + "end").toByteArray(Charsets.UTF_8) // spans several 4 KB reads
        assertEquals(String(bytes), IOUtil.readInputStreamToString(ByteArrayInputStream(bytes)))
        assertNull(IOUtil.readInputStreamToString(null))
        // A read that throws IOException also gives null, not a partial string.
        assertNull(IOUtil.readInputStreamToString(object : InputStream() { override fun read(): Int = throw java.io.IOException() }))
    }

    @Test
    fun numberAndDateFormats() {
        // Two decimals, rounded and padded: 3.456 gives "3.46", and 0.5 gives "0.50".
        assertEquals("3.46", getDf(3.456)); assertEquals("0.50", getDf(0.5))
        // Today as eight digits, year then month then day, with no separators.
        assertEquals(LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE), getyyyyMMddStr())
    }

    @Test
    fun tryCatchHandsTheThrowableToTheCatchBlock() {
        val e = IllegalStateException("x"); var got: Throwable? = null
        tryCatch({ throw e }, { got = it })
        assertSame(e, got)
        got = null
        tryCatch({ }, { got = it })
        assertNull(got)
    }

    @Test
    fun tryCatchDslRunsOnTryAndHandsItsThrowableToOnCatch() {
        var x = 0
        tryCatch { onTry { x = 1 } }
        assertEquals(1, x)
        val e = IllegalStateException("y")
        var got: Throwable? = null
        tryCatch {
            onTry { throw e }
            onCatch { got = it }
        }
        assertSame(e, got)
    }

    @Test
    fun clickIntervalFiresOnTheCountThClickWithinTheWindow() {
        var n = 0
        // With a count of 3, the first two clicks inside the 1000 ms window do not fire.
        repeat(2) { ClickUtil.interval(3, 1000) { n++ } }
        assertEquals(0, n)
        ClickUtil.interval(3, 1000) { n++ }
        assertEquals(1, n)
        Thread.sleep(1100) // window passed: this 2nd click starts a new count instead of firing
        // With a count of 2, this click only starts the count again.
        ClickUtil.interval(2, 1000) { n++ }
        assertEquals(1, n)
        ClickUtil.interval(2, 1000) { n++ }
        assertEquals(2, n)
    }
}

/** launchUI runs its block on the main thread and hands a failure to the error block. */
@RunWith(RobolectricTestRunner::class)
class LaunchUiTest {
    @Test
    fun launchUiRunsOnMainAndReportsErrors() {
        // Both blocks wait in the main looper's queue until waitFor idles it.
        val scope = CoroutineScope(Job()); var onMain = false; var err: Throwable? = null
        scope.launchUI({ onMain = Looper.myLooper() == Looper.getMainLooper() }, { err = it })
        val boom = IllegalStateException("boom")
        scope.launchUI({ throw boom }, { err = it })
        waitFor { err != null }
        assertTrue(onMain); assertSame(boom, err)
    }
}
