/*
 * Exercises the news screens in MainActivity and their child activities against TestServer.
 * Expected titles and urls are fetched from the same server paths the app uses, so the assertions
 * follow what the server serves rather than fixed text. Tabs are switched by clicking the bottom
 * buttons and idling the main looper. The fragment shown in R.id.fragment is then cast to the
 * screen under test. Paging is driven by drags on the refresh layout, and each opened article is
 * built from the intent its list click started.
 */
package com.garbetia.newsinfo

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.garbetia.newsinfo.view.NewsInfoActivity
import com.garbetia.newsinfo.view.news.NewsFragment
import com.garbetia.newsinfo.view.news1.news_main.InfoActivity
import com.garbetia.newsinfo.view.news1.news_main.NewsItemFragment
import com.garbetia.newsinfo.view.news1.news_main.NewsMainFragment
import com.garbetia.newsinfo.view.news1.news_main.WebNewsInfoActivity
import com.garbetia.newsinfo.view.news1.news_video.NewsVideoFragment
import com.garbetia.newsinfo.view.news1.news_video.NewsVideoItemFragment
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import org.json.JSONArray
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.net.URL

/** The news screens (headlines, flash and finance, local news, the four-tab pager, web articles) against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class NewsTest {
    /**
     * TestServer is started when the test object is created, and the base url uses the port it
     * reports.
     */
    private val base = "http://127.0.0.1:" + TestServer.start().port()

    /** Titles and urls of one stand-in feed page, read straight from the server. */
    private fun feed(path: String) = JsonParser.parseString(URL("$base/wap/data/news/$path.json").readText())
        .asJsonArray[0].asJsonObject["data"].asJsonArray.map { it.asJsonObject.let { o -> o["title"].asString to o["url"].asString } }

    private fun main(): ActivityController<MainActivity> = build(MainActivity::class.java).setup()

    private fun tab(a: MainActivity, id: Int): Fragment {
        a.findViewById<View>(id).performClick(); shadowOf(Looper.getMainLooper()).idle()
        // After idling, the one unhidden fragment in the container is the tab's fragment.
        return a.supportFragmentManager.fragments.first { it.id == R.id.fragment && !it.isHidden }
    }

    /**
     * Reads only the attached child rows, so it covers what the RecyclerView has laid out, not the
     * whole adapter.
     */
    private fun RecyclerView.titles() = (0 until childCount).map { getChildAt(it).findViewById<TextView>(R.id.tv_title).text.toString() }
    private fun Fragment.list(id: Int = R.id.recycler) = requireView().findViewById<RecyclerView>(id)
    private fun RecyclerView.count() = adapter!!.itemCount

    @Test
    fun headlinesShowFiveToutiaoAndTheHotListAndOpenAnArticle() {
        val a = main().get()
        val f = a.supportFragmentManager.fragments.first { it is NewsMainFragment }
        val top = feed("toutiao/page_zt_1"); val hot = feed("txs/page_1")
        // The top list is capped at five, so five rows means it has loaded. The hot list must
        // match the feed's size.
        waitFor { f.list().count() == 5 && f.list(R.id.recycler1).count() == hot.size }
        assertEquals(top.take(5).map { it.first }, f.list().titles())
        assertEquals(hot.map { it.first }, f.list(R.id.recycler1).titles())

        // Row 1 is clicked so the intent's url can be matched against feed item 1.
        f.list().getChildAt(1).performClick()
        val open = shadowOf(a).nextStartedActivity
        assertEquals(InfoActivity::class.java.name, open.component!!.className)
        assertEquals(top[1].second, open.getStringExtra("url"))
        val info = build(InfoActivity::class.java, open).setup().get()
        val content = info.findViewById<TextView>(R.id.tv_content)
        waitFor { content.text.isNotEmpty() }
        assertEquals(top[1].first, info.findViewById<TextView>(R.id.tv_title_news).text.toString())
        assertTrue(info.findViewById<TextView>(R.id.tv_tag).text.startsWith("来源:"))
        assertTrue(content.text.contains("记者从有关方面了解到")) // the article's <p>, rendered without tags
        assertFalse(content.text.contains("<p>"))
        // a link in the content is handled by the listener: nothing opens
        (content.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }.single().onClick(content)
        assertNull(shadowOf(info).nextStartedActivity)
    }

    @Test
    fun flashAndFinanceTabsShowTheirFeeds() {
        val pages = (tab(main().get(), R.id.btn_classify) as NewsVideoFragment).tabFragment
        val txs = feed("txs/page_1"); val nc = feed("nc/page_1")
        // Every page in tabFragment must reach eight items, the size of one feed page.
        waitFor { pages.all { (it as NewsVideoItemFragment).newsVideoAdapter.itemCount == 8 } }
        // Page 0 is fed by txs and page 1 by nc.
        assertEquals(txs.map { it.first }, (pages[0] as NewsVideoItemFragment).newsVideoAdapter.dataList.map { it.title })
        assertEquals(nc.map { it.first }, (pages[1] as NewsVideoItemFragment).newsVideoAdapter.dataList.map { it.title })
    }

    /** A user's drag on the refresh layout: down from the top (refresh) or up at the end (load more). */
    private fun pull(f: NewsVideoItemFragment, up: Boolean) {
        val rv = f.list()
        // Scrolling first puts the list at the edge the drag needs: the last item for load more,
        // the first item for refresh.
        rv.scrollToPosition(if (up) rv.count() - 1 else 0); shadowOf(Looper.getMainLooper()).idle()
        // A negative distance drags upward.
        drag(f.requireView(), if (up) -300f else 300f)
    }

    @Test
    fun loadMoreAppendsPagesUpTo11AndRefreshReplaces() {
        val f = (tab(main().get(), R.id.btn_classify) as NewsVideoFragment).tabFragment[0] as NewsVideoItemFragment
        val data = { f.newsVideoAdapter.dataList.map { it.title } }
        waitFor { data().size == 8 }
        // Each of pages 2 to 11 adds eight items, so after page p the list holds 8 × p, for
        // example 24 after page 3.
        for (p in 2..11) {
            pull(f, up = true)
            waitFor { data().size == 8 * p }
            assertEquals(feed("txs/page_$p").map { it.first }, data().takeLast(8)) // appended, earlier pages kept
            assertEquals(feed("txs/page_1")[0].first, data()[0])
        }
        pull(f, up = true) // past page 11: no further page
        shadowOf(Looper.getMainLooper()).idle()
        // Eleven pages of eight give 88. page stays at 11 because no twelfth page is added.
        assertEquals(11, f.page); assertEquals(88, data().size)
        pull(f, up = false) // refresh: page 1 replaces the list
        // Refresh resets the list to one page of eight.
        waitFor { data().size == 8 }
        assertEquals(feed("txs/page_1").map { it.first }, data())
        assertEquals(1, f.page)
    }

    @Test
    fun localNewsFromAssetsOpenItsPictures() {
        val a = main().get()
        val f = tab(a, R.id.btn_news) as NewsFragment
        // Expected data comes from the same news.json asset the fragment reads, with no server
        // involved.
        val json = JSONArray(RuntimeEnvironment.getApplication().assets.open("news.json").reader().readText())
        // Idling lets the fragment's list bind before it is counted.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(json.length(), f.list().count())
        assertEquals(json.getJSONObject(0).getString("title"), f.list().titles()[0])

        f.list().getChildAt(0).performClick()
        val open = shadowOf(a).nextStartedActivity
        // NewsInfoActivity is built from the click's intent, so it shows item 0's pictures.
        val info = build(NewsInfoActivity::class.java, open).setup().get()
        val pics = json.getJSONObject(0).getJSONArray("imageslist")
        val rv = info.findViewById<RecyclerView>(R.id.recycler)
        assertEquals("详情", info.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(pics.length(), rv.count())
        assertEquals(pics.getJSONObject(0).getString("description"), rv.titles()[0])
    }

    @Test
    fun fourTabNewsPagerHostsHeadlinePages() {
        val a = main().get()
        val f = NewsItemFragment()
        // commitNow attaches the fragment synchronously, so its view exists for the next line.
        a.supportFragmentManager.beginTransaction().add(R.id.fragment, f).commitNow()
        val tabs = f.requireView().findViewById<TabLayout>(R.id.tab_layout)
        assertEquals(listOf("推荐", "体育", "金融", "娱乐"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // Selecting tab 2 brings up its page. That page gets 2 as its type argument and is checked
        // against the toutiao headlines.
        tabs.getTabAt(2)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        val page = f.tabFragment[2] as NewsMainFragment
        assertEquals(2, page.requireArguments().getInt("type"))
        waitFor { page.list().count() == 5 }
        assertEquals(feed("toutiao/page_zt_1").take(5).map { it.first }, page.list().titles())
    }

    @Test
    fun webArticleLoadsItsUrlHidesPagePartsAndGoesBack() {
        val url = feed("nc/page_1")[0].second
        // The url comes from the nc feed, so it points at TestServer.
        val a = build(WebNewsInfoActivity::class.java, Intent().putExtra("url", url)).setup().get()
        val web = a.findViewById<android.webkit.WebView>(R.id.web_view)
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        assertTrue(web.settings.javaScriptEnabled)
        web.draw(Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888))) // drawing injects the hiding scripts
        // After the draw, the last loaded url is this script rather than the article url.
        assertEquals("javascript:hideTitle1();", shadowOf(web).lastLoadedUrl)
        a.findViewById<View>(R.id.rl_back).performClick()
        assertTrue(a.isFinishing)
    }
}
