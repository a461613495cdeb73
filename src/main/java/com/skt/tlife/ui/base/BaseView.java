package com.skt.tlife.ui.base;

import android.app.Activity;
import android.content.Context;

/**
 * View contract that gives presenters its Context and Activity.
 */
public interface BaseView {

    /**
     * BaseView 에서 Context 객체를 가져온다.
     */
    Context getContext();

    /**
     * BaseView 에서 Activity 객체를 가져온다.
     */
    Activity getHostActivity();
}
