/*
 * Base class for ViewModels: it builds a repository reflectively and runs requests whose results
 * land in a CommonLiveData.
 */
package com.rensanor.basemodule.mvvm

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rensanor.basemodule.bean.KResponse
import com.rensanor.basemodule.mvvm.livedata.CommonLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.reflect.ParameterizedType

/**
 * ViewModel基类，repository由直接子类声明的类型参数反射创建（须有无参构造）
 */
abstract class BaseViewModel<R> : ViewModel() {

    /**
     * Reads the type argument from the immediate superclass. A class extending a non-generic
     * subclass gets a plain Class there and fails the first cast, a parameterised argument fails
     * the second cast, and newInstance needs a public no-argument constructor.
     */
    @Suppress("UNCHECKED_CAST")
    val repository: R =
        ((javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<R>).newInstance()

    /**
     * 在viewModelScope中请求（IO线程），主线程上把成功数据放入liveData；失败或异常只记录日志并放入错误
     */
    fun <T> superLaunchRequest(liveData: CommonLiveData<T>, block: suspend () -> KResponse<T>) {
        viewModelScope.launch {
            try {
                // block runs on the IO dispatcher; the rest of the coroutine stays on
                // viewModelScope's main dispatcher, so liveData.value is set on the main thread.
                val response = withContext(Dispatchers.IO) { block() }
                if (response.isSuccess()) {
                    liveData.value = CommonLiveData.Outcome.Success(response.getKData())
                } else {
                    // A response that is not successful is only logged; liveData keeps its old
                    // value and observers hear nothing.
                    Log.e(TAG, "request failed: ${response.getCodeData()} ${response.getKMessage()}")
                }
            } catch (e: Exception) {
                Log.e(TAG, "request error", e)
                liveData.value = CommonLiveData.Outcome.Error(e)
            }
        }
    }

    private companion object {
        const val TAG = "BaseViewModel"
    }
}
