/*
 * Adapts a CommonLiveData into a success-only callback bound to an owner's lifecycle.
 */
package com.rensanor.basemodule.mvvm.actuator

import androidx.lifecycle.LifecycleOwner
import com.rensanor.basemodule.mvvm.livedata.CommonLiveData

/**
 * CommonLiveData的执行器，owner可为Activity或Fragment
 */
class ActivityActuator<R>(private val owner: LifecycleOwner, private val liveData: CommonLiveData<R>) {

    /** 观察liveData，每个成功数据回调block，错误不回调 */
    fun onSuccess(block: (R) -> Unit) {
        // LiveData replays its latest value to a new active observer, so a Success set before this
        // call still reaches block.
        liveData.observe(owner) {
            if (it is CommonLiveData.Outcome.Success) block(it.data)
        }
    }
}
