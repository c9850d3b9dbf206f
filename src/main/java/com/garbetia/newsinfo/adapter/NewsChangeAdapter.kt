/*
 * Binds each Data1 to a row with a title and an optional image. The image view is hidden when img
 * is empty, and tapping the row opens InfoActivity with the item's url.
 */
package com.garbetia.newsinfo.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.garbetia.newsinfo.R
import com.garbetia.newsinfo.adapter.base.BaseAdapter
import com.garbetia.newsinfo.adapter.base.Holder
import com.garbetia.newsinfo.mode.Data1
import com.garbetia.newsinfo.utlis.GlideUtils
import com.garbetia.newsinfo.view.news1.news_main.InfoActivity

class NewsChangeAdapter : BaseAdapter<Data1>(R.layout.item_news_change) {
    override fun onBindViewHolder(holder: Holder, position: Int) {
        val data = dataList[position]
        holder.itemView.findViewById<TextView>(R.id.tv_title).text = data.title
        // Both branches set visibility because holders are reused. A view hidden for an item with
        // no image has to be made visible again when the holder later binds an item that has one.
        if (data.img.length == 0) {
            holder.itemView.findViewById<ImageView>(R.id.iv_image).visibility = View.GONE
        } else {
            holder.itemView.findViewById<ImageView>(R.id.iv_image).visibility = View.VISIBLE
        }
        GlideUtils.setImg(
            holder.itemView.context,
            holder.itemView.findViewById(R.id.iv_image),
            data.img
        )
        holder.itemView.setOnClickListener { InfoActivity.start(holder.itemView.context,data.url) }
    }
}
