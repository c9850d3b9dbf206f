package com.garbetia.newsinfo.view

import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import com.garbetia.newsinfo.R
import com.garbetia.newsinfo.base.BaseViewActivity

/**
 * 网页界面：在 WebView 中显示 intent 的 "url"（隐私政策页、配置给出的网址），rl_back 关闭。
 */
class WebViewPActivity : BaseViewActivity() {
    override fun getLayoutId(): Int = R.layout.activity_web_view_p

    override fun initView() {
        super.initView()
        val webView = findViewById<WebView>(R.id.web_view)
        // Links open inside this WebView instead of another app.
        webView.webViewClient = WebViewClient()
        intent.getStringExtra("url")?.let { webView.loadUrl(it) }
    }

    override fun initListener() {
        super.initListener()
        findViewById<RelativeLayout>(R.id.rl_back).setOnClickListener { finish() }
    }
}
