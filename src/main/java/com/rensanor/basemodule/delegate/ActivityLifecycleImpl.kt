/*
 * Drives the setup hooks of IActivity screens as each activity is created. It also hooks fragment
 * view creation on every FragmentActivity, so IFragment and IMvmFragment views get the same
 * treatment. The remaining lifecycle callbacks do nothing.
 */
package com.rensanor.basemodule.delegate

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelStoreOwner
import com.rensanor.basemodule.annotation.BindViewModel
import com.rensanor.basemodule.base.IActivity
import com.rensanor.basemodule.base.IFragment
import com.rensanor.basemodule.common.ViewModelFactory
import com.rensanor.basemodule.mvvm.IMvmActivity
import com.rensanor.basemodule.mvvm.IMvmFragment

/**
 * 驱动IActivity/IFragment生命周期，在Application.onCreate中注册
 */
class ActivityLifecycleImpl : Application.ActivityLifecycleCallbacks {

    /**
     * Dispatched from inside the activity's super.onCreate, so everything here finishes before the
     * rest of the subclass's onCreate runs.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is FragmentActivity) {
            // Registered with recursive set to true on this activity's manager, so child fragments
            // are covered too; a FragmentActivity that is not an IActivity still gets its
            // fragments set up.
            activity.supportFragmentManager.registerFragmentLifecycleCallbacks(FragmentLifecycleImpl, true)
        }
        if (activity !is IActivity) return
        activity.initBefore()
        // Views exist only after this call, so initView and the later hooks can look them up;
        // initBefore cannot.
        activity.setContentView(activity.getLayoutId())
        if (activity is IMvmActivity) {
            // 与MvmFragmentDelegateImpl相同，只注入public字段
            activity.javaClass.fields.filter { it.isAnnotationPresent(BindViewModel::class.java) }.forEach {
                it.isAccessible = true
                it.set(activity, ViewModelFactory.createViewModel(activity as ViewModelStoreOwner, it))
            }
        }
        activity.initView()
        activity.initData()
        activity.initListener()
        if (activity is IMvmActivity) activity.dataObserver()
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    /** 递归注册，ViewPager中的子fragment同样生效 */
    private object FragmentLifecycleImpl : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
            // IMvmFragment is tested first, so such a fragment never takes the plain IFragment
            // path; fragments of neither type are left alone. A new delegate is built for each
            // view creation.
            when (f) {
                is IMvmFragment -> MvmFragmentDelegateImpl(fm, f).onViewCreated(v, savedInstanceState)
                is IFragment -> FragmentDelegateImpl(fm, f).onViewCreated(v, savedInstanceState)
            }
        }
    }
}
