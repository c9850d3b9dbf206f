package com.dalbetra.baselib.entity

/**
 * MyDialog 的样式：ONLY_BTN_DIALOG 只有一个确定按钮。
 */
enum class DialogType {
    ONLY_BTN_DIALOG
}
