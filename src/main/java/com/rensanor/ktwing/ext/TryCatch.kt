package com.rensanor.ktwing.ext

class TryCatch {
    private var tryBlock: (() -> Unit)? = null
    private var catchBlock: ((Throwable) -> Unit)? = null

    fun onTry(block: () -> Unit) {
        this.tryBlock = block
    }

    fun onCatch(block: (Throwable) -> Unit) {
        this.catchBlock = block
    }

    fun invoke() = tryCatch({ tryBlock?.invoke() }, { catchBlock?.invoke(it) })
}

/**
 * Runs the configuration block on a new TryCatch, then its onTry block, handing a Throwable to onCatch.
 */
public inline fun tryCatch(block: TryCatch.() -> Unit) {
    TryCatch().apply(block).invoke()
}

public inline fun tryCatch(tryBlock: () -> Unit, catchBlock: (Throwable) -> Unit = {}) {
    try {
        tryBlock.invoke()
    } catch (e: Throwable) {
        // The stack trace is printed before catchBlock runs, so it is logged even if catchBlock
        // rethrows. With the default catchBlock, the Throwable is swallowed.
        e.printStackTrace()
        catchBlock.invoke(e)
    }
}
