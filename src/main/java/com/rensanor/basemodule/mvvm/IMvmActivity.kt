/*
 * Default helpers let an activity wire a CommonLiveData to an ActivityActuator inside the empty
 * dataObserver hook. They either hand the actuator to a block or set only its success callback.
 */
package com.rensanor.basemodule.mvvm

import androidx.appcompat.app.AppCompatActivity
import com.rensanor.basemodule.base.IActivity
import com.rensanor.basemodule.mvvm.actuator.ActivityActuator
import com.rensanor.basemodule.mvvm.livedata.CommonLiveData

/**
 * 基于数据驱动视图的activity，所有需要基于Mvm开发的activity都需要实现该接口
 */
interface IMvmActivity: IActivity, IMvmView {

    /**
     * Mvm开发下用于处理数据响应的数据观察者，相当于IActivity中的initView()。统一在此处编写数据更新的触发
     */
    fun dataObserver() {}

    /**
     * 快速构建执行器，通过执行器的execute函数注册数据处理
     * @param liveData 通过MvmViewModel构建的CommonLiveData，放在dataObserver中处理
     * @param block 用拿到的ActivityActuator执行器，
     *      通过ActivityActuator的execute开始注册错误、成功、结束等事件，请在结束函数 onFinal() 中调用 loadLayoutService?.showSuccess()
     */
    fun <R> quickObserve(liveData: CommonLiveData<R>, block: (ActivityActuator<R>) -> Unit) {
        // Throws ClassCastException unless the implementer is an AppCompatActivity; the actuator
        // is only built here, and block must register its events itself.
        block(ActivityActuator(this as AppCompatActivity, liveData))
    }

    /**
     * 快速配置执行器的成功回调，如无其它需求，也可通过本函数快速配置，进行观察
     * @param liveData 通过MvmViewModel构建的CommonLiveData，放在dataObserver中处理
     * @param successBlock 成功回调
     */
    fun <R> quickObserveSuccess(liveData: CommonLiveData<R>, successBlock: (R) -> Unit) {
        // The actuator is not returned, so onSuccess is the only callback that can be set this
        // way.
        ActivityActuator(this as AppCompatActivity, liveData).onSuccess(successBlock)
    }
}
