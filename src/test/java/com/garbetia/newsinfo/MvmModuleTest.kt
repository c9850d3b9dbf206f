/*
 * Checks the basemodule base classes as this app wires them: BaseViewActivity's init hooks,
 * @BindViewModel injection, and a fragment's view model, observers and request results.
 * StepsActivity records at each hook whether the layout is set and the view model injected. This
 * proves initBefore runs before both and the later hooks run after. The fragment test attaches
 * ClassifyFragment to MainActivity and counts the successful sub-type results it gets from
 * TestServer.
 */
package com.garbetia.newsinfo

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.garbetia.newsinfo.base.BaseViewActivity
import com.garbetia.newsinfo.view.classify.ClassifyFragment
import com.garbetia.newsinfo.viewmode.ClassifyViewMode
import com.garbetia.newsinfo.viewmode.ShopListViewMode
import com.rensanor.basemodule.annotation.BindViewModel
import com.rensanor.basemodule.mvvm.livedata.CommonLiveData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The basemodule lifecycle and request path, as AppApplication wires them. */
@RunWith(RobolectricTestRunner::class)
class MvmModuleTest {
    /** Logs each step with: layout set?, view model injected? */
    class StepsActivity : BaseViewActivity() {
        /**
         * Each entry holds the hook name, then whether shop_refresh is found, then whether vm is
         * initialized.
         */
        val steps = mutableListOf<String>()
        @BindViewModel lateinit var vm: ShopListViewMode
        override fun getLayoutId() = R.layout.activity_shop_list
        private fun log(s: String) { steps += "$s ${findViewById<View>(R.id.shop_refresh) != null} ${::vm.isInitialized}" }
        override fun initBefore() {
            // super runs before the log call, and the log still shows neither the layout nor the
            // view model. Both are therefore set after initBefore.
            super.initBefore()
            log("before")
        }
        override fun initView() = log("view")
        override fun initData() = log("data")
        override fun initListener() = log("listener")
        override fun dataObserver() = log("observer")
    }

    @Test
    fun activityStepsRunInOrderOnItsLayout() {
        val a = open(StepsActivity::class.java)
        assertEquals(listOf("before false false") + listOf("view", "data", "listener", "observer").map { "$it true true" }, a.steps)
        // Being the same instance the provider returns shows that injection goes through the
        // activity's own ViewModelProvider store.
        assertSame(ViewModelProvider(a)[ShopListViewMode::class.java], a.vm)
    }

    @Test
    fun fragmentInMainActivityGetsViewViewModelAndObserver_onlySuccessReachesItsBlockOnMainThread() {
        val main = open(MainActivity::class.java)
        val f = ClassifyFragment()
        main.supportFragmentManager.beginTransaction().add(R.id.fragment, f).commitNow()
        assertEquals("全部分类", f.requireView().findViewById<TextView>(R.id.tv_title).text)
        val vm = f.classifyViewMode
        assertSame(ViewModelProvider(f)[ClassifyViewMode::class.java], vm)
        val got = mutableListOf<Int>()
        // Records parent_id only when the block runs on the main looper, and -1 otherwise. A
        // background delivery would therefore show up as -1 in the set.
        f.quickObserveSuccessF(vm.shopTwoTypeLiveData) { got += if (Looper.myLooper() == Looper.getMainLooper()) it.brand[0].parent_id else -1 }
        // initData's six requests plus the first type's from dataObserver
        waitFor { got.size == 7 }
        // Seven results hold only six distinct ids, so one id arrives twice.
        assertEquals(setOf(2, 3, 4, 11, 22, 147), got.toSet())
        assertEquals(4, f.requireView().findViewById<RecyclerView>(R.id.recycler1).adapter!!.itemCount)
        // An error outcome must not reach the success block, so got stays at seven.
        vm.getShopTwoType("无", 999) // the server 404s an unknown category
        waitFor { vm.shopTwoTypeLiveData.value is CommonLiveData.Outcome.Error }
        assertEquals(7, got.size)
    }
}
