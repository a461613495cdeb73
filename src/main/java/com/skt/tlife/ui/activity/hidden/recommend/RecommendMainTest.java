/*
 * Requests a recommendation list with argument 10, logs selected reply fields, and stores the
 * first basic offer's beId in TestState. Unlike the other request tests, it implements only
 * DataListener, so it has no onError handler. onData casts the reply to RecommendMainData and
 * passes it to handleMainData, which follows the first time offer down to its first benefit and
 * first mission.
 */
package com.skt.tlife.ui.activity.hidden.recommend;

import android.content.Context;

import com.skt.common.log.Logger;
import com.skt.core.serverinterface.ServerRequestSender;
import com.skt.core.serverinterface.command.main.feed.RecommendListRequest;
import com.skt.core.serverinterface.data.main.home.RecommendMainData;
import com.skt.core.serverinterface.listener.DataListener;
import com.skt.core.serverinterface.listener.RequestStateListener;
import com.skt.tlife.ui.activity.hidden.test.TestState;

public class RecommendMainTest implements DataListener {

    private RequestStateListener requestManager;

    @Override
    public void onData(Object data) {
        // A reply of any type other than RecommendMainData makes this cast throw
        // ClassCastException.
        handleMainData((RecommendMainData) data);
    }

    private String sampleProfileJson = "{\"fullName\":\"William Sherlock Scott Holmes\",\"address\":\"221B Baker Street, London, England, UK\",\"downloads\":642,\"rating\":3,\"repos\":[\"https://link1\",\"https://link2\",\"https://link3\"]}";
    private String sampleLocationJson = "{\"name\":\"Sherlock\",\"city\":\"London\",\"downloads\":642,\"rating\":3,\"repos\":[\"https://link1\",\"https://link2\",\"https://link3\"]}";

    public RecommendMainTest(Context context) {
        Logger.verbose("TlifRecommendMainTest()");
        requestManager = ServerRequestSender.getInstance();
        RecommendListRequest request = new RecommendListRequest(10);
        request.setContext(context);
        request.setListener(this);
        requestManager.send(request);
    }

    public void handleMainData(RecommendMainData data) {
        Logger.info("getRequestID: " + data.getRequestID());
        Logger.info("getResultMsg: " + data.getResultMsg());
        Logger.info("getResultCode: " + data.getResultCode());
        // isEmpty is called directly, so the list must be non-null. When it is empty, the tertiary
        // code keeps any earlier value, such as one set by ContentsMainTest.
        if (!data.getBasicOfferList().isEmpty()) {
            // BenefitDetailTest reads this value back as the benefit id it sends.
            TestState.getInstance().setTertiaryCode(data.getBasicOfferList().get(0).getBeId());
        }
        Logger.info("getChargeGroup: " + data.getChargeGroup());
        Logger.info("getRemainTicketAmt: " + data.getRemainTicketAmt());
        Logger.info("getCurrentServerTime: " + data.getCurrentServerTime());
        Logger.info("getEventLatestTime: " + data.getEventLatestTime());
        // The && chain short-circuits, so each get(0) below runs only after its list was found
        // non-empty: first the time offers, then that offer's benefits, then that benefit's
        // missions. The objects between those lists must themselves be non-null.
        if (!data.getTimeOfferList().isEmpty()
                && !data.getTimeOfferList().get(0).getBenefitList().isEmpty()
                && !data.getTimeOfferList().get(0).getBenefitList().get(0).getAdditionDealOb().getMission().isEmpty()) {
            Logger.info("getDpStartTime: " + data.getTimeOfferList().get(0).getDpStartTime());
            Logger.info("getBeNm: " + data.getTimeOfferList().get(0).getBenefitList().get(0).getBeNm());
            Logger.info("getNonSktUserLimitYn: " + data.getTimeOfferList().get(0).getBenefitList().get(0).getAdditionDealOb().getNonSktUserLimitYn());
            Logger.info("getUseableTkCnt: " + data.getTimeOfferList().get(0).getBenefitList().get(0).getAdditionDealOb().getUseableTkCnt());
            Logger.info("getCpnImgRep: " + data.getTimeOfferList().get(0).getBenefitList().get(0).getAdditionDealOb().getBeCpnOb().getCpnImgRep());
            Logger.info("getMsNm: " + data.getTimeOfferList().get(0).getBenefitList().get(0).getAdditionDealOb().getMission().get(0).getMsNm());
        }
    }

}
