/*
 * Hosts a bottom-tab screen in which a RadioGroup selects one of four fragments. Each fragment is
 * created lazily into the same container and afterwards only hidden or shown, so a tab keeps its
 * state once built. The tab codes are 1 for main, 2 for video, 3 for mine and 4 for news. A back
 * press first goes to the video player so it can leave full screen; otherwise a second press
 * within three seconds is needed to leave. The video manager is paused, resumed and released in
 * step with the activity lifecycle.
 */
package com.garbetia.newsinfo

import android.widget.RadioGroup
import androidx.fragment.app.FragmentTransaction
import com.garbetia.newsinfo.base.BaseViewActivity
import com.garbetia.newsinfo.view.mine.MineFragment
import com.garbetia.newsinfo.view.news.NewsFragment
import com.garbetia.newsinfo.view.news1.news_main.NewsMainFragment
import com.garbetia.newsinfo.view.news1.news_video.NewsVideoFragment
import com.shuyu.gsyvideoplayer.GSYVideoManager

class MainActivity : BaseViewActivity() {
    /**
     * 记录最后点击时间
     */
    private var lastTime: Long = 0L
    /**
     * Each fragment field is null until its tab is first chosen; after that the same instance is
     * reused.
     */
    private var mainFragment: NewsMainFragment? = null
    private var classifyFragment: NewsVideoFragment? = null
    private var newsFragment: NewsFragment? = null
    private var mineFragment: MineFragment? = null


    override fun initView() {
        super.initView()
        // Shows the main tab initially; the RadioGroup's checked state is not changed here.
        showFragment(1)
    }

    override fun initListener() {
        super.initListener()
        findViewById<RadioGroup>(R.id.main_group).setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.btn_main -> {
                    showFragment(1)
                }
                R.id.btn_classify -> {
                    showFragment(2)
                }
                R.id.btn_news -> {
                    // The news button uses code 4 and the mine button code 3, matching the
                    // branches in showFragment.
                    showFragment(4)
                }
                R.id.btn_mien -> {
                    showFragment(3)
                }
            }
        }
    }

    override fun onBackPressed() {
        /**
         * 返回事件在全屏和小屏会进行分开处理
         */
        if (GSYVideoManager.backFromWindowFull(this)) {
            return
        }

        /**
         * 两次点击间隔超过 3 秒则不退出
         */
        val currentTime = System.currentTimeMillis()
        // Example with lastTime 0: a press at 10000 shows the toast and stores 10000. A press at
        // 12500 (gap 2500) then falls through to super, while one at 14000 (gap 4000) would toast
        // again instead.
        if (currentTime - lastTime > 3000) {
            showToast("再按一次退出" + resources.getString(R.string.app_name))
            lastTime = currentTime
            return
        }
        super.onBackPressed()
    }

    private fun showFragment(type: Int) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // Hiding every existing fragment first means at most one is visible after the commit; an
        // unknown type leaves all of them hidden.
        hiddenFragment(fragmentTransaction)
        when (type) {
            1 -> {
                // Added only on first use; later calls just show the existing instance.
                if (mainFragment == null) {
                    mainFragment = NewsMainFragment()
                    fragmentTransaction.add(R.id.fragment, mainFragment!!)
                }
                fragmentTransaction.show(mainFragment!!)
            }
            2 -> {
                if (classifyFragment == null) {
                    classifyFragment = NewsVideoFragment()
                    fragmentTransaction.add(R.id.fragment, classifyFragment!!)
                }
                fragmentTransaction.show(classifyFragment!!)
            }
            3 -> {
                if (mineFragment == null) {
                    mineFragment = MineFragment()
                    fragmentTransaction.add(R.id.fragment, mineFragment!!)
                }
                fragmentTransaction.show(mineFragment!!)
            }
            4 -> {
                if (newsFragment == null) {
                    newsFragment = NewsFragment()
                    fragmentTransaction.add(R.id.fragment, newsFragment!!)
                }
                fragmentTransaction.show(newsFragment!!)

            }
        }
        // commit() schedules the transaction to run later rather than applying it immediately.
        fragmentTransaction.commit()
    }

    private fun hiddenFragment(fragmentTransaction: FragmentTransaction) {
        if (mainFragment != null) {
            fragmentTransaction.hide(mainFragment!!)
        }
        if (classifyFragment != null) {
            fragmentTransaction.hide(classifyFragment!!)
        }
        if (newsFragment != null) {
            fragmentTransaction.hide(newsFragment!!)
        }
        if (mineFragment != null) {
            fragmentTransaction.hide(mineFragment!!)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }


    override fun onPause() {
        super.onPause()
        GSYVideoManager.onPause()
    }

    override fun onResume() {
        super.onResume()
        GSYVideoManager.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases all players when the activity is destroyed, complementing the pause and resume
        // calls above.
        GSYVideoManager.releaseAllVideos();
    }

}
