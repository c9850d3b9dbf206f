package com.rensanor.ktwing.utils

/**
 * 连续点击计数工具
 */
object ClickUtil {

    /** 频率次数 */
    private var frequency = 1
    /** 最后点击时间 */
    private var clickTime = 0L

    /**
     * 在计时窗口内连续调用达到指定次数时执行操作
     * @param count 间隔多少次要做的操作
     * @param duration 超过多少时间重新计数的时间（默认1000毫秒）
     */
    fun interval(count: Int = 2, duration: Int = 1000, block: () -> Unit) {
        val currentTime = System.currentTimeMillis()
        // The window is measured from the first call of a burst. Once the window has passed or the
        // action has fired, the next call starts a new burst.
        if (currentTime - clickTime > duration) {
            clickTime = currentTime
            frequency = 1
        } else if (++frequency == count) {
            block.invoke()
            frequency = 1
            clickTime = 0L
        }
    }
}
