/*
 * Requests one page of the content box list, optionally narrowed to a main category, and maps the
 * reply to ContentsboxListData. The request is a GET. makeGetMethodData writes its parameters as a
 * JSON object into the builder it is given, using the inherited serializers map and clearing it
 * afterwards. Callers set the page number, row count and category before the inherited flow builds
 * the request. makeInterfaceData always returns a non-null object tagged with the command id and
 * an error code.
 */
package com.skt.core.serverinterface.protocol.d.a;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.skt.common.log.Logger;
import com.skt.core.callback.ResultListener;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.common.EMainCategory;
import com.skt.core.serverinterface.data.my.box.ContentsboxListData;
import com.skt.core.serverinterface.protocol.ProtocolTlife;

import static com.skt.core.serverinterface.command.Commands.Command.TLIFE_MY_CONTENTSBOX_LIST;

public class ContentsboxListProtocol extends ProtocolTlife {

    /**
     * 페이지번호
     */
    private int pageNo;

    /**
     * 한페이지에 표시될 레코드수
     */
    private int rowNum;

    /**
     * 메인 카테고리 분류코드
     */
    private EMainCategory mainCategory;

    public ContentsboxListProtocol(ResultListener resultListener, Context context) {
        super(resultListener, context);

        Logger.verbose(">> ProtocolContentsboxList()");

        commandId = TLIFE_MY_CONTENTSBOX_LIST.getCommandId();
        setGetMethod(true);
        setSecretHttp(true);
        selectHost(TLIFE_MY_CONTENTSBOX_LIST.getPath());

        updateSecuredFlag(TLIFE_MY_CONTENTSBOX_LIST);
    }

    /**
     * pageNo and rowNum are always sent; if never set, they go out as 0.
     */
    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setRowNum(int rowNum) {
        this.rowNum = rowNum;
    }

    public void setMainCategory(EMainCategory mainCategory) {
        this.mainCategory = mainCategory;
    }

    @Override
    protected void makeGetMethodData(StringBuilder requestBodyBuilder) {
        Logger.verbose(">> makeGETMethodData()");

        // categoryId is left out when the category is null or NONE. For example, NONE with page 1
        // and 20 rows gives a body holding only pageNo 1 and rowNum 20.
        if (mainCategory != null && mainCategory != EMainCategory.NONE) {
            serializers.put("categoryId", mainCategory.getCode());
        }
        serializers.put("pageNo", pageNo);
        serializers.put("rowNum", rowNum);

        // The parameters are appended as plain Gson JSON, with no encryption step.
        requestBodyBuilder.append(gson.toJson(serializers));

        // Clears the inherited map so these keys do not leak into a later build.
        serializers.clear();
    }

    @Override
    public InterfaceData makeInterfaceData(byte[] responseBytes) {
        Logger.verbose(">> makeInterfaceData()");

        ContentsboxListData contentsboxListData = new ContentsboxListData();

        JsonObject jsonObject = null;
        try {
            jsonObject = new JsonParser().parse(new String(responseBytes)).getAsJsonObject();
            contentsboxListData = gson.fromJson(jsonObject.get("response").toString(), ContentsboxListData.class);
            // Gson returns null for a JSON-null "response"; the replacement keeps the later
            // setters from failing.
            if (contentsboxListData == null) {
                contentsboxListData = new ContentsboxListData();
            }
            contentsboxListData.setCurrentServerTime(jsonObject.get("responseTime").getAsString());
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        } catch (UnsupportedOperationException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A reply that is not an object, or that has no "code", gets ERR_CUS_0200 instead.
        if (jsonObject != null && jsonObject.has("code")) {
            contentsboxListData.setErrorCode(jsonObject.get("code").getAsString());
            contentsboxListData.setResultMsg(jsonObject.get("message").getAsString());
        } else {
            contentsboxListData.setErrorCode("ERR_CUS_0200");
        }

        contentsboxListData.setRequestCommandID(commandId);

        return contentsboxListData;
    }
    @Override
    public void dumpRequestField(String hostUrl) {
        super.dumpRequestField(hostUrl);
    }
}
