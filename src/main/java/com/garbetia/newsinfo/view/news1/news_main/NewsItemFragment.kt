/*
 * Builds a four-page ViewPager with a TabLayout: initTab creates one NewsMainFragment for each
 * entry of tabsTitle and passes its index as the "type" argument. A FragmentStatePagerAdapter on
 * childFragmentManager then serves those same instances and their titles to view_pager.
 */
package com.garbetia.newsinfo.view.news1.news_main

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.garbetia.newsinfo.R
import com.garbetia.newsinfo.base.BaseViewFragment
import kotlinx.android.synthetic.main.fragment_news_item.*

//只显示头部的Fragment,这里有4个fragment,共用一个模板
//包含在ViewPager中
class NewsItemFragment : BaseViewFragment() {
    // The order sets each page's index, from 0 for 推荐 to 3 for 娱乐; tabFragment and getPageTitle
    // both rely on this order.
    private val tabsTitle = arrayListOf("推荐", "体育", "金融", "娱乐") //滑动头部

    var tabFragment: ArrayList<Fragment> = ArrayList()
//布局
    override fun getLayoutId(): Int {
        return R.layout.fragment_news_item
    }

    //根据布局,对组件的话初始化,只修改view上的东西
    override fun initView() {
        super.initView()
        initTab()
    }
//根据布局对view和事件进行赋值
    private fun initTab() {
        for (i in tabsTitle.indices) {
            tab_layout.addTab(tab_layout.newTab().setTag(tabsTitle[i]))
            //每个fragment通过参数带上对应的tab序号
            val fragment = NewsMainFragment()
            var bundle = Bundle()
            bundle.putInt("type", i)
            fragment.arguments = bundle
            tabFragment.add(fragment)
        }
        val adapter = object : FragmentStatePagerAdapter(childFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return tabFragment.get(position)
            }

            override fun getCount(): Int {
                return tabFragment.size
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return tabsTitle.get(position)
            }
        }
        view_pager.adapter = adapter
        // setupWithViewPager fills the tabs from the adapter's getPageTitle, so the titles shown
        // come from tabsTitle by position.
        tab_layout.setupWithViewPager(view_pager)
    }
}
