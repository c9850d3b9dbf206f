/*
 * Lists ShopTypeBean entries as selectable type labels, mirroring each bean's isSelect flag onto
 * the label's selected state. A tap reports the bean to the registered ShopTypeClicks, then moves
 * the selection to the tapped row and redraws the list.
 */
package com.garbetia.newsinfo.adapter

import android.widget.TextView
import com.garbetia.newsinfo.R
import com.garbetia.newsinfo.adapter.base.BaseAdapter
import com.garbetia.newsinfo.adapter.base.Holder
import com.garbetia.newsinfo.adapter.inter.ShopTypeClicks
import com.garbetia.newsinfo.mode.ShopTypeBean

class ShopTypeAdapter : BaseAdapter<ShopTypeBean>(R.layout.item_shop_type) {
    /**
     * Stays null until setClicks is called; taps still update the selection without it.
     */
    private var shopTypeClicks: ShopTypeClicks? = null

    fun setClicks(shopTypeClicks: ShopTypeClicks){
        this.shopTypeClicks = shopTypeClicks
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val data = dataList[position]
        holder.itemView.findViewById<TextView>(R.id.tv_type).apply {
            text = data.project_name
            isSelected = data.isSelect
        }

        holder.itemView.setOnClickListener {
            // Called before the flags change, so the bean passed in still carries its old isSelect
            // value.
            shopTypeClicks?.shopType(data)
            // Single selection: only the clicked type stays selected
            dataList.forEach { it.isSelect = false }
            dataList[position].isSelect = true
            // A full refresh is needed because the previously selected row, wherever it sits, must
            // redraw as unselected.
            notifyDataSetChanged()
        }
    }

}
