/*
 * Builds a shop category screen: a four-column grid of top-level shop types, plus six fixed image
 * tiles that each sit above their own four-column grid of sub-types. initData asks the view model
 * for the top types and for the sub-types of six hard-coded categories. Every sub-type answer
 * comes back through one LiveData, and dataObserver sends each answer to one of six adapters by
 * the parent_id of its first brand. Tapping a top type requests its sub-types through that same
 * path. Tapping a tile opens ShopListActivity with a category name. The adapters are lateinit, so
 * initView must run before initListener or any observer callback touches them.
 */
package com.garbetia.newsinfo.view.classify

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.rensanor.basemodule.annotation.BindViewModel
import com.garbetia.newsinfo.R
import com.garbetia.newsinfo.adapter.ShopTwoTypeMoreAdapter
import com.garbetia.newsinfo.adapter.ShopTypeAdapter
import com.garbetia.newsinfo.adapter.inter.ShopTypeClicks
import com.garbetia.newsinfo.base.BaseViewFragment
import com.garbetia.newsinfo.mode.Realtime
import com.garbetia.newsinfo.mode.ShopTypeBean
import com.garbetia.newsinfo.mode.ShopTypeTwo
import com.garbetia.newsinfo.utlis.GlideUtils
import com.garbetia.newsinfo.view.main.ShopListActivity
import com.garbetia.newsinfo.viewmode.ClassifyViewMode

class ClassifyFragment : BaseViewFragment() {

    /**
     * Every request and LiveData in this fragment goes through this field, so it must be set
     * before initListener, initData or dataObserver run.
     */
    @BindViewModel
    lateinit var classifyViewMode: ClassifyViewMode

    //shop分类
    private lateinit var shopTypeAdapter: ShopTypeAdapter

    //子分类
    private lateinit var shopTwoTypeMoreAdapter1: ShopTwoTypeMoreAdapter
    /**
     * Adapters 1 to 6 feed recycler1 to recycler6. They are matched to parent ids 2, 3, 11, 22, 4
     * and 147, following the tile layout rather than the order of ids in initData.
     */
    private lateinit var shopTwoTypeMoreAdapter2: ShopTwoTypeMoreAdapter
    private lateinit var shopTwoTypeMoreAdapter3: ShopTwoTypeMoreAdapter
    private lateinit var shopTwoTypeMoreAdapter4: ShopTwoTypeMoreAdapter
    private lateinit var shopTwoTypeMoreAdapter5: ShopTwoTypeMoreAdapter
    private lateinit var shopTwoTypeMoreAdapter6: ShopTwoTypeMoreAdapter

    override fun initView() {
        super.initView()
        shopTypeAdapter = ShopTypeAdapter()
        // Each grid in this method uses four spans, so items wrap to a new row after every fourth
        // entry.
        requireView().findViewById<RecyclerView>(R.id.recycler_type).layoutManager = GridLayoutManager(activity, 4)
        requireView().findViewById<RecyclerView>(R.id.recycler_type).adapter = shopTypeAdapter


        shopTwoTypeMoreAdapter1 = ShopTwoTypeMoreAdapter()
        requireView().findViewById<RecyclerView>(R.id.recycler1).layoutManager = GridLayoutManager(activity, 4)
        requireView().findViewById<RecyclerView>(R.id.recycler1).adapter = shopTwoTypeMoreAdapter1

        shopTwoTypeMoreAdapter2 = ShopTwoTypeMoreAdapter()
        requireView().findViewById<RecyclerView>(R.id.recycler2).layoutManager = GridLayoutManager(activity, 4)
        requireView().findViewById<RecyclerView>(R.id.recycler2).adapter = shopTwoTypeMoreAdapter2

        shopTwoTypeMoreAdapter3 = ShopTwoTypeMoreAdapter()
        requireView().findViewById<RecyclerView>(R.id.recycler3).layoutManager = GridLayoutManager(activity, 4)
        requireView().findViewById<RecyclerView>(R.id.recycler3).adapter = shopTwoTypeMoreAdapter3

        shopTwoTypeMoreAdapter4 = ShopTwoTypeMoreAdapter()
        requireView().findViewById<RecyclerView>(R.id.recycler4).layoutManager = GridLayoutManager(activity, 4)
        requireView().findViewById<RecyclerView>(R.id.recycler4).adapter = shopTwoTypeMoreAdapter4

        shopTwoTypeMoreAdapter5 = ShopTwoTypeMoreAdapter()
        requireView().findViewById<RecyclerView>(R.id.recycler5).layoutManager = GridLayoutManager(activity, 4)
        requireView().findViewById<RecyclerView>(R.id.recycler5).adapter = shopTwoTypeMoreAdapter5

        shopTwoTypeMoreAdapter6 = ShopTwoTypeMoreAdapter()
        requireView().findViewById<RecyclerView>(R.id.recycler6).layoutManager = GridLayoutManager(activity, 4)
        requireView().findViewById<RecyclerView>(R.id.recycler6).adapter = shopTwoTypeMoreAdapter6

        // This screen is not opened as a back-navigable page, so the back bar is hidden and the
        // fixed title is set.
        requireView().findViewById<RelativeLayout>(R.id.rl_back).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tv_title).text = "全部分类"
    }

    override fun initListener() {
        super.initListener()
        shopTypeAdapter.setClicks(object : ShopTypeClicks {
            // The loading indicator shown here is cleared only in the shopTwoTypeLiveData success
            // handler. A failed request therefore leaves it showing.
            override fun shopType(shopTypeBean: ShopTypeBean) {
                showLoading()
                classifyViewMode.getShopTwoType(shopTypeBean.project_name, shopTypeBean.id.toInt())
            }

        })

        // Index i is the name for tile iv(i+1). Here 美容 is second and 教育 is third, which is not
        // the order used by names in initData.
        val arr = arrayListOf("餐饮", "美容", "教育", "家纺", "干洗", "酒店")
        requireView().findViewById<ImageView>(R.id.iv1).setOnClickListener {
            ShopListActivity.start(context!!, arr[0])
        }
        requireView().findViewById<ImageView>(R.id.iv2).setOnClickListener {
            ShopListActivity.start(context!!, arr[1])
        }
        requireView().findViewById<ImageView>(R.id.iv3).setOnClickListener {
            ShopListActivity.start(context!!, arr[2])
        }
        requireView().findViewById<ImageView>(R.id.iv4).setOnClickListener {
            ShopListActivity.start(context!!, arr[3])
        }
        requireView().findViewById<ImageView>(R.id.iv5).setOnClickListener {
            ShopListActivity.start(context!!, arr[4])
        }
        requireView().findViewById<ImageView>(R.id.iv6).setOnClickListener {
            ShopListActivity.start(context!!, arr[5])
        }

    }

    override fun initData() {
        super.initData()
        classifyViewMode.getShopType()

        // The type_img array needs at least six entries, and imgs[i] goes to tile iv(i+1). The
        // lists ids and names are read in parallel, so for example i = 1 requests 教育 with id 11.
        val imgs = resources.getStringArray(R.array.type_img)
        val ids = arrayListOf(2, 11, 3, 22, 4, 147)
        val names = arrayListOf("餐饮", "教育", "美容", "家纺", "干洗", "酒店")

        GlideUtils.setImg(context!!, requireView().findViewById<ImageView>(R.id.iv1), imgs[0])
        GlideUtils.setImg(context!!, requireView().findViewById<ImageView>(R.id.iv2), imgs[1])
        GlideUtils.setImg(context!!, requireView().findViewById<ImageView>(R.id.iv3), imgs[2])
        GlideUtils.setImg(context!!, requireView().findViewById<ImageView>(R.id.iv4), imgs[3])
        GlideUtils.setImg(context!!, requireView().findViewById<ImageView>(R.id.iv5), imgs[4])
        GlideUtils.setImg(context!!, requireView().findViewById<ImageView>(R.id.iv6), imgs[5])


        // All six answers arrive on the same LiveData in no guaranteed order. This is why
        // dataObserver routes them by parent_id and not by the order of the requests.
        for (i in 0..5)
            classifyViewMode.getShopTwoType(names[i], ids[i])

    }

    override fun getLayoutId(): Int = R.layout.fragment_classify

    override fun dataObserver() {
        super.dataObserver()
        quickObserveSuccessF(classifyViewMode.shopTypeLiveData) {
            // The list must not be empty, or [0] throws. The first type is marked selected before
            // setData so that the grid draws it highlighted. Its sub-types are then requested, and
            // that answer also passes through the parent_id routing below.
            it!![0].isSelect = true
            shopTypeAdapter.setData(it)

            classifyViewMode.getShopTwoType(it[0].project_name, it[0].id.toInt())


        }
        quickObserveSuccessF(classifyViewMode.shopTwoTypeLiveData) {
            // This handler runs for every answer, including the six from initData, so any one of
            // them hides the loading indicator.
            hideLoading()
            val two: ShopTypeTwo = it!!
            // The brand list must not be empty. A parent_id outside 2, 3, 4, 11, 22 and 147
            // matches no branch and leaves every grid unchanged. For example, 11 goes to adapter3,
            // which feeds recycler3.
            when (two.brand[0].parent_id) {
                2 -> {
                    shopTwoTypeMoreAdapter1.setData(two.realtime as ArrayList<Realtime>)
                }
                22 -> {
                    shopTwoTypeMoreAdapter4.setData(two.realtime as ArrayList<Realtime>)
                }
                147 -> {//酒店
                    shopTwoTypeMoreAdapter6.setData(two.realtime as ArrayList<Realtime>)
                }
                11 -> {
                    shopTwoTypeMoreAdapter3.setData(two.realtime as ArrayList<Realtime>)
                }
                3 -> {
                    shopTwoTypeMoreAdapter2.setData(two.realtime as ArrayList<Realtime>)
                }
                4 -> {
                    shopTwoTypeMoreAdapter5.setData(two.realtime as ArrayList<Realtime>)
                }
            }

        }
    }

}
