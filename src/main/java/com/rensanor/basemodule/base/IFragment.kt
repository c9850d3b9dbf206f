/*
 * Hook methods a fragment implements; the fragment delegates call them once the fragment's view
 * exists.
 */
package com.rensanor.basemodule.base

import android.widget.Toast
import androidx.fragment.app.Fragment

/**
 * Fragment基础接口，由FragmentDelegateImpl在onViewCreated中依次调用
 */
interface IFragment {
    /** 布局id，在onCreateView中加载 */
    fun getLayoutId(): Int

    /**
     * Unlike IActivity.initBefore, this runs after the view has been created.
     */
    fun initBefore() {}

    fun initView() {}

    fun initData() {}

    fun initListener() {}

    fun showToast(msg: String) {
        // requireContext throws IllegalStateException if the fragment is not attached.
        Toast.makeText((this as Fragment).requireContext(), msg, Toast.LENGTH_SHORT).show()
    }
}
