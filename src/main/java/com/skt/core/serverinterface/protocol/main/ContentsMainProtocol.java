/*
 * Requests a page of content entries for a main category, with an optional subcategory, and maps
 * the reply into ContentsMainData. The setters store the paging values and two EMainCategory
 * levels. makeGetMethodData always sends the first level, the page number and the row count, and
 * adds the second level only when it names a specific category. makeInterfaceData parses the reply
 * envelope into the data object, the server time and the code and message, with ERR_CUS_0200 when
 * no code is present.
 */
package com.skt.core.serverinterface.protocol.main;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.skt.common.log.Logger;
import com.skt.core.callback.ResultListener;
import com.skt.core.serverinterface.command.Commands;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.common.EMainCategory;
import com.skt.core.serverinterface.data.main.contents.ContentsMainData;
import com.skt.core.serverinterface.protocol.ProtocolTlife;

/**
 * 콘텐츠 메인 정보 구성을 구성하는 데이터들을 받아오는 프로토콜 클래스
 */
public class ContentsMainProtocol extends ProtocolTlife {

    private int pageNo = 0;
    private int rowNum = 0;
    /**
     * Defaults to NONE and is always sent through getCode, so an unset value still goes out as
     * NONE's code.
     */
    private EMainCategory categoryDepth1 = EMainCategory.NONE;
    /**
     * Also defaults to NONE. Unlike depth1, it is dropped from the request when it is NONE or ALL.
     */
    private EMainCategory categoryDepth2 = EMainCategory.NONE;

    public ContentsMainProtocol(final ResultListener listener, final Context context)
    {
        super(listener, context);
        Logger.verbose(">> ProtocolContentsMain()");

        // 전문태우기
        this.commandId = Commands.Command.TLIFE_MAIN_CONTENTS_MAIN.getCommandId();
        this.setGetMethod(true);
        this.setSecretHttp(true);
        this.selectHost(Commands.Command.TLIFE_MAIN_CONTENTS_MAIN.getPath());
        this.updateSecuredFlag(Commands.Command.TLIFE_MAIN_CONTENTS_MAIN);
    }

    public void setPageNo(int pageNo)
    {
        this.pageNo = pageNo;
    }

    public void setRowNum(int rowNum)
    {
        this.rowNum = rowNum;
    }

    public void setCategoryDepth1(EMainCategory categoryDepth1)
    {
        this.categoryDepth1 = categoryDepth1;
    }

    public void setCategoryDepth2(EMainCategory categoryDepth2)
    {
        this.categoryDepth2 = categoryDepth2;
    }

    @Override
    protected void makeGetMethodData(StringBuilder requestBuff)
    {
        Logger.verbose(">> makeGETMethodData()");

        // GET method ( -> url ? key = value & key = value )

        // 가져올 데이터의 Depth 수준 설정(카테고리)
        this.serializers.put("categoryDepth1", this.categoryDepth1.getCode());

        // 옵션으로서 categoryDepth2 를 추가
        if(EMainCategory.NONE != this.categoryDepth2 && EMainCategory.ALL != this.categoryDepth2)
        {
            this.serializers.put("categoryDepth2", this.categoryDepth2.getCode());
        }

        // 현재 페이지 number
        this.serializers.put("pageNo", this.pageNo);

        // 한번에 가져오려는 데이터 수
        this.serializers.put("rowNum", this.rowNum);

        requestBuff.append(gson.toJson(this.serializers));
        // The map is cleared so that a categoryDepth2 key from one build cannot reappear after
        // depth2 is reset to NONE.
        this.serializers.clear();
    }

    @Override
    public InterfaceData makeInterfaceData(final byte[] bytes)
    {
        Logger.verbose(">> makeInterfaceData()");

        ContentsMainData retData = new ContentsMainData();
        JsonObject jsonObjHeader = null;

        try
        {
            final String jsonString = new String(bytes);
            jsonObjHeader = new JsonParser().parse(jsonString).getAsJsonObject();
            // A missing "response" makes toString throw. retData then stays the empty instance
            // created above, and the code check after the try still runs on the parsed header.
            String responseStr = jsonObjHeader.get("response").toString();
            retData = gson.fromJson(responseStr, ContentsMainData.class);
            // Gson returns null for a JSON null "response". This fallback keeps retData non-null
            // for setCurrentServerTime and for the code handling below.
            if (retData == null)
            {
                retData = new ContentsMainData();
            }
            retData.setCurrentServerTime(jsonObjHeader.get("responseTime").getAsString());
        }
        catch (IllegalStateException e)
        {
            Logger.error(">> IllegalStateException()");
            e.printStackTrace();
        }
        catch (JsonSyntaxException e)
        {
            Logger.error(">> JsonSyntaxException()");
            e.printStackTrace();
        }
        catch (UnsupportedOperationException e)
        {
            Logger.error(">> UnsupportedOperationException()");
            e.printStackTrace();
        }
        catch (Exception e)
        {
            Logger.error(">> Exception()");
            e.printStackTrace();
        }

        // This is outside the try, so a header with "code" must also hold "message". An unparsed
        // reply, or one with no code, gets ERR_CUS_0200.
        if (jsonObjHeader != null && jsonObjHeader.has("code"))
        {
            retData.setErrorCode(jsonObjHeader.get("code").getAsString());
            retData.setResultMsg(jsonObjHeader.get("message").getAsString());
        }
        else
        {
            retData.setErrorCode("ERR_CUS_0200");
        }
        retData.setRequestCommandID(this.commandId);

        return retData;
    }

    @Override
    public void dumpRequestField (String url)
    {
        super.dumpRequestField (url);
    }
}
