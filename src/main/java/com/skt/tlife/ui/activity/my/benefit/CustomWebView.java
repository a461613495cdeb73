/*
 * WebView subclass that holds a scroll-end listener and a scroll-end flag; its three constructors
 * pass straight through to WebView.
 */
package com.skt.tlife.ui.activity.my.benefit;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class CustomWebView extends WebView {

    private OnScrollEndListener scrollEndListener;
    private boolean atScrollEnd = false;

    public interface OnScrollEndListener {
    }

    public CustomWebView(Context context) {
        super(context);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnScrollEndListener(final OnScrollEndListener listener) {
        // Replaces any listener set earlier.
        this.scrollEndListener = listener;
    }

}
