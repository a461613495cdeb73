/*
 * Presenter for the customer-center inquiry screen; getView hands BasePresenter the BaseView kept
 * in this class's own view field.
 */
package com.skt.tlife.ui.activity.my.customercenter.presenter;

import com.skt.tlife.ui.base.BasePresenter;
import com.skt.tlife.ui.base.BaseView;

/**
 * 고객센터 기능 제공 Presenter
 */
public class InquirePresenter extends BasePresenter<BaseView> {

    private BaseView view;

    public InquirePresenter(){
    }

    @Override
    public BaseView getView() {
        return view;
    }
}
