/*
 * Shows each NewsBean as a row with a title and three thumbnails taken from its img_list. Tapping
 * the row opens NewsInfoActivity with the bean's imageslist. The thumbnails and the tapped-through
 * list come from two separate fields.
 */
package com.garbetia.newsinfo.adapter

import android.widget.TextView
import com.garbetia.newsinfo.R
import com.garbetia.newsinfo.adapter.base.BaseAdapter
import com.garbetia.newsinfo.adapter.base.Holder
import com.garbetia.newsinfo.mode.Infos
import com.garbetia.newsinfo.mode.NewsBean
import com.garbetia.newsinfo.utlis.GlideUtils
import com.garbetia.newsinfo.view.NewsInfoActivity

class NewsAdapter : BaseAdapter<NewsBean>(R.layout.item_news) {
    override fun onBindViewHolder(holder: Holder, position: Int) {
        // img_list entries 0, 1 and 2 go to iv1, iv2 and iv3 in that order. Each path is added to
        // the same fixed base URL, and entries after the third are never shown.
        val data = dataList[position]
        // This binding needs at least three entries in img_list. Otherwise it throws
        // while scrolling.
        GlideUtils.setImg(
            holder.itemView.context,
            holder.itemView.findViewById(R.id.iv1),
            "https://mip.hqjm.cn/" + data.img_list[0].path
        )
        GlideUtils.setImg(
            holder.itemView.context,
            holder.itemView.findViewById(R.id.iv2),
            "https://mip.hqjm.cn/" + data.img_list[1].path
        )
        GlideUtils.setImg(
            holder.itemView.context,
            holder.itemView.findViewById(R.id.iv3),
            "https://mip.hqjm.cn/" + data.img_list[2].path
        )
        holder.itemView.findViewById<TextView>(R.id.tv_title).text = data.title
        holder.itemView.setOnClickListener {
            // imageslist is cast to ArrayList<Infos> because start takes that type. The cast
            // succeeds only when the list's runtime class is an ArrayList.
            NewsInfoActivity.start(
                holder.itemView.context,
                data.imageslist as ArrayList<Infos>
            )
        }
    }
}
