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

}

/**
 * Only runs the configuration block on a new TryCatch; the blocks it stores are not run here.
 */
public inline fun tryCatch(block: TryCatch.() -> Unit) {
    block.invoke(TryCatch())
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
