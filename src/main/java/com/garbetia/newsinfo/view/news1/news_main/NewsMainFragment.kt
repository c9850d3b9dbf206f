/*
 * Shows two news lists on one page: initView attaches NewsChangeAdapter to recycler and
 * NewsHotAdapter to recycler1, and initData then starts two independent Api().H requests. Each
 * runs on the io scheduler, is parsed on the main thread as ChangeBean, and fills its own adapter
 * from the data list of the first element. The two results can arrive in either order.
 */
package com.garbetia.newsinfo.view.news1.news_main

import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.garbetia.newsinfo.R
import com.garbetia.newsinfo.adapter.News1InfoAdapter
import com.garbetia.newsinfo.adapter.NewsChangeAdapter
import com.garbetia.newsinfo.adapter.NewsHotAdapter
import com.garbetia.newsinfo.base.BaseViewFragment
import com.garbetia.newsinfo.mode.ChangeBean
import com.garbetia.newsinfo.mode.Data1
import com.dalbetra.baselib.retrofit.RetrofitUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_news_main.*

//显示新闻第一个:从一个固定地址获取最热的新闻,从另一个地址获取实时的新闻
class NewsMainFragment : BaseViewFragment() {

    lateinit var newsChangeAdapter: NewsChangeAdapter//实时新闻适配器
    lateinit var newsHotAdapter: NewsHotAdapter//最热的新闻适配器
    lateinit var news1InfoAdapter: News1InfoAdapter
    override fun getLayoutId(): Int {
        return R.layout.fragment_news_main
    }

    override fun initView() {
        super.initView()
        newsChangeAdapter = NewsChangeAdapter()
        recycler.layoutManager = LinearLayoutManager(context)
        recycler.adapter = newsChangeAdapter

        newsHotAdapter = NewsHotAdapter()
        recycler1.layoutManager = LinearLayoutManager(context)
        recycler1.adapter = newsHotAdapter
    }

    override fun initData() {
        super.initData()
        //从固定地址获取最近新闻
        RetrofitUtil.getInstance().initRetrofit()
        // The current time in milliseconds goes into the keytime query value, so each call builds
        // a different URL for the first request.
        var idcode = System.currentTimeMillis()
        RetrofitUtil.getInstance().Api().H("https://mnews.dzh.com.cn/wap/data/news/toutiao/page_zt_1.json?keytime="+idcode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ s ->
                run {
                    // The parsed ChangeBean must hold at least one element, since get(0) is read
                    // directly.
                    var news1Bean = Gson().fromJson(s, ChangeBean::class.java)
                    var arrayList = ArrayList<Data1>()
                    //获取前5个实时新闻
                    for (i in 0 until minOf(5, news1Bean.get(0).data.size)) {
                        news1Bean.get(0).data.get(i).let { arrayList.add(it) }
                    }
                    newsChangeAdapter.setData(arrayList)
                }
            }, { throwable ->
                run {
                    throwable.suppressed
                }
            })
        //获取最热新闻
        RetrofitUtil.getInstance().initRetrofit()
        RetrofitUtil.getInstance().Api().H("https://mnews.dzh.com.cn/wap/data/news/txs/page_1.json")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ s ->
                run {
                    var changeBean = Gson().fromJson(s, ChangeBean::class.java)
                    // Unlike the first list, the whole data list is passed here, cast to
                    // ArrayList.
                    newsHotAdapter.setData(changeBean.get(0).data as ArrayList<Data1>)

                }
            }, { throwable ->
                run {
                    throwable.suppressed
                }
            })
    }
}
