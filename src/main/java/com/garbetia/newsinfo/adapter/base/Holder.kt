/*
 * ViewHolder with no fields; adapters look up child views through itemView on each bind.
 */
package com.garbetia.newsinfo.adapter.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class Holder(view:View) : RecyclerView.ViewHolder(view) {

}
