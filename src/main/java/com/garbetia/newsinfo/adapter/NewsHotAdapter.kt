/*
 * Binds each Data1 to a hot-news row with its title, time and image, and tapping opens
 * InfoActivity with its url. It reads the same model as NewsChangeAdapter but always leaves the
 * image view as laid out.
 */
package com.garbetia.newsinfo.adapter

import android.widget.TextView
import com.garbetia.newsinfo.R
import com.garbetia.newsinfo.adapter.base.BaseAdapter
import com.garbetia.newsinfo.adapter.base.Holder
import com.garbetia.newsinfo.mode.Data1
import com.garbetia.newsinfo.utlis.GlideUtils
import com.garbetia.newsinfo.view.news1.news_main.InfoActivity

class NewsHotAdapter: BaseAdapter<Data1>(R.layout.item_news_hot) {
    override fun onBindViewHolder(holder: Holder, position: Int) {
       val data = dataList[position]
        holder.itemView.findViewById<TextView>(R.id.tv_title).text = data.title
        // otime follows a fixed label meaning "time". For example, an otime of "10:00" shows as
        // "时间：10:00".
        holder.itemView.findViewById<TextView>(R.id.tv_time).text = "时间："+data.otime
        GlideUtils.setImg(
            holder.itemView.context,
            holder.itemView.findViewById(R.id.iv_img),data.img
        )
        holder.itemView.setOnClickListener {
            InfoActivity.start(
                holder.itemView.context,
                data.url
            )
        }
    }
}
