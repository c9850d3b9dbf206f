/*
 * Shows each Infos entry as an image loaded from its relative path, added to a fixed base URL,
 * with its description as the caption. These rows set no click listener.
 */
package com.garbetia.newsinfo.adapter

import android.widget.TextView
import com.garbetia.newsinfo.R
import com.garbetia.newsinfo.adapter.base.BaseAdapter
import com.garbetia.newsinfo.adapter.base.Holder
import com.garbetia.newsinfo.mode.Infos
import com.garbetia.newsinfo.utlis.GlideUtils

class NewsInfoAdapter : BaseAdapter<Infos>(R.layout.item_img_list) {
    override fun onBindViewHolder(holder: Holder, position: Int) {
        val data = dataList[position]
        GlideUtils.setImg(
            holder.itemView.context, holder.itemView.findViewById(R.id.iv_img),
            "https://mip.hqjm.cn/" + data.path
        )
        holder.itemView.findViewById<TextView>(R.id.tv_title).text = data.description
    }
}
