/*
 * Builds the main screen. It shows a banner, a four-column menu grid and a two-column shop grid
 * inside a refresh layout whose pull gestures are switched off. initView creates the adapters and
 * attaches them to their lists, and initData asks ShopViewMode for several data sets. dataObserver
 * then fills the banner and menu from mainShopLiveData and the shop grid from commonLiveData. The
 * adapters are lateinit, so initView must run before any observer callback touches them.
 */
package com.garbetia.newsinfo.view.main

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rensanor.basemodule.annotation.BindViewModel
import com.garbetia.newsinfo.R
import com.garbetia.newsinfo.adapter.MenuAdapter
import com.garbetia.newsinfo.adapter.ShopAdapter
import com.garbetia.newsinfo.adapter.ShopNewAdapter
import com.garbetia.newsinfo.base.BaseViewFragment
import com.garbetia.newsinfo.mode.HeadTrade
import com.garbetia.newsinfo.mode.Header
import com.garbetia.newsinfo.utlis.GlideUtils
import com.garbetia.newsinfo.utlis.MainJsonData
import com.garbetia.newsinfo.viewmode.ShopViewMode
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.indicator.CircleIndicator

class MainFragment : BaseViewFragment() {
    private lateinit var menuAdapter: MenuAdapter

    private lateinit var shopAdapter: ShopAdapter

    private lateinit var newAdapter: ShopNewAdapter

    @BindViewModel
    lateinit var shopViewMode: ShopViewMode

    /**
     * Page number sent to getShopTj and checked in the commonLiveData observer. Only page 1
     * replaces the shop list; any other value appends to it. The value starts at 5 and nothing in
     * this class changes it, so results are appended.
     */
    var page = 5

    override fun getLayoutId(): Int {
        return R.layout.fragment_main
    }

    override fun initView() {
        super.initView()

        menuAdapter = MenuAdapter()

        // Both gestures are disabled, so the user cannot start a refresh or load-more. The finish
        // calls in the observer only close states the layout may still report.
        requireView().findViewById<SmartRefreshLayout>(R.id.main_refresh).setEnableLoadMore(
            false
        )
        requireView().findViewById<SmartRefreshLayout>(R.id.main_refresh).setEnableRefresh(
            false
        )

        requireView().findViewById<RecyclerView>(R.id.recycler_menu).layoutManager =
            GridLayoutManager(activity!!, 4)
        requireView().findViewById<RecyclerView>(R.id.recycler_menu).adapter = menuAdapter
        shopAdapter = ShopAdapter()
        requireView().findViewById<RecyclerView>(R.id.recycler3).layoutManager =
            GridLayoutManager(activity!!, 2)
        requireView().findViewById<RecyclerView>(R.id.recycler3).adapter = shopAdapter
    }

    class ViewHolder(var imageView: ImageView) :  RecyclerView.ViewHolder(imageView)


    /**
     * Each page is one full-size, center-cropped ImageView. onBindView loads the Header's img_url
     * appended to a fixed base path.
     */
    class  MainBannerAdapter(datas: ArrayList<Header>) : BannerAdapter<Header,ViewHolder>(datas){
        override fun onCreateHolder(parent: ViewGroup, viewType: Int): ViewHolder {
           var imageView = ImageView(parent.context)
            imageView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            return ViewHolder(imageView)
        }

        override fun onBindView(holder: ViewHolder, data: Header, position: Int, size: Int) {
            GlideUtils.setImg(
                holder.itemView.context,
                holder.imageView,
                "https://images.example/${data.img_url}"
            )
        }
    }

    private fun initBanner(imgList:ArrayList<Header>){
        // Each call builds a new MainBannerAdapter from the given list, so a later
        // mainShopLiveData emission replaces the banner pages.
        requireView().findViewById<Banner<*, *>>(R.id.main_banner).setBannerGalleryMZ(
            0,
            0.0f
        ).setAdapter(
            MainBannerAdapter(imgList))
            .setIndicator(CircleIndicator(activity!!))

    }

    override fun initData() {
        super.initData()
        shopViewMode.getHotZt()
        shopViewMode.getShopTj(page)
        shopViewMode.getNewShop()
        val s = ArrayList<Any>()
        for (i in 0..9){
            s.add(MainJsonData.getMainMenuData()[i])
        }
        shopViewMode.getMainShop()
    }

    override fun initListener() {
        super.initListener()

    }

    override fun dataObserver() {
        super.dataObserver()
        quickObserveSuccessF(shopViewMode.mainShopLiveData){
            hideLoading()
            // A null success value makes the !! throw. banner.header and head_trade must be
            // ArrayList instances at runtime, or the casts throw.
            initBanner( it!!.banner.header as ArrayList<Header>)
            menuAdapter.setData(it.head_trade as ArrayList<HeadTrade>)
        }
        quickObserveSuccessF(shopViewMode.commonLiveData){
            hideLoading()
            requireView().findViewById<SmartRefreshLayout>(R.id.main_refresh).finishRefresh()
            requireView().findViewById<SmartRefreshLayout>(R.id.main_refresh).finishLoadMore()
            // With page == 1, a result of 10 shops replaces the grid. With page 5, the same 10
            // shops are added after the existing ones.
            if(page==1){
                shopAdapter.setData(it!!)
            }else{
                shopAdapter.addData(it!!)
            }
        }
    }


}
