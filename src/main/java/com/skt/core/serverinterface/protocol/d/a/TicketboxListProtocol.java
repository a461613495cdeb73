package com.skt.core.serverinterface.protocol.d.a;

import android.content.Context;

import com.google.gson.n;
import com.google.gson.p;
import com.google.gson.t;
import com.skt.common.log.Logger;
import com.skt.core.callback.ResultListener;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.my.common.EInquireTypeCode;
import com.skt.core.serverinterface.data.my.etc.TicketboxData;
import com.skt.core.serverinterface.protocol.ProtocolTlife;

import static com.skt.core.serverinterface.command.Commands.Command.TLIFE_MY_TICKETBOX_LIST;

public class TicketboxListProtocol extends ProtocolTlife {

    /**
     * 페이지번호
     */
    private int pageNo;

    /**
     * 한페이지에 표시될 레코드수
     */
    private int rowNum;

    /**
     * 조회구분
     */
    private EInquireTypeCode inquiryType;

    public TicketboxListProtocol(ResultListener resultListener, Context context) {
        super(resultListener, context);

        Logger.verbose(">> ProtocolTicketboxList()");

        commandId = TLIFE_MY_TICKETBOX_LIST.getCommandId();
        setGetMethod(true);
        setSecretHttp(true);
        selectHost(TLIFE_MY_TICKETBOX_LIST.getPath());

        updateSecuredFlag(TLIFE_MY_TICKETBOX_LIST);
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setRowNum(int rowNum) {
        this.rowNum = rowNum;
    }

    public void setInquiryType(EInquireTypeCode inquiryType) {
        this.inquiryType = inquiryType;
    }

    @Override
    protected void makeGetMethodData(StringBuilder requestBodyBuilder) {
        Logger.verbose(">> makeGETMethodData()");

        serializers.put("inqTypeCd", inquiryType.name());
        serializers.put("pageNo", pageNo);
        serializers.put("rowNum", rowNum);

        requestBodyBuilder.append(t.a(serializers));

        serializers.clear();
    }

    @Override
    public InterfaceData makeInterfaceData2(byte[] responseBytes) {
        Logger.verbose(">> makeInterfaceData()");

        TicketboxData ticketboxData = new TicketboxData();

        n jsonObject = null;
        try {
            jsonObject = new p().a(new String(responseBytes)).k();
            ticketboxData = t.a(jsonObject.a("response").toString(), TicketboxData.class);
            ticketboxData.setCurrentServerTime(jsonObject.a("responseTime").b());
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (t e) {
            e.printStackTrace();
        } catch (UnsupportedOperationException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        ticketboxData.setErrorCode(jsonObject.a("code").b());
        ticketboxData.setResultMsg(jsonObject.a("message").b());

        ticketboxData.setRequestCommandID(commandId);

        return ticketboxData;
    }
    @Override
    public void dumpRequestField2(String hostUrl) {
        super.dumpRequestField2(hostUrl);
    }
}
