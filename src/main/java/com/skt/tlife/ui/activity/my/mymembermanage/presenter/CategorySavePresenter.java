/*
 * Loads a selectable category list from the server and saves the chosen categories back to it.
 * setView attaches the MemberSelectView and records a page view. loadLoginTidData sends a
 * SelectList request and hands the result to the view's showList. The host fills the shared
 * categories list through setCategories, and the two click handlers send that list through
 * saveCategories with key "P" or "I". A successful save shows a toast and finishes the host
 * activity, so setCategories has to be called before a click for the chosen items to be sent.
 */
package com.skt.tlife.ui.activity.my.mymembermanage.presenter;

import android.view.View;

import com.skt.common.log.Logger;
import com.skt.core.serverinterface.a.d.etc.SelectList;
import com.skt.core.serverinterface.a.d.etc.SelectPut;
import com.skt.core.serverinterface.data.TlifeInterfaceData;
import com.skt.core.serverinterface.data.my.etc.SelectListData;
import com.skt.tlife.R;
import com.skt.tlife.analytics.AnalyticsTracker;
import com.skt.tlife.dialog.UiUtil;
import com.skt.tlife.ui.activity.my.mymembermanage.select.MemberSelectView;
import com.skt.tlife.ui.args.RequestHandler;
import com.skt.tlife.ui.base.BasePresenter;
import com.skt.tlife.ui.base.BaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 * 관심/선호 카테고리 선택 저장
 * </pre>
 */
public class CategorySavePresenter extends BasePresenter {
    /**
     * Set by setView and cleared by detachView; getView and getSelectView both return this same
     * reference.
     */
    private MemberSelectView view;

    /**
     * Starts as an empty list, so a click before setCategories sends an empty selection.
     */
    private List categories = new ArrayList();

    @Override
    public BaseView getView() {
        return getSelectView();
    }

    public void setView(MemberSelectView view) {
        this.view = view;
        AnalyticsTracker.trackPageView(getActivityId());

    }

    public void detachView() {
        AnalyticsTracker.trackActionEvent("\ud68c\uc6d0\uc815\ubcf4_\uad00\ub9ac", "\uc774\uc804", "-");
        view = null;
    }

    public MemberSelectView getSelectView() {
        return view;
    }

    /**
     * 설정 데이터를 불러온다.
     */

    public void loadLoginTidData(boolean kind) {
        Logger.verbose(">> onLoadData()");
        Logger.info("++ kind : " + kind);

        // kind is forwarded unchanged to SelectList, and PopupMode.TRUE is passed to the handler;
        // only the success path is handled here, where the result goes straight to the view.
        new RequestHandler(getBaseActivity()).request(new SelectList(kind), RequestHandler.PopupMode.TRUE,
                new RequestHandler.SuccessCallback<SelectListData>() {
                    @Override
                    public void onSuccess(SelectListData resultData) {
                        Logger.verbose(">> onLoadData() onSuccess()");
                        view.showList(resultData);
                    }
                });

    }

    public void saveCategories(List<SelectListData.SelectListInfo> categoryList, String key) {
        Logger.verbose(">> onLoadData()");

        // The action event is recorded before the request is built, so it is logged even when the
        // save later fails.
        AnalyticsTracker.trackActionEvent("\ud68c\uc6d0\uc815\ubcf4_\uad00\ub9ac", "\uc800\uc7a5\ud558\uae30", "-");
        SelectPut request = new SelectPut(categoryList, key);
        // The request gets the host activity before it is sent, the same step every request in
        // these presenters takes before RequestHandler.request.
        request.setActivity(getBaseActivity());

        new RequestHandler(getBaseActivity()).request(request, RequestHandler.PopupMode.TRUE,
                new RequestHandler.SuccessCallback<TlifeInterfaceData>() {
                    @Override
                    public void onSuccess(TlifeInterfaceData resultData) {
                        // On success the toast text is read from resources and the host activity
                        // is finished, which closes the selection screen.
                        getBaseActivity().showToast(getBaseActivity().getResources().getString(R.string.save_info_toast));
                        getBaseActivity().finish();
                        Logger.verbose(">> onLoadData() onSuccess()");
                    }
                });
    }

    /**
     * Stores the caller's list reference without copying it, so later changes the caller makes to
     * that list are what the click handlers send.
     */
    public void setCategories(List categories) {
        this.categories = categories;
    }

    /**
     * 버튼 클릭 이벤트 처리
     *
     * @param view 클릭 된 Object
     */

    public void onPreferClick(View view) {
        // Quick repeat taps caught by UiUtil.isDoubleClick return early, so a double tap does not
        // send a second save request.
        if (UiUtil.isDoubleClick())
            return;
        // The shared categories list is sent with key "P"; onInterestClick differs only in sending
        // "I".
        saveCategories(categories, "P");
    }

    /**
     * 버튼 클릭 이벤트 처리
     *
     * @param view 클릭 된 Object
     */

    public void onInterestClick(View view) {
        if (UiUtil.isDoubleClick())
            return;
        saveCategories(categories, "I");
    }
}
