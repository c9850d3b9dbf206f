/*
 * Fills a news row from each NewsInfoBean with its image, title, content, author and time. Tapping
 * the row starts WebNewsInfoActivity with the item's url. Unlike the adapters that load relative
 * paths, imgUrl is passed as given and no base URL is added to it.
 */
package com.garbetia.newsinfo.adapter

import android.content.Intent
import android.widget.TextView
import com.garbetia.newsinfo.R
import com.garbetia.newsinfo.adapter.base.BaseAdapter
import com.garbetia.newsinfo.adapter.base.Holder
import com.garbetia.newsinfo.mode.NewsInfoBean
import com.garbetia.newsinfo.utlis.GlideUtils
import com.garbetia.newsinfo.view.news1.news_main.WebNewsInfoActivity

class News1InfoAdapter : BaseAdapter<NewsInfoBean>(R.layout.item_news_info) {
    override fun onBindViewHolder(holder: Holder, position: Int) {
        val data = dataList[position]
        GlideUtils.setImg(
            holder.itemView.context,
            holder.itemView.findViewById(R.id.iv_img),
            data.imgUrl
        )
        holder.itemView.findViewById<TextView>(R.id.tv_title).text = data.newsTitle
        holder.itemView.findViewById<TextView>(R.id.tv_content).text = data.newsContent
        // The author follows a fixed label meaning "author". For example, an author of "X" shows
        // as "作者：X".
        holder.itemView.findViewById<TextView>(R.id.tv_author).text = "作者："+data.author
        holder.itemView.findViewById<TextView>(R.id.tv_time).text = data.time
        holder.itemView.setOnClickListener {
            val intent = Intent(holder.itemView.context, WebNewsInfoActivity::class.java)
            // The address travels as an Intent extra under the key "url", so the receiving
            // activity has to read that same key.
            intent.putExtra("url",data.url)
            holder.itemView.context.startActivity(intent)
        }
    }
}
