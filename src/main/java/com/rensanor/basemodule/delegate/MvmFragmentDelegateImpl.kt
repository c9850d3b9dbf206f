/*
 * Extends the fragment delegate so that, when the fragment's view is created, public fields marked
 * with BindViewModel are filled with ViewModels from ViewModelFactory before the base handling
 * runs, and the fragment's dataObserver is called last.
 */
package com.rensanor.basemodule.delegate

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import com.rensanor.basemodule.annotation.BindViewModel
import com.rensanor.basemodule.common.ViewModelFactory
import com.rensanor.basemodule.mvvm.IMvmFragment
import java.lang.reflect.Field

/**
 * MvmFragment通用代理类
 **/
class MvmFragmentDelegateImpl(private val fm: FragmentManager, private val fragment: Fragment) :
    FragmentDelegateImpl(fm, fragment), IMvmFragment {
    /**
     * The cast throws ClassCastException at construction if the fragment does not implement
     * IMvmFragment.
     */
    private val iMvmFragment: IMvmFragment = fragment as IMvmFragment

    /**
     * 初始化ViewModel
     */
    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        initViewModel()
        super.onViewCreated(v, savedInstanceState)
        // Runs after injection, so observers can use the bound ViewModels.
        iMvmFragment.dataObserver()
    }

    /**
     * 初始化ViewModel
     */
    private fun initViewModel() {
        // Class.fields returns only public fields, inherited ones included.
        val fields = fragment::class.java.fields
        fields.filter { it.isAnnotationPresent(BindViewModel::class.java) }.forEach {
            it.isAccessible = true
            it.set(fragment, getViewModel(it))
        }
    }

    /**
     * 根据依赖类型获取ViewModel
     */
    private fun getViewModel(field: Field): ViewModel {
        return ViewModelFactory.createViewModel(fragment, field)
    }

    override fun getLayoutId(): Int = 0
}
