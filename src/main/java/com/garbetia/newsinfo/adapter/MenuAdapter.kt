/*
 * Binds each HeadTrade in the list to a menu cell that shows its image and name. Tapping the cell
 * opens ShopListActivity for that name.
 */
package com.garbetia.newsinfo.adapter

import android.widget.TextView
import com.garbetia.newsinfo.R
import com.garbetia.newsinfo.adapter.base.BaseAdapter
import com.garbetia.newsinfo.adapter.base.Holder
import com.garbetia.newsinfo.mode.HeadTrade
import com.garbetia.newsinfo.utlis.GlideUtils
import com.garbetia.newsinfo.view.main.ShopListActivity

class MenuAdapter : BaseAdapter<HeadTrade>(R.layout.item_main_menu) {
    override fun onBindViewHolder(holder: Holder, position: Int) {
        val data = dataList[position]
        // img holds a relative path, so it is appended to a fixed base URL that ends in a slash
        // before the image is loaded.
        GlideUtils.setImg(
            holder.itemView.context,
            holder.itemView.findViewById(R.id.menu_image),
            "https://mip.hqjm.cn/" + data.img
        )
        holder.itemView.findViewById<TextView>(R.id.menu_text).text = data.name
        // Only the name goes to ShopListActivity.start, so the shop list it opens depends on the
        // name alone.
        holder.itemView.setOnClickListener { ShopListActivity.start(holder.itemView.context,data.name) }
    }
}
