// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout): pull down / pull up around one content child.
package com.scwang.smartrefresh.layout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

/**
 * A drag down while the content cannot scroll up calls the refresh listener, a drag up while it
 * cannot scroll down the load-more one (each when enabled and set), once the drag passes
 * [threshold]. While one runs no gesture starts; finishRefresh / finishLoadMore end it.
 */
class SmartRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private var enableRefresh = true
    private var enableLoadMore = true
    private var refreshListener: OnRefreshListener? = null
    private var loadMoreListener: OnLoadMoreListener? = null
    private var refreshing = false
    private var loading = false
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val threshold = 60 * resources.displayMetrics.density
    private var downY = 0f
    private var dragging = false

    fun setEnableRefresh(enabled: Boolean) { enableRefresh = enabled }
    fun setEnableLoadMore(enabled: Boolean) { enableLoadMore = enabled }
    fun setOnRefreshListener(listener: OnRefreshListener?) { refreshListener = listener }
    fun setOnLoadMoreListener(listener: OnLoadMoreListener?) { loadMoreListener = listener }
    fun finishRefresh() { refreshing = false }
    fun finishLoadMore() { loading = false }

    /** True when this drag direction (dy > 0: down) may start a gesture. */
    private fun canPull(dy: Float): Boolean {
        if (refreshing || loading) return false
        val content = getChildAt(0) ?: return false
        return if (dy > 0) enableRefresh && refreshListener != null && !content.scrolls(-1)
        else enableLoadMore && loadMoreListener != null && !content.scrolls(1)
    }

    /** The view or any shown descendant can scroll vertically in [direction]. */
    private fun View.scrolls(direction: Int): Boolean {
        val v = this
        return v.canScrollVertically(direction) ||
                (v is ViewGroup && (0 until v.childCount).any { v.getChildAt(it).isShown && v.getChildAt(it).scrolls(direction) })
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        track(ev)
        return dragging
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        track(ev)
        return true
    }

    /** Both touch paths: a move past the slop in a pullable direction starts the drag, the release past [threshold] the gesture. */
    private fun track(ev: MotionEvent) {
        val dy = ev.y - downY
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = ev.y
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                if (dragging) getChildAt(0)?.translationY = dy / 2
                else if (Math.abs(dy) > touchSlop && canPull(dy)) dragging = true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                getChildAt(0)?.translationY = 0f
                if (dragging && ev.actionMasked == MotionEvent.ACTION_UP && Math.abs(dy) > threshold && canPull(dy)) {
                    if (dy > 0) {
                        refreshing = true
                        refreshListener?.onRefresh(this)
                    } else {
                        loading = true
                        loadMoreListener?.onLoadMore(this)
                    }
                }
                dragging = false
            }
        }
    }
}
