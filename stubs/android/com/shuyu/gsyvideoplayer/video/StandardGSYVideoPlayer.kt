// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer): a plain player on the platform VideoView.
package com.shuyu.gsyvideoplayer.video

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import com.shuyu.gsyvideoplayer.GSYVideoManager

/**
 * A VideoView under a thumbnail container, with a title, a back button and a fullscreen button.
 * A tap plays or pauses; [startWindowFullscreen] moves the player over the activity's content and
 * GSYVideoManager.backFromWindowFull moves it back.
 */
class StandardGSYVideoPlayer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val videoView = VideoView(context)
    private val thumbContainer = FrameLayout(context)
    val titleTextView = TextView(context)
    val backButton = ImageView(context)
    val fullscreenButton = ImageView(context)
    /** The adapter position this player shows. */
    var playPosition = -1

    /** Shown over the video until it plays. */
    var thumbImageView: View? = null
        set(value) {
            field = value
            thumbContainer.removeAllViews()
            if (value != null) thumbContainer.addView(value, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }

    // Where the player sat before window-full mode, and what that mode hid.
    private var normalParent: ViewGroup? = null
    private var normalIndex = 0
    private var normalParams: ViewGroup.LayoutParams? = null
    private var hidActionBar = false
    private var hidStatusBar = false

    init {
        setBackgroundColor(Color.BLACK)
        val size = (40 * resources.displayMetrics.density).toInt()
        addView(videoView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
        addView(thumbContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        titleTextView.setTextColor(Color.WHITE)
        addView(titleTextView, LayoutParams(LayoutParams.WRAP_CONTENT, size, Gravity.TOP).apply { marginStart = size })
        titleTextView.gravity = Gravity.CENTER_VERTICAL
        backButton.setImageResource(android.R.drawable.ic_menu_revert)
        addView(backButton, LayoutParams(size, size, Gravity.TOP or Gravity.START))
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_zoom)
        addView(fullscreenButton, LayoutParams(size, size, Gravity.BOTTOM or Gravity.END))
        setOnClickListener { if (videoView.isPlaying) pause() else resume() }
    }

    /** Sets the video source and title; [cacheWithPlay] is ignored. */
    fun setUp(url: String, cacheWithPlay: Boolean, title: String): Boolean {
        videoView.setVideoURI(Uri.parse(url))
        pausedAt = 0
        titleTextView.text = title
        thumbContainer.visibility = View.VISIBLE
        GSYVideoManager.add(this)
        return true
    }

    /** Moves this player over the activity's content, hiding the action bar / status bar when asked. */
    fun startWindowFullscreen(context: Context, actionBar: Boolean, statusBar: Boolean): StandardGSYVideoPlayer {
        val activity = findActivity(context)
        val parent = parent as ViewGroup
        normalParent = parent
        normalIndex = parent.indexOfChild(this)
        normalParams = layoutParams
        moveTo(activity.findViewById(android.R.id.content), -1,
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        hidActionBar = actionBar
        hidStatusBar = statusBar
        if (actionBar) (activity as? AppCompatActivity)?.supportActionBar?.hide()
        if (statusBar) activity.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        GSYVideoManager.fullPlayer = this
        return this
    }

    /** Puts the player back where [startWindowFullscreen] took it from. */
    internal fun exitWindowFullscreen() {
        val parent = normalParent ?: return
        val activity = findActivity(context)
        moveTo(parent, normalIndex, normalParams!!)
        if (hidActionBar) (activity as? AppCompatActivity)?.supportActionBar?.show()
        if (hidStatusBar) activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        normalParent = null
        if (GSYVideoManager.fullPlayer === this) GSYVideoManager.fullPlayer = null
    }

    /** Re-parents the player; the VideoView loses its surface on detach, so position and play state are carried over. */
    private fun moveTo(target: ViewGroup, index: Int, params: ViewGroup.LayoutParams) {
        val position = videoView.currentPosition
        val playing = videoView.isPlaying
        (parent as ViewGroup).removeView(this)
        target.addView(this, index, params)
        videoView.seekTo(position)
        if (playing) videoView.start()
    }

    internal val isPlaying: Boolean get() = videoView.isPlaying

    // The VideoView forgets its position when its surface goes (activity in background), so pause keeps it.
    private var pausedAt = 0

    internal fun pause() {
        pausedAt = videoView.currentPosition
        videoView.pause()
    }

    internal fun resume() {
        thumbContainer.visibility = View.GONE
        if (pausedAt > 0) videoView.seekTo(pausedAt)
        videoView.start()
    }

    /** Stops playback (leaving window-full mode first) and shows the thumbnail again. */
    internal fun release() {
        exitWindowFullscreen()
        videoView.stopPlayback()
        pausedAt = 0
        thumbContainer.visibility = View.VISIBLE
    }

    private fun findActivity(context: Context): Activity {
        var c = context
        while (c !is Activity) c = (c as ContextWrapper).baseContext
        return c
    }
}
