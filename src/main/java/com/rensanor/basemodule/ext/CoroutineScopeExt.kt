package com.rensanor.basemodule.ext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * CoroutineScope扩展方法
 **/


/**
 * 协程 UI线程
 */
fun CoroutineScope.launchUI(
    block: suspend CoroutineScope.() -> Unit,
    error: ((e: Throwable) -> Unit)? = null
): Job =
    launch(Dispatchers.Main) {
        // Catches every Throwable, cancellation included, so failures never reach the scope.
        try {
            block()
        } catch (e: Throwable) {
            e.printStackTrace()
            error?.invoke(e)
        }
    }
