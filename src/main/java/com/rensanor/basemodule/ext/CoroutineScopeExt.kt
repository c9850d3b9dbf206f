package com.rensanor.basemodule.ext

import kotlinx.coroutines.CancellationException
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
        // Catches every Throwable but cancellation, which is rethrown so the scope's cancellation goes on.
        try {
            block()
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            error?.invoke(e)
        }
    }
