/*
 * Shows a news page in a WebView and hides parts of it. initView applies webSettings, loads the
 * "url" extra when it is present, and installs a draw listener that injects the script from loadJs
 * and the two functions from hideTitle. Clicked links keep opening inside the same WebView, and
 * rl_back closes the activity.
 */
package com.garbetia.newsinfo.view.news1.news_main

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.garbetia.newsinfo.R
import com.garbetia.newsinfo.base.BaseViewActivity
import kotlinx.android.synthetic.main.activity_web_news_info.*

//webView加载界面
class WebNewsInfoActivity : BaseViewActivity() {
    private var type = -1
    override fun getLayoutId(): Int {
        return R.layout.activity_web_news_info
    }

    override fun initView() {
        super.initView()
        webSettings()
        val url = intent.getStringExtra("url")//获取url
        if (url != null) {
            web_view.loadUrl(url)
        }
        //这里通过重写onDrawListener对webView实现一些隐藏功能
        web_view.setOnDrawListener {
            // The scripts run again on every call of the listener, not just once after loading.
            if (web_view != null) web_view.loadUrl("javascript:" + loadJs() + ";")
            hideTitle(web_view)
        }

        //对点击的超链接监控
        web_view.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                // Returning false lets the WebView load the clicked link itself instead of passing
                // it to another app.
                return false
            }
        }
    }

    override fun initListener() {
        super.initListener()
        rl_back.setOnClickListener {
            finish()
        }
    }

    private fun webSettings() {
        //新闻网页加载采用webView
        val ws = web_view.settings
        // JavaScript must be on for the injected javascript: URLs to run.
        ws.javaScriptEnabled = true
        ws.javaScriptCanOpenWindowsAutomatically = true
        // Together with overview mode, the page uses its viewport width and is zoomed out to fit
        // the screen width.
        ws.useWideViewPort = true
        ws.loadWithOverviewMode = true
        ws.setSupportZoom(false)
        ws.builtInZoomControls = true
        ws.displayZoomControls = false
        ws.allowFileAccess = false
        ws.domStorageEnabled = true
        ws.textZoom = 100
    }

    /**
     * 加载注入JS
     */
    fun loadJs(): String {
        // Each hiding statement takes the first element with that class. If the class is absent,
        // the access throws and later statements in the same script do not run.
        val js = StringBuilder()
        js.append("var newscript = document.createElement(\"script\");")
        js.append("document.getElementsByClassName('main-right-side')[0].style.display='none';")
        js.append("document.getElementsByClassName('re-article')[0].style.display='none';")
        js.append("document.getElementsByClassName('main-right-side')[0].style.display='none';")
        js.append("document.getElementsByClassName('search-wrap')[0].style.display='none';")
        js.append("document.getElementsByClassName('m-hotvideo')[0].style.display='none';")
        js.append("document.getElementsByClassName('oh5-footer')[0].style.display='none';")
        js.append("document.body.appendChild(newscript);")
        return js.toString()
    }

    private fun hideTitle(view: WebView) {
        try {
            // Each function is defined by one loadUrl and called by the next, so the definition
            // must come first. Splitting the hiding into two functions keeps a missing
            // main-right-side element from stopping the second set, which also hides the first
            // section element.
            view.loadUrl(
                "javascript:" +
                        "function hideTitle() { console.log('hideTitle');" +
                        "document.getElementsByClassName('main-right-side')[0].style.display='none' " +
                        "}"
            )
            view.loadUrl("javascript:hideTitle();")
            view.loadUrl(
                "javascript:" +
                        "function hideTitle1() { console.log('hideTitle1');" +
                        "document.getElementsByClassName('re-article')[0].style.display='none';" +
                        "document.getElementsByClassName('m-hotvideo')[0].style.display='none';" +//热点新闻视频
                        "document.getElementsByClassName('oh5-footer')[0].style.display='none';" +
                        "document.getElementsByTagName('section')[0].style.display='none' " +
                        "}"
            )
            view.loadUrl("javascript:hideTitle1();")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
