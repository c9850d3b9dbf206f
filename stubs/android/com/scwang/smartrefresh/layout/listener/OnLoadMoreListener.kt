// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): the load-more listener.
package com.scwang.smartrefresh.layout.listener

import com.scwang.smartrefresh.layout.SmartRefreshLayout

fun interface OnLoadMoreListener {
    fun onLoadMore(refreshLayout: SmartRefreshLayout)
}
