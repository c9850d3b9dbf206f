/*
 * Builds a two-tab pager. For each title in tabsTitle it creates a NewsVideoItemFragment whose
 * "type" argument is that title's index, and stores it in tabFragment. An adapter then serves
 * those pages, and TabLayout is linked to the pager afterwards. The setup runs inside initView,
 * after the base class's own initView.
 */
package com.garbetia.newsinfo.view.news1.news_video

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter

import com.garbetia.newsinfo.R
import com.garbetia.newsinfo.base.BaseViewFragment

import kotlinx.android.synthetic.main.fragment_news_video.*

class NewsVideoFragment : BaseViewFragment() {
    private val tabsTitle = arrayListOf("快讯", "财经")
    var tabFragment = ArrayList<Fragment>()

    override fun getLayoutId(): Int {
        return R.layout.fragment_news_video
    }

    override fun initView() {
        super.initView()
        initTab()
    }

    private fun initTab() {
        for (i in tabsTitle.indices) {
            tab_layout.addTab(tab_layout.newTab().setTag(tabsTitle[i]))
            val newsItemFragment = NewsVideoItemFragment()
            val bundle = Bundle()
            // The index, 0 or 1 here, is the value NewsVideoItemFragment reads to choose its feed.
            bundle.putInt("type", i)
            newsItemFragment.arguments = bundle
            tabFragment.add(newsItemFragment)
        }
        // The adapter reads tabFragment and tabsTitle by the same position, so the two lists must
        // keep the same length and order. Passing childFragmentManager makes the pages children of
        // this fragment.
        view_pager.adapter = object : FragmentStatePagerAdapter(childFragmentManager) {

            override fun getItem(position: Int): Fragment {
                return tabFragment[position]
            }

            override fun getCount(): Int {
                return tabFragment.size
            }

            override fun getPageTitle(position: Int): CharSequence {
                return tabsTitle[position]
            }
        }
        tab_layout.setupWithViewPager(view_pager)
    }


}
