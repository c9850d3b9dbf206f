/*
 * Shows one news item: start opens this activity with the page address in the "url" extra, and
 * initData passes that extra to Api().H and subscribes on the io scheduler. The result is parsed
 * with Gson and written into the title, source line and HTML content views on the main thread. The
 * subscription is kept in disposable and disposed in onDestroy, so a late result is not delivered
 * after the activity is gone.
 */
package com.garbetia.newsinfo.view.news1.news_main

import android.content.Context
import android.content.Intent
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.gson.Gson
import com.garbetia.newsinfo.R
import com.garbetia.newsinfo.base.BaseViewActivity
import com.garbetia.newsinfo.mode.InfoData
import com.garbetia.newsinfo.mode.InfoDataItem
import com.dalbetra.baselib.retrofit.RetrofitUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.sufficientlysecure.htmltextview.HtmlTextView

class InfoActivity : BaseViewActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_info
    }

    companion object {
        //跳转对应url界面
        fun start(context: Context, url: String) {
            val intent =Intent(context,InfoActivity::class.java)
            intent.putExtra("url",url)
            context.startActivity(intent)
        }
    }

    private var disposable: Disposable? = null
    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
    }

    override fun initData() {
        super.initData()
        RetrofitUtil.getInstance().initRetrofit()
        disposable = RetrofitUtil.getInstance().Api().H(intent.getStringExtra("url"))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ s ->
                val fromJson = Gson().fromJson(s, InfoData::class.java)
                // Only the first item of the parsed array is shown, so the array must hold at
                // least one item.
                val item: InfoDataItem = fromJson[0]
                //找到相应的View赋值
                findViewById<TextView>(R.id.tv_title_news).text = item.title
                // For example, source A and otime B give "来源:A" followed by eight spaces and then
                // B.
                findViewById<TextView>(R.id.tv_tag).text = "来源:" + item.source + "        " + item.otime
                findViewById<HtmlTextView>(R.id.tv_content).setHtml(item.content)
                findViewById<HtmlTextView>(R.id.tv_content).setOnClickATagListener { widget, spannedText, href -> true }//不需要对超链接进行处理
            }, { throwable ->
                run {
                    throwable.suppressed
                }
            }
            )
    }

    override fun initListener() {
        super.initListener()
        findViewById<RelativeLayout>(R.id.rl_back).setOnClickListener {
            finish()
        }
    }
}
