/*
 * Shows one paged news feed in a pull-to-refresh list. The "type" argument chooses between two
 * JSON feeds, and page puts the page number into the request path. initData fetches on the IO
 * scheduler, parses the reply with Gson on the main thread, and either replaces the adapter's
 * items on page 1 or appends to them. The refresh and load-more listeners change page and then
 * call initData. Each outcome, success or error, stops both the refresh and load-more indicators.
 */
package com.garbetia.newsinfo.view.news1.news_video

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.garbetia.newsinfo.R
import com.garbetia.newsinfo.adapter.NewsChangeAdapter
import com.garbetia.newsinfo.base.BaseViewFragment
import com.garbetia.newsinfo.mode.ChangeBean
import com.garbetia.newsinfo.mode.Data1
import com.dalbetra.baselib.retrofit.RetrofitUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.fragment_news_video_item.*

class NewsVideoItemFragment : BaseViewFragment() {
    lateinit var newsVideoAdapter: NewsChangeAdapter
    var url = ""
    var page = 1
    override fun getLayoutId(): Int {
        return R.layout.fragment_news_video_item
    }

    override fun initView() {
        super.initView()
        newsVideoAdapter = NewsChangeAdapter()
        recycler.layoutManager = LinearLayoutManager(context)
        recycler.adapter = newsVideoAdapter
    }

    override fun initListener() {
        super.initListener()
        refresh.setOnRefreshListener {
            page = 1
            initData()
        }
        refresh.setOnLoadMoreListener {
            // This caps paging. At page 10 the check still passes, so page 11 is requested. The
            // next load-more then only stops the indicators.
            if (page > 10) {
                refresh.finishLoadMore()
                refresh.finishRefresh()
            } else {
                page++
                initData()
            }
        }
    }

    override fun initData() {
        super.initData()
        // Type 0 selects the first feed and any other value the second. arguments must be set, as
        // NewsVideoFragment does, or the !! throws.
        if (arguments!!.getInt("type") == 0) {
            url = "http://mnews.dzh.com.cn/wap/data/news/txs/page_$page.json "
        } else {
            url = "https://mnews.dzh.com.cn/wap/data/news/nc/page_$page.json "
        }
        RetrofitUtil.getInstance().initRetrofit()
        RetrofitUtil.getInstance().Api()
            .H(url)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                // Only the data list of the first element of the parsed response is shown.
                val bean = Gson().fromJson(it, ChangeBean::class.java)
                if (page == 1) {
                    newsVideoAdapter.setData(bean[0].data as ArrayList<Data1>)
                } else {
                    newsVideoAdapter.addData(bean[0].data as ArrayList<Data1>)
                }
                refresh.finishLoadMore()
                refresh.finishRefresh()
            }, Consumer {
                // A failed load-more steps back so the next one asks for the same page again.
                if (page > 1) page--
                refresh.finishLoadMore()
                refresh.finishRefresh()
                it.suppressed
            })
    }


}
