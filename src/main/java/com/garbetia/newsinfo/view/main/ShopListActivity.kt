/*
 * Lists shops matching a keyword passed in the intent, one page at a time, with pull-to-refresh
 * and load-more. Both gestures change page and call initData again, which sends the keyword
 * request for that page. The observer then replaces the list for page 1 or appends results for
 * later pages.
 */
package com.garbetia.newsinfo.view.main

import android.content.Context
import android.content.Intent

import androidx.recyclerview.widget.LinearLayoutManager

import com.rensanor.basemodule.annotation.BindViewModel
import com.garbetia.newsinfo.R
import com.garbetia.newsinfo.adapter.ShopAdapter1
import com.garbetia.newsinfo.base.BaseViewActivity
import com.garbetia.newsinfo.mode.ShopBean
import com.garbetia.newsinfo.viewmode.ShopListViewMode

import kotlinx.android.synthetic.main.activity_shop_list.*

class ShopListActivity : BaseViewActivity() {

    companion object {
        fun start(context: Context, keyWord: String) {
            val intent = Intent(context, ShopListActivity::class.java)
            intent.putExtra("key", keyWord)
            context.startActivity(intent)
        }
    }

    private lateinit var shopAdapter: ShopAdapter1

    @BindViewModel
    lateinit var shopListViewMode: ShopListViewMode

    // A 1-based page number: refresh resets it to 1, and load-more increments it before the
    // request is sent.
    var page = 1

    override fun initView() {
        super.initView()
        shopAdapter = ShopAdapter1()
        recycler.layoutManager = LinearLayoutManager(this)
        recycler.adapter = shopAdapter
    }

    override fun initData() {
        super.initData()
        val keyWord = intent.getStringExtra("key")
        // Without a "key" extra, nothing is requested and the title is left unchanged.
        keyWord?.let {
            tv_title.text = keyWord
            shopListViewMode.getShopList(it, page)
        }

    }

    override fun initListener() {
        super.initListener()
        rl_back.setOnClickListener {
            finish()
        }
        shop_refresh.setOnRefreshListener {
            page = 1
            initData()
        }
        shop_refresh.setOnLoadMoreListener {
            page++
            initData()
        }
    }


    override fun dataObserver() {
        super.dataObserver()
        // Both the refresh and load-more animations are ended on any success, whichever gesture
        // started the request.
        quickObserveSuccess(shopListViewMode.commonLiveData) {
            shop_refresh.finishLoadMore()
            shop_refresh.finishRefresh()
            hideLoading()
            val arrayList = ArrayList<ShopBean>()
            arrayList.addAll(it!!)
            // Each page is reversed before display, so a response of a, b, c shows as c, b, a.
            // Later pages are appended in that same reversed order.
            arrayList.reverse()
            // Reads page when the response arrives, so it reflects the latest gesture.
            if (page == 1) {
                shopAdapter.setData(arrayList)
            } else {
                shopAdapter.addData(arrayList)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_shop_list
    }

}
