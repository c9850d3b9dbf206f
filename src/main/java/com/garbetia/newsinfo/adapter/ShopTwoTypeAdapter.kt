/*
 * Binds Brand items into item_shop_type_two rows showing a rounded image and a title. Tapping a
 * row opens ShopInfoActivity with the brand's id.
 */
package com.garbetia.newsinfo.adapter

import android.widget.TextView

import com.makeramen.roundedimageview.RoundedImageView
import com.garbetia.newsinfo.R
import com.garbetia.newsinfo.adapter.base.BaseAdapter
import com.garbetia.newsinfo.adapter.base.Holder
import com.garbetia.newsinfo.mode.Brand
import com.garbetia.newsinfo.utlis.GlideUtils
import com.garbetia.newsinfo.view.main.ShopInfoActivity

class ShopTwoTypeAdapter : BaseAdapter<Brand>(R.layout.item_shop_type_two) {
    override fun onBindViewHolder(holder: Holder, position: Int) {
        val bean = dataList[position]
        GlideUtils.setImg(holder.itemView.context, holder.itemView.findViewById<RoundedImageView>(R.id.iv_image),
            bean.app_img)
        holder.itemView.findViewById<TextView>(R.id.tv_text).text = bean.title
        holder.itemView.setOnClickListener {
            // The Brand id goes to the same ShopInfoActivity entry point as the shop adapters,
            // after toLong().
            ShopInfoActivity.start(holder.itemView.context, bean.id.toLong())
        }
    }
}
