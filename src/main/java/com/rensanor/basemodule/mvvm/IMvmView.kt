/*
 * Loading hooks a view may override; both default to doing nothing.
 */
package com.rensanor.basemodule.mvvm

/**
 * Mvm视图的加载状态
 */
interface IMvmView {
    fun showLoading() {}

    fun hideLoading() {}
}
