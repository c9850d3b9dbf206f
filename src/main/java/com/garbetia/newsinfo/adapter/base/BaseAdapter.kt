/*
 * Base RecyclerView adapter that inflates one fixed layout for every row and sizes the list from a
 * mutable dataList, leaving only binding to subclasses. setData replaces the contents and addData
 * appends, each followed by a full refresh.
 */
package com.garbetia.newsinfo.adapter.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class BaseAdapter<T>(var layoutId: Int) : RecyclerView.Adapter<Holder>()  {

    var dataList: ArrayList<T> = arrayListOf()

    fun setData(dataList: ArrayList<T>) {
        // Copies the items into the adapter's own list, so later changes to the caller's list do
        // not reach the adapter.
        this.dataList.clear()
        this.dataList.addAll(dataList)
        notifyDataSetChanged()
    }

    fun addData(dataList: ArrayList<T>) {
        this.dataList.addAll(dataList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view: View = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return Holder(view)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }
}
