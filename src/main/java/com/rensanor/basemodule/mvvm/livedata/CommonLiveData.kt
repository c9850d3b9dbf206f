/*
 * A LiveData holding either a result or a failure.
 */
package com.rensanor.basemodule.mvvm.livedata

import androidx.lifecycle.MutableLiveData

/**
 * 携带成功数据或错误的LiveData
 */
class CommonLiveData<T> : MutableLiveData<CommonLiveData.Outcome<T>>() {

    sealed class Outcome<out T> {
        class Success<T>(val data: T) : Outcome<T>()
        /**
         * Outcome<Nothing>, with covariant out T, lets one Error fit any CommonLiveData.
         */
        class Error(val throwable: Throwable) : Outcome<Nothing>()
    }
}
