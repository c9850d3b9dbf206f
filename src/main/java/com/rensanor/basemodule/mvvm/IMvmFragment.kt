/*
 * Fragment counterpart of the activity helpers: each pair builds an ActivityActuator over a
 * CommonLiveData either from the host activity or, in the F-suffixed variants, from the fragment
 * itself. Implementers must be Fragment subclasses, since every helper casts this to Fragment.
 */
package com.rensanor.basemodule.mvvm

import androidx.fragment.app.Fragment
import com.rensanor.basemodule.base.IFragment
import com.rensanor.basemodule.mvvm.actuator.ActivityActuator
import com.rensanor.basemodule.mvvm.livedata.CommonLiveData

/**
 * 基于数据驱动视图的fragment，所有需要基于Mvm开发的fragment都需要实现该接口
 */
interface IMvmFragment: IFragment, IMvmView {

    /**
     * Mvm开发下用于处理数据响应的数据观察者，相当于IFragment中的initView()。统一在此处编写数据更新的触发
     */
    fun dataObserver() {}

    /**
     * 快速构建执行器，通过执行器的execute函数注册数据处理，使用activity来初始化livedata回调
     * @param liveData 通过MvmViewModel构建的CommonLiveData，放在dataObserver中处理
     * @param block 用拿到的ActivityActuator执行器，
     *      通过ActivityActuator的execute开始注册错误、成功、结束等事件，请在结束函数 onFinal() 中调用 loadLayoutService?.showSuccess()
     */
    fun <R> quickObserve(liveData: CommonLiveData<R>, block: (ActivityActuator<R>) -> Unit) {
        // requireActivity throws IllegalStateException when the fragment is not attached, so call
        // this only once a host activity exists.
        block(ActivityActuator((this as Fragment).requireActivity(), liveData))
    }

    /**
     * 快速构建执行器，通过执行器的execute函数注册数据处理，请使用fragment来初始化livedata回调
     * @param liveData 通过MvmViewModel构建的CommonLiveData，放在dataObserver中处理
     * @param block 用拿到的ActivityActuator执行器，
     *      通过ActivityActuator的execute开始注册错误、成功、结束等事件，请在结束函数 onFinal() 中调用 loadLayoutService?.showSuccess()
     */
    fun <R> quickObserveF(liveData: CommonLiveData<R>, block: (ActivityActuator<R>) -> Unit) {
        // Passes the fragment itself rather than its activity to the actuator, so no
        // requireActivity attachment check happens here.
        block(ActivityActuator(this as Fragment, liveData))
    }

    /**
     * 快速配置执行器的成功回调，如无其它需求，也可通过本函数快速配置，进行观察
     * @param liveData 通过MvmViewModel构建的CommonLiveData，放在dataObserver中处理
     * @param successBlock 成功回调
     */
    fun <R> quickObserveSuccess(liveData: CommonLiveData<R>, successBlock: (R) -> Unit) {
        // Same attachment requirement as quickObserve; the actuator is not returned, so only its
        // success callback is set.
        ActivityActuator((this as Fragment).requireActivity(), liveData).onSuccess(successBlock)
    }

    /**
     * 快速配置执行器的成功回调，如无其它需求，也可通过本函数快速配置，进行观察，请使用fragment来初始化livedata回调
     * @param liveData 通过MvmViewModel构建的CommonLiveData，放在dataObserver中处理
     * @param successBlock 成功回调
     */
    fun <R> quickObserveSuccessF(liveData: CommonLiveData<R>, successBlock: (R) -> Unit) {
        // Like quickObserveSuccess, but the actuator is built from the fragment instead of its
        // host activity.
        ActivityActuator(this as Fragment, liveData).onSuccess(successBlock)
    }
}
