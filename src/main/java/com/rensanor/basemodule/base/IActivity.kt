/*
 * Hook methods a screen implements; ActivityLifecycleImpl calls them in a fixed order, and all but
 * getLayoutId default to doing nothing.
 */
package com.rensanor.basemodule.base

import android.app.Activity
import android.widget.Toast

/**
 * Activity基础接口，由ActivityLifecycleImpl在onCreate中依次调用
 */
interface IActivity {
    /** 布局id，用于setContentView */
    fun getLayoutId(): Int

    /** setContentView之前调用 */
    fun initBefore() {}

    fun initView() {}

    fun initData() {}

    fun initListener() {}

    fun showToast(msg: String) {
        // The cast throws ClassCastException if the implementer is not an Activity.
        Toast.makeText(this as Activity, msg, Toast.LENGTH_SHORT).show()
    }
}
