/*
 * Callers construct the dialog, optionally attach a listener with setDialogListener, then show it;
 * onCreate builds the view from the stored message and type.
 */
package com.dalbetra.baselib.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.dalbetra.baselib.entity.DialogType;
import com.garbetia.newsinfo.R;

/**
 * 提示弹窗：显示 message；ONLY_BTN_DIALOG 只有一个“确定”，点后回调 onSure 并关闭。
 */
public class MyDialog extends Dialog {

    private final String message;
    private final DialogType type;
    /**
     * Optional; it is read at click time, so it may be set even after show().
     */
    private OnDialogListener dialogListener;

    public interface OnDialogListener {
        void onSure(String type);
    }

    public MyDialog(Context context, String message, DialogType type) {
        super(context);
        this.message = message;
        this.type = type;
    }

    public void setDialogListener(OnDialogListener listener) {
        this.dialogListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is the same for every type; type only supplies the name passed to onSure.
        setContentView(R.layout.dialog_my);
        ((TextView) findViewById(R.id.tv_my_dialog_message)).setText(message);
        findViewById(R.id.btn_my_dialog_sure).setOnClickListener(v -> {
            if (dialogListener != null) {
                // For ONLY_BTN_DIALOG the listener receives ONLY_BTN_DIALOG as a string; it runs
                // before dismiss, while the dialog is still showing.
                dialogListener.onSure(type.name());
            }
            dismiss();
        });
    }
}
