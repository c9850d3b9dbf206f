/*
 * Runs an IFragment's setup hooks when FragmentLifecycleImpl reports that its view was created;
 * the class is open, so a subclass can add steps.
 */
package com.rensanor.basemodule.delegate

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.rensanor.basemodule.base.IFragment

/**
 * IFragment通用代理类，在fragment的视图创建后调用其初始化函数
 */
@Suppress("UNUSED_PARAMETER")
open class FragmentDelegateImpl(fm: FragmentManager, fragment: Fragment) {
    /** fragment未实现IFragment时构造即抛出ClassCastException */
    private val iFragment: IFragment = fragment as IFragment

    /**
     * All four hooks run after the view exists, in this order, once per view creation.
     */
    open fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        iFragment.initBefore()
        iFragment.initView()
        iFragment.initData()
        iFragment.initListener()
    }
}
