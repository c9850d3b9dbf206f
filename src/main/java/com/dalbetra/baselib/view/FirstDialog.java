/*
 * Holds only the listener interface through which a first-launch agreement dialog reports its four
 * choices.
 */
package com.dalbetra.baselib.view;

/**
 * 首次启动协议弹窗；这里只用到它的回调接口（NewFirstDialog 即此弹窗）。
 */
public class FirstDialog {

    public interface OnDialogListener {
        void onNotAgree();

        void onAgree();

        void onUserAgreement();

        void onPrivacy();
    }
}
