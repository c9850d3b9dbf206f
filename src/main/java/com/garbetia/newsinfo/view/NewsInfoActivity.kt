/*
 * Detail screen that lists a batch of Infos handed over by the caller. start packs the list into
 * the intent as a Serializable extra. initView creates the adapter and attaches it to the
 * RecyclerView, and initData reads the extra back and gives it to the adapter.
 */
package com.garbetia.newsinfo.view

import android.content.Context
import android.content.Intent
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garbetia.newsinfo.R
import com.garbetia.newsinfo.adapter.NewsInfoAdapter
import com.garbetia.newsinfo.base.BaseViewActivity
import com.garbetia.newsinfo.mode.Infos

import java.util.ArrayList

class NewsInfoActivity : BaseViewActivity() {
    companion object{
        fun start(context: Context, data: ArrayList<Infos>){
            val intent = Intent(context, NewsInfoActivity::class.java)
            intent.putExtra("data", data)
            context.startActivity(intent)
        }
    }
    /**
     * Assigned in initView; any read before that throws because the property is lateinit.
     */
    lateinit var newsInfoAdapter: NewsInfoAdapter
    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.tv_title).text="详情"

        newsInfoAdapter= NewsInfoAdapter()
        findViewById<RecyclerView>(R.id.recycler).layoutManager=LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recycler).adapter=newsInfoAdapter

    }

    override fun initData() {
        super.initData()
        // The cast fails if the activity was not launched through start, because a missing extra
        // is null and the target type is non-null.
        newsInfoAdapter.setData(intent.getSerializableExtra("data") as ArrayList<Infos>)
    }

    override fun initListener() {
        super.initListener()

        findViewById<RelativeLayout>(R.id.rl_back).setOnClickListener {
            finish()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_news_info
    }
}
