/*
 * Screen contract through which the usage-guide presenter delivers the server response for
 * display.
 */
package com.skt.tlife.ui.activity.my.customercenter.view;

import com.skt.core.serverinterface.data.my.noti.UseGuideData;
import com.skt.tlife.ui.base.BaseView;

public interface UseGuideView extends BaseView{

    /**
     * 이용안내 정보 업데이트
     * @param useGuideData
     */
    void showUseGuide(UseGuideData useGuideData);
}
