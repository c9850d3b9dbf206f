/*
 * Tests the shop screens against TestServer. MainFragment and ClassifyFragment are hosted in
 * MainActivity's container, while the list and detail activities are opened through their own
 * start helpers. The local open captures the intent a helper sends by handing it a ContextWrapper
 * that stores the intent instead of starting anything. It then builds the activity from that
 * intent, so the extras the app sets are the ones used. Lists are awaited until their adapters
 * fill, and clicks are checked through the started intent's extras.
 */
package com.garbetia.newsinfo

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.garbetia.newsinfo.adapter.ShopAdapter1
import com.garbetia.newsinfo.adapter.ShopTwoTypeMoreAdapter
import com.garbetia.newsinfo.view.classify.ClassifyFragment
import com.garbetia.newsinfo.view.main.MainFragment
import com.garbetia.newsinfo.view.main.NewShopInfoActivity
import com.garbetia.newsinfo.view.main.ShopInfoActivity
import com.garbetia.newsinfo.view.main.ShopListActivity
import com.rensanor.basemodule.mvvm.livedata.CommonLiveData.Outcome.Success
import com.youth.banner.Banner
import kotlinx.android.synthetic.main.activity_shop_info.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The shop screens (home, categories, list, detail and contact form, brand page) against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ShopTest {
    private fun <F : Fragment> host(f: F): Pair<Activity, View> {
        val main = open(MainActivity::class.java)
        // commitNow makes requireView valid right away.
        main.supportFragmentManager.beginTransaction().add(R.id.fragment, f).commitNow()
        return main to f.requireView()
    }

    /** Runs the app's own start(context, ...) and starts the activity it asks for. */
    private fun <A : Activity> open(c: Class<A>, start: (Context) -> Unit): A {
        var i: Intent? = null
        // If start never calls startActivity, i stays null and build receives null.
        start(object : ContextWrapper(RuntimeEnvironment.getApplication()) { override fun startActivity(it: Intent) { i = it } })
        return build(c, i).setup().get()
    }

    private fun View.list(id: Int) = findViewById<RecyclerView>(id)
    /**
     * Waits until the row at pos has a view holder, since only a laid-out row can be clicked.
     */
    private fun RecyclerView.click(pos: Int) { waitFor { findViewHolderForAdapterPosition(pos) != null }; findViewHolderForAdapterPosition(pos)!!.itemView.performClick() }
    private fun Activity.started() = shadowOf(this).nextStartedActivity

    @Test
    fun shopHomeShowsBannerMenuAndRecommendedShops() {
        val (main, v) = host(MainFragment())
        val menu = v.list(R.id.recycler_menu); val shops = v.list(R.id.recycler3)
        // The banner's adapter, the menu and the shop list each fill separately, so all three gate
        // the checks.
        waitFor { menu.adapter!!.itemCount > 0 && shops.adapter!!.itemCount > 0 && v.findViewById<Banner<*, *>>(R.id.main_banner).adapter != null }
        assertEquals(3, v.findViewById<Banner<*, *>>(R.id.main_banner).realCount)
        assertEquals(8, menu.adapter!!.itemCount)
        assertEquals(4, shops.adapter!!.itemCount) // recommended page 5: shops 1017..1020
        menu.click(0)
        // Menu item 0 passes its name as the key extra.
        assertEquals("餐饮", main.started().getStringExtra("key"))
        shops.click(0)
        assertEquals("江南布艺家纺", shops.getChildAt(0).findViewById<TextView>(R.id.shop_name).text)
        // The shop id travels as a Long extra, and 0 is the fallback if it is missing.
        assertEquals(1017L, main.started().getLongExtra("id", 0))
    }

    /**
     * One RecyclerView per slot, in the order the expected names below are listed.
     */
    private val slots = listOf(R.id.recycler1, R.id.recycler2, R.id.recycler3, R.id.recycler4, R.id.recycler5, R.id.recycler6)

    /** The six sub-type answers land by parent_id (2,3,11,22,4,147 to slots 1-6), not by request order; each slot shows its picture. */
    @Test
    fun categoriesRoutedByParentIdIntoTheirSlots() {
        val (main, v) = host(ClassifyFragment())
        val pictures = listOf(R.id.iv1, R.id.iv2, R.id.iv3, R.id.iv4, R.id.iv5, R.id.iv6).map { v.findViewById<ImageView>(it) }
        // Waits for every slot and every picture, because the six answers can arrive in any order.
        waitFor { slots.all { v.list(it).adapter!!.itemCount > 0 } && pictures.all { it.drawable != null } }
        // Each slot's sub-type names are joined by spaces, starting with slot 1.
        assertEquals(listOf("火锅 奶茶 小吃 快餐", "美甲 养生", "早教 书法", "床品 窗帘", "洗衣 皮具护理", "民宿 快捷酒店"),
            slots.map { (v.list(it).adapter as ShopTwoTypeMoreAdapter).dataList.joinToString(" ") { r -> r.c_name } })
        // The second picture opens the list with the second type's name as key.
        v.findViewById<View>(R.id.iv2).performClick()
        assertEquals("美容", main.started().getStringExtra("key"))
        // Row 1 of slot 2 passes its own sub-type name as key.
        v.list(R.id.recycler2).click(1)
        assertEquals("养生", main.started().getStringExtra("key"))
    }

    /** The type list from the server, the first selected; a tapped type is selected and its sub-types load into its slot. */
    @Test
    fun categoryTypesSelectAndLoadTheTappedType() {
        val (_, v) = host(ClassifyFragment())
        val types = v.list(R.id.recycler_type)
        // Indices of the type rows whose view is selected. Exactly one is expected.
        fun selected() = (0 until types.childCount).filter { types.getChildAt(it).isSelected }
        waitFor { slots.all { v.list(it).adapter!!.itemCount > 0 } && selected() == listOf(0) }
        assertEquals(listOf("餐饮", "美容", "教育", "家纺", "干洗", "酒店"),
            (0 until types.childCount).map { (types.getChildAt(it) as TextView).text.toString() })
        val beauty = v.list(R.id.recycler2).adapter as ShopTwoTypeMoreAdapter
        // Emptying slot 2 first means a later count of 2 can only come from the reload the tap
        // triggers.
        beauty.setData(arrayListOf())
        // Row 1 is the second type. Tapping it selects it and requests its sub-types.
        types.click(1)
        waitFor { selected() == listOf(1) && beauty.itemCount == 2 }
    }

    /** Keyword 餐饮 matches 12 shops (1001..1012): page 1 shows ten, each page reversed; pull up appends page 2, pull down replaces with page 1. */
    @Test
    fun shopListPagesByPullUpAndRefreshesByPullDown() {
        val a = open(ShopListActivity::class.java) { ShopListActivity.start(it, "餐饮") }
        val rv = a.findViewById<RecyclerView>(R.id.recycler); val refresh = a.findViewById<View>(R.id.shop_refresh)
        fun titles() = (rv.adapter as ShopAdapter1).dataList.map { it.title }
        val page1 = listOf("田园快餐", "长安肉夹馍工坊", "金陵鸭血粉丝", "老街酸辣粉", "云朵茶坊", "鲜果时光", "茶语花间奶茶", "山城小院串串香", "渝味老灶火锅", "蜀香阁火锅")
        assertEquals("餐饮", a.findViewById<TextView>(R.id.tv_title).text)
        waitFor { titles().size == 10 }
        assertEquals(page1, titles())
        drag(refresh, -3000f) // scrolls the list to its end
        // A short upward drag at the end loads page 2, which adds the last two of the twelve
        // shops.
        drag(refresh, -200f)
        waitFor { titles().size == 12 }
        assertEquals(page1 + listOf("黄焖小厨", "米饭先生"), titles())
        drag(refresh, 3000f) // back to the top
        // A short downward drag at the top refreshes, replacing the twelve with page 1's ten.
        drag(refresh, 200f)
        waitFor { titles().size == 10 }
        assertEquals(page1, titles())
    }

    @Test
    fun shopDetailShownFromServer() {
        val a = open(ShopInfoActivity::class.java) { ShopInfoActivity.start(it, 1001) }
        // The title is filled when the detail answer arrives, so it gates the field checks.
        waitFor { a.tv_title.text.isNotEmpty() }
        assertEquals(listOf("蜀香阁火锅", "成都蜀香阁餐饮管理有限公司", "10-30万", "2012年", "四川成都"),
            listOf(a.tv_title, a.tv_company, a.tv_money, a.tv_ppzcsj, a.tv_gsszd).map { it.text.toString() })
        val html = a.html_text.text.toString()
        assertTrue(html.contains("品牌创立于2012年"))
        assertFalse(html.contains("请在下方留言")) // the closing sentence is cut
    }

    /** Name, then phone presence, then 11 characters; a valid form is accepted after 2 s and cleared. */
    @Test
    fun contactFormChecksThenSubmits() {
        val a = open(ShopInfoActivity::class.java) { ShopInfoActivity.start(it, 1001) }
        fun submit(name: String, phone: String): String? {
            // Both fields are overwritten on each call, and the latest toast after the click is
            // returned.
            a.ed_account.setText(name); a.ed_phone.setText(phone); a.tv_tj.performClick()
            return ShadowToast.getTextOfLatestToast()
        }
        // A name of only spaces gets the name toast, so whitespace alone does not pass the name
        // check.
        assertEquals("请输入姓名", submit("  ", "13800138000"))
        assertEquals("请输入电话号码", submit("张三", " "))
        // Ten digits fail the length check, which wants 11 characters.
        assertEquals("请输入正确的电话号码", submit("张三", "1380013800"))
        submit("张三", "13800138000")
        // Success shows only after a delay, so the test waits for that toast instead of reading it
        // at once.
        waitFor { ShadowToast.getTextOfLatestToast() == "提交成功等待我们的联系吧" }
        // Both fields are cleared, so their joined text must be empty.
        assertEquals("", a.ed_account.text.toString() + a.ed_phone.text)
    }

    @Test
    fun brandPageLoadsTheBrandByFullName() {
        // Both the short name and the full company name are passed, and the title shows the short
        // one.
        val a = open(NewShopInfoActivity::class.java) { NewShopInfoActivity.start(it, "蜀香阁", "成都蜀香阁餐饮管理有限公司") }
        assertEquals("蜀香阁", a.findViewById<TextView>(R.id.tv_title).text)
        // value is set once the brand answer arrives. The Success cast below requires that the
        // request did not fail.
        waitFor { a.shopInfoViewMode.newShopInfoLiveData.value != null }
        assertEquals("蜀香阁火锅", (a.shopInfoViewMode.newShopInfoLiveData.value as Success).data.brand)
        a.findViewById<View>(R.id.rl_back).performClick()
        assertTrue(a.isFinishing)
    }
}
