package com.skt.tlife.ui.base;

/**
 * Gives presenters their view; BasePresenter calls getView for every lookup.
 */
public interface ViewProvider<T extends BaseView> {

    /**
     * View 객체를 가져온다.
     * @return T view
     */
    T getView();
}
