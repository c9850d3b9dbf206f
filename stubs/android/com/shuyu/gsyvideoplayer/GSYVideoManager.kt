// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer.GSYVideoManager): keeps the players for back, pause, resume and release.
package com.shuyu.gsyvideoplayer

import android.content.Context
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import java.util.Collections
import java.util.WeakHashMap

object GSYVideoManager {
    /** Every player that was set up (weakly held). */
    private val players: MutableSet<StandardGSYVideoPlayer> =
        Collections.newSetFromMap(WeakHashMap<StandardGSYVideoPlayer, Boolean>())
    /** Players that [onPause] stopped, for [onResume]. */
    private val paused = ArrayList<StandardGSYVideoPlayer>()
    /** The player now in window-full mode, if any. */
    internal var fullPlayer: StandardGSYVideoPlayer? = null

    internal fun add(player: StandardGSYVideoPlayer) {
        players.add(player)
    }

    /** Takes the window-full player back to its place: true when there was one. */
    @JvmStatic
    fun backFromWindowFull(context: Context): Boolean {
        val player = fullPlayer ?: return false
        player.exitWindowFullscreen()
        return true
    }

    @JvmStatic
    fun onPause() {
        for (player in players.toList()) if (player.isPlaying) { player.pause(); paused.add(player) }
    }

    @JvmStatic
    fun onResume() {
        for (player in paused) player.resume()
        paused.clear()
    }

    @JvmStatic
    fun releaseAllVideos() {
        paused.clear()
        for (player in players.toList()) player.release()
        players.clear()
    }
}
