/*
 * Requests one page of the ticket box list for an inquiry type as a GET and maps the reply to
 * TicketboxData. Callers set the inquiry type, page number and row count first. makeGetMethodData
 * writes them as plain JSON into the given builder through the inherited serializers map, which it
 * then clears. makeInterfaceData keeps its pre-built result unless Gson produces a non-null one,
 * so the result is never null and always carries the command id and an error code.
 */
package com.skt.core.serverinterface.protocol.d.a;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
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

    /**
     * pageNo and rowNum are always sent and go out as 0 if never set.
     */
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

        // inquiryType must be set first, because name() is called on it. For example, page 2 with
        // 10 rows sends pageNo 2 and rowNum 10 next to the type's name.
        serializers.put("inqTypeCd", inquiryType.name());
        serializers.put("pageNo", pageNo);
        serializers.put("rowNum", rowNum);

        requestBodyBuilder.append(gson.toJson(serializers));

        // Clears the shared map so the next build starts empty.
        serializers.clear();
    }

    @Override
    public InterfaceData makeInterfaceData(byte[] responseBytes) {
        Logger.verbose(">> makeInterfaceData()");

        TicketboxData ticketboxData = new TicketboxData();

        JsonObject jsonObject = null;
        try {
            jsonObject = new JsonParser().parse(new String(responseBytes)).getAsJsonObject();
            // Assigning through parsedData keeps the pre-built instance when "response" is JSON
            // null, so the server time below is still recorded on it.
            TicketboxData parsedData = gson.fromJson(jsonObject.get("response").toString(), TicketboxData.class);
            if (parsedData != null) {
                ticketboxData = parsedData;
            }
            ticketboxData.setCurrentServerTime(jsonObject.get("responseTime").getAsString());
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        } catch (UnsupportedOperationException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // When the reply could not be parsed or has no "code", the result carries ERR_CUS_0200.
        if (jsonObject != null && jsonObject.has("code")) {
            ticketboxData.setErrorCode(jsonObject.get("code").getAsString());
            ticketboxData.setResultMsg(jsonObject.get("message").getAsString());
        } else {
            ticketboxData.setErrorCode("ERR_CUS_0200");
        }

        ticketboxData.setRequestCommandID(commandId);

        return ticketboxData;
    }
    @Override
    public void dumpRequestField(String hostUrl) {
        super.dumpRequestField(hostUrl);
    }
}
