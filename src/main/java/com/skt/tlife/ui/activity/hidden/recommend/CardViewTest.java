/*
 * Sends one cards request with arguments 1 and 10 when constructed, then logs the reply. The
 * constructor registers the instance as the request listener and sends through the
 * ServerRequestSender singleton. A reply reaches onData, which casts it to CardsViewData and logs
 * its id, message and code. A failure reaches onError, which logs the ServiceResult fields.
 */
package com.skt.tlife.ui.activity.hidden.recommend;

import android.content.Context;

import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.ServerRequestSender;
import com.skt.core.serverinterface.command.main.feed.CardsRequest;
import com.skt.core.serverinterface.data.main.card.CardsViewData;
import com.skt.core.serverinterface.listener.DataListener;
import com.skt.core.serverinterface.listener.RequestStateListener;
import com.skt.core.serverinterface.listener.ResultListener;

public class CardViewTest implements ResultListener<ServiceResult>, DataListener {

    private RequestStateListener requestManager;

    @Override
    public void onData(Object data) {
        // A reply of any type other than CardsViewData makes this cast throw ClassCastException.
        handleCards((CardsViewData) data);
    }

    public CardViewTest(Context context) {
        Logger.verbose("TlifeCardViewTest()");
        requestManager = ServerRequestSender.getInstance();
        CardsRequest request = new CardsRequest(1, 10);
        request.setContext(context);
        // The listener is attached before send, so the reply has a target to come back to.
        request.setListener(this);
        requestManager.send(request);
    }

    public void handleCards(CardsViewData data) {
        Logger.info("getRequestID: " + data.getRequestID());
        Logger.info("getResultMsg: " + data.getResultMsg());
        Logger.info("getResultCode: " + data.getResultCode());
    }

    public void onError(ServiceResult serviceResult) {
        Logger.info("getRequestID: " + serviceResult.getServerResult());
        Logger.info("getErrorCode: " + serviceResult.getCode());
        Logger.info("getErrorMsg: " + serviceResult.getMessage());
    }

}
