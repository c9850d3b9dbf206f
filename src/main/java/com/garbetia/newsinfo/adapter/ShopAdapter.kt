/*
 * Binds ShopBean items into item_shop rows with an image, name, store count and minimum money, and
 * opens ShopInfoActivity for the tapped shop.
 */
package com.garbetia.newsinfo.adapter

import android.widget.TextView

import com.makeramen.roundedimageview.RoundedImageView
import com.garbetia.newsinfo.R
import com.garbetia.newsinfo.adapter.base.BaseAdapter
import com.garbetia.newsinfo.adapter.base.Holder
import com.garbetia.newsinfo.mode.ShopBean
import com.garbetia.newsinfo.utlis.GlideUtils
import com.garbetia.newsinfo.view.main.ShopInfoActivity

class ShopAdapter : BaseAdapter<ShopBean>(R.layout.item_shop) {
    override fun onBindViewHolder(holder: Holder, position: Int) {
        val bean = dataList[position]
        GlideUtils.setImg(holder.itemView.context, holder.itemView.findViewById<RoundedImageView>(R.id.shop_img),
            bean.app_img)
        holder.itemView.findViewById<TextView>(R.id.shop_name).text = bean.name
        // The store count follows a fixed label, so a total_direct_store of 12 shows "门店数：12".
        holder.itemView.findViewById<TextView>(R.id.shop_msg).text = "门店数：" + bean.total_direct_store
        // "万" (ten thousand) is appended, so a min_money of "20" shows "20万".
        holder.itemView.findViewById<TextView>(R.id.shop_city).text = bean.min_money + "万"
        holder.itemView.setOnClickListener {
            // The id is converted with toLong() before it is passed to ShopInfoActivity.start.
            ShopInfoActivity.start(holder.itemView.context,bean.id.toLong())
        }
    }
}
