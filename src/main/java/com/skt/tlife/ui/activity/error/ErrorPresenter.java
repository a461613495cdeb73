/*
 * Holds one ErrorView set through setView, returns it as ErrorView or BaseView, and clears it in
 * detachView.
 */
package com.skt.tlife.ui.activity.error;

import com.skt.tlife.ui.base.BasePresenter;
import com.skt.tlife.ui.base.BaseView;

public class ErrorPresenter extends BasePresenter {

    private ErrorView view;

    public ErrorView getView() {
        return this.view;
    }

    public BaseView getBaseView() {
        return getView();
    }

    public void setView(ErrorView view) {
        this.view = view;
    }

    /**
     * After this, both getters return null until setView is called again.
     */
    public void detachView() {
        this.view = null;
    }
}
