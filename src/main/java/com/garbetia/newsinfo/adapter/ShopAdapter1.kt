/*
 * Binds ShopBean items into item_shop1 rows and opens ShopInfoActivity when a row is tapped. It
 * uses the title, company and money range rather than the name and store count that ShopAdapter
 * shows. Unlike the other adapters, it checks the image URL before loading.
 */
package com.garbetia.newsinfo.adapter

import android.widget.TextView

import com.bumptech.glide.Glide

import com.makeramen.roundedimageview.RoundedImageView
import com.garbetia.newsinfo.R
import com.garbetia.newsinfo.adapter.base.BaseAdapter
import com.garbetia.newsinfo.adapter.base.Holder
import com.garbetia.newsinfo.mode.ShopBean
import com.garbetia.newsinfo.utlis.GlideUtils
import com.garbetia.newsinfo.view.main.ShopInfoActivity

class ShopAdapter1 : BaseAdapter<ShopBean>(R.layout.item_shop1) {
    override fun onBindViewHolder(holder: Holder, position: Int) {
        val bean = dataList[position]
        // When app_img is null no load starts, and the recycled view's image is cleared.
        if (bean.app_img != null) {
            GlideUtils.setImg(holder.itemView.context, holder.itemView.findViewById<RoundedImageView>(R.id.shop_img),
                bean.app_img)
        } else {
            Glide.with(holder.itemView.context).clear(holder.itemView.findViewById<RoundedImageView>(R.id.shop_img))
        }
        // This adapter reads title here, while ShopAdapter reads name from the same bean type.
        holder.itemView.findViewById<TextView>(R.id.shop_name).text = bean.title
        holder.itemView.findViewById<TextView>(R.id.shop_msg).text = bean.company
        // The range joins both bounds with "-", so min_money "5" and max_money "10" show "5-10万".
        holder.itemView.findViewById<TextView>(R.id.shop_money).text = bean.min_money + "-" + bean.max_money + "万"
        holder.itemView.setOnClickListener {
            ShopInfoActivity.start(holder.itemView.context, bean.id.toLong())
        }
    }
}
