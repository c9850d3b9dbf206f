/*
 * A non-cancelable first-run dialog that shows the app name and a notice text whose two fixed
 * character ranges are colored, underlined and clickable. onCreate builds the view and routes the
 * agree and disagree buttons and the two link ranges to the FirstDialog.OnDialogListener stored by
 * setDialogListener. The listener should be set before the dialog is shown, because each handler
 * reads the field only when clicked and does nothing if it is null.
 */
package com.garbetia.newsinfo.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.garbetia.newsinfo.R;
import com.dalbetra.baselib.view.FirstDialog;

public class NewFirstDialog extends Dialog {

    private Context mContext;
    private String appName;
    private FirstDialog.OnDialogListener dialogListener;

    public void setDialogListener(FirstDialog.OnDialogListener listener) {
        this.dialogListener = listener;
    }

    /**
     * Uses the platform's default dialog theme and takes the displayed app name from the caller.
     */
    public NewFirstDialog(Context context, String appName) {
        super(context);
        mContext = context;
        this.appName = appName;
    }


    /**
     * Applies DialogStyle; the top text is formatted with the app's name. i is not read.
     */
    public NewFirstDialog(Context context, int i) {
        super(context, R.style.DialogStyle);
        mContext = context;
        appName = context.getString(R.string.app_name);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = View.inflate(mContext, R.layout.dialog_new_first, null);
        TextView tvTop = inflate.findViewById(R.id.tv_new_dialog_top);
        TextView tvTopTag = inflate.findViewById(R.id.tv_new_dialog_top_tag);
        TextView tvTag6 = inflate.findViewById(R.id.tv_tag6);
        TextView btnty = inflate.findViewById(R.id.btn_ty);
        TextView tvBty = inflate.findViewById(R.id.tv_bty);
        setContentView(inflate);
        //设置点击dialog其他地方的时候不让消失
        setCanceledOnTouchOutside(false);
        //连back都不行退回去
        setCancelable(false);

        tvTop.setText(mContext.getResources().getString(R.string.dialog_new_tag1, appName));
        String tag6 = "本应用尊重并保护所有用户的个人隐私权。为了给您提供更准确、更有个性化的服务，本应用会按照隐私政策的规定使用和披露您的个人信息。可阅读《用户协议》和《隐私政策》";
        SpannableString spannableStringTag6 = new SpannableString(tag6);
        //不同意的按钮点击事件
        tvBty.setOnClickListener(v -> {
            // Dismissing happens only inside the null check, and the dialog cannot be cancelled by
            // touch or the back key, so without a listener these buttons leave it open.
            if (dialogListener != null) {
                dialogListener.onNotAgree();
                dismiss();
            }
        });
        //同意的按钮点击事件
        btnty.setOnClickListener(v -> {
            if (dialogListener != null) {
                dialogListener.onAgree();
                dismiss();
            }
        });
        //用户协议和隐私政策文字变色
        //蓝色
        ForegroundColorSpan foregroundColorSpanBlue = new ForegroundColorSpan(Color.parseColor("#3D4FBB"));
        // Offsets 66 to 72 and 73 to 79 are fixed indexes into tag6 with exclusive ends. Changing
        // the wording without adjusting them shifts which characters are styled and clickable.
        spannableStringTag6.setSpan(foregroundColorSpanBlue, 73, 79, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringTag6.setSpan(new ForegroundColorSpan(Color.parseColor("#3D4FBB")), 66, 72, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 添加下划线
        UnderlineSpan underlineSpan = new UnderlineSpan();
        spannableStringTag6.setSpan(underlineSpan, 73, 79, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringTag6.setSpan(new UnderlineSpan(), 66, 72, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置隐私政策点击
        spannableStringTag6.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The 73 to 79 range reports onPrivacy and the 66 to 72 range reports
                // onUserAgreement; neither link click dismisses the dialog.
                if (dialogListener != null) {
                    dialogListener.onPrivacy();
                }
            }
        }, 73, 79, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置用户协议点击
        spannableStringTag6.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (dialogListener != null) {
                    dialogListener.onUserAgreement();
                }
            }
        }, 66, 72, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvTag6.setText(spannableStringTag6);
        //可点击，没有此句点击无效
        tvTag6.setMovementMethod(LinkMovementMethod.getInstance());
        //设置宽度为屏宽、位置居中
        Window window = this.getWindow(); //得到对话框的窗口
        // Window attributes are changed after setContentView and written back with setAttributes,
        // making the dialog span the screen width, fit its height to the content and sit centered.
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);
    }
}
