/*
 * Shows a list of news in a RecyclerView: initView wires a NewsAdapter and a vertical
 * LinearLayoutManager to recycler, and initData then fills that adapter from getNews.
 */
package com.garbetia.newsinfo.view.news

import androidx.recyclerview.widget.LinearLayoutManager
import com.garbetia.newsinfo.R
import com.garbetia.newsinfo.adapter.NewsAdapter
import com.garbetia.newsinfo.base.BaseViewFragment
import com.garbetia.newsinfo.mode.NewsBean
import com.garbetia.newsinfo.utlis.getNews
import kotlinx.android.synthetic.main.fragment_news.*

//显示新闻的fragment
class NewsFragment : BaseViewFragment() {

    lateinit var newsAdapter: NewsAdapter
    //布局
    override fun getLayoutId(): Int {
        return R.layout.fragment_news
    }

    override fun initView() {
        super.initView()
        newsAdapter = NewsAdapter()
        recycler.layoutManager = LinearLayoutManager(context!!)
        recycler.adapter = newsAdapter
    }

    override fun initData() {
        super.initData()
        // Needs initView to have run first, since newsAdapter is lateinit; the list from getNews
        // is cast to ArrayList before it is handed to the adapter.
        newsAdapter.setData(getNews(context!!) as ArrayList<NewsBean>)
    }
}
