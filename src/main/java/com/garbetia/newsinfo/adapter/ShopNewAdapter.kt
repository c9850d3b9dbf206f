/*
 * Binds NewShopBean items into item_new_shop rows showing an image and a title. Tapping a row
 * opens ShopInfoActivity for that item.
 */
package com.garbetia.newsinfo.adapter

import android.widget.ImageView
import android.widget.TextView

import com.garbetia.newsinfo.R
import com.garbetia.newsinfo.adapter.base.BaseAdapter
import com.garbetia.newsinfo.adapter.base.Holder
import com.garbetia.newsinfo.mode.NewShopBean
import com.garbetia.newsinfo.utlis.GlideUtils
import com.garbetia.newsinfo.view.main.ShopInfoActivity

class ShopNewAdapter : BaseAdapter<NewShopBean>(R.layout.item_new_shop) {
    override fun onBindViewHolder(holder: Holder, position: Int) {
        val bean = dataList[position]
        // The image is loaded with no null check, unlike ShopAdapter1, so app_img goes straight to
        // GlideUtils.
        GlideUtils.setImg(holder.itemView.context, holder.itemView.findViewById<ImageView>(R.id.iv_iamge),
            bean.app_img)
        holder.itemView.findViewById<TextView>(R.id.shop_name).text = bean.title
        holder.itemView.setOnClickListener {
            // bean.id goes through toLong(), as in the ShopBean adapters.
            ShopInfoActivity.start(holder.itemView.context, bean.id.toLong())
        }
    }
}
