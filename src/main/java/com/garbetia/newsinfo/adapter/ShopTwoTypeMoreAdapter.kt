/*
 * Shows each Realtime item's c_name in the row's tv_text and opens ShopListActivity with that same
 * name when the row is tapped.
 */
package com.garbetia.newsinfo.adapter

import android.widget.TextView
import com.garbetia.newsinfo.R
import com.garbetia.newsinfo.adapter.base.BaseAdapter
import com.garbetia.newsinfo.adapter.base.Holder
import com.garbetia.newsinfo.mode.Realtime
import com.garbetia.newsinfo.view.main.ShopListActivity

class ShopTwoTypeMoreAdapter : BaseAdapter<Realtime>(R.layout.item_shop_type_two1) {

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val data = dataList[position]
        holder.itemView.findViewById<TextView>(R.id.tv_text).text = data.c_name
        // The listener captures this bind's item, so a recycled row gets a fresh listener for its
        // new name.
        holder.itemView.setOnClickListener {
            ShopListActivity.start(holder.itemView.context, data.c_name)
        }
    }
}
