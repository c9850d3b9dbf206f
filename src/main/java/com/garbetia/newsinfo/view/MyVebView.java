/*
 * A WebView that notifies an optional listener after each normal draw pass, letting callers react
 * whenever the page content is redrawn.
 */
package com.garbetia.newsinfo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.webkit.WebView;

public class MyVebView extends WebView {

    /**
     * Only one listener is held; setting a new one replaces it, and null turns the callback off.
     */
    private OnDrawListener mOnDrawListener;

    public MyVebView(Context context) {
        super(context);
    }


    public MyVebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyVebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MyVebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The callback runs after super.onDraw, so the frame has already been drawn when it fires,
        // and it fires on the UI thread for every redraw.
        super.onDraw(canvas);
        if (mOnDrawListener != null) {
            mOnDrawListener.onDrawCallBack();
        }
    }

    public interface OnDrawListener {
        void onDrawCallBack();
    }

    public void setOnDrawListener(OnDrawListener mOnDrawListener) {
        this.mOnDrawListener = mOnDrawListener;
    }
}
