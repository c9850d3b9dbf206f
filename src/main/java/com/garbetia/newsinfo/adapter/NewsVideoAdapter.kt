/*
 * Binds each NewsVideoBean from BaseAdapter's dataList into an item_news_video row that holds a
 * title text and a StandardGSYVideoPlayer. On each bind a new ImageView loads the cover image
 * through GlideUtils and becomes the player's thumbnail. The player's title and back button are
 * hidden, its playPosition is set and its fullscreen button is wired, and only then is the video
 * URL handed to setUp.
 */
package com.garbetia.newsinfo.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.garbetia.newsinfo.R
import com.garbetia.newsinfo.adapter.base.BaseAdapter
import com.garbetia.newsinfo.adapter.base.Holder
import com.garbetia.newsinfo.mode.NewsVideoBean
import com.garbetia.newsinfo.utlis.GlideUtils
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

class NewsVideoAdapter : BaseAdapter<NewsVideoBean>(R.layout.item_news_video) {
    override fun onBindViewHolder(holder: Holder, position: Int) {
        val bean = dataList[position]
        holder.itemView.findViewById<TextView>(R.id.tv_video_title).text = bean.newsVideoTitle
        // A new ImageView is built on every bind, so a recycled row gets a fresh thumbnail view
        // instead of showing the previous item's cover.
        val imageView = ImageView(holder.itemView.context)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        GlideUtils.setImg(holder.itemView.context, imageView, bean.newVideoImgUrl)
        //隐藏title
        holder.itemView.findViewById<StandardGSYVideoPlayer>(R.id.start_video).titleTextView.visibility = View.GONE
        //设置缩略图
        holder.itemView.findViewById<StandardGSYVideoPlayer>(R.id.start_video).thumbImageView = imageView
        holder.itemView.findViewById<StandardGSYVideoPlayer>(R.id.start_video).backButton.visibility = View.GONE
        // The player records the adapter position of the row it was last bound to.
        holder.itemView.findViewById<StandardGSYVideoPlayer>(R.id.start_video).playPosition = position
        // The fullscreen button opens the player in a fullscreen window, using the row's context.
        holder.itemView.findViewById<StandardGSYVideoPlayer>(R.id.start_video).fullscreenButton
                .setOnClickListener {
                    holder.itemView.findViewById<StandardGSYVideoPlayer>(R.id.start_video)
                            .startWindowFullscreen(holder.itemView.context, false, true)
                }
        //返回点击事件
        holder.itemView.findViewById<StandardGSYVideoPlayer>(R.id.start_video).backButton.setOnClickListener {
        }
        //设置播放地址
        holder.itemView.findViewById<StandardGSYVideoPlayer>(R.id.start_video).setUp(bean.newVideoUrl, false, "")
        if (holder.itemView.findViewById<StandardGSYVideoPlayer>(R.id.start_video).playPosition == position) {

        }
    }
}
