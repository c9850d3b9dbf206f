package com.rensanor.basemodule.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import java.lang.reflect.Field

/**
 * 根据字段类型创建ViewModel
 */
object ViewModelFactory {
    /** owner为Fragment或Activity，字段类型须为无参构造的ViewModel */
    @Suppress("UNCHECKED_CAST")
    fun createViewModel(owner: ViewModelStoreOwner, field: Field): ViewModel =
        ViewModelProvider(owner).get(field.type as Class<ViewModel>)
}
