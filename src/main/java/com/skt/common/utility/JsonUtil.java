package com.skt.common.utility;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.skt.common.log.Logger;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSONData 처리 유틸
 */
public class JsonUtil {

    //****************************************************************
    // Public Method
    //****************************************************************
    /**
     * 파라미터 값을 JSON포맷 형식의 텍스트로 Converting해준다.
     *
     * @param jsonString JSONObject포맷
     * @return 변환된 문자열, 실패 시 빈 문자열
     */
    public static String formatJson(String jsonString) {
        String strData = "";
        try {
            JsonObject json = JsonParser.parseString(jsonString).getAsJsonObject();
            strData = new GsonBuilder().setPrettyPrinting().create().toJson(json);
        } catch (Exception ex) {
            Logger.error(">> Error : " + ex.getMessage());
        }
        return strData;
    }

    /**
     * JSONData를 Log로 출력한다.
     *
     * @param jsonString JSONObject포맷
     */
    public static void logJsonChunks(String jsonString){

        int maxLogSize     = 1000;
        String strData = "";

        if (TextUtils.isEmpty(jsonString) == true) {
            Logger.error(">> jsonString is null");
            return;
        }

        strData = formatJson(jsonString);
        if (TextUtils.isEmpty(strData) == true) {
            Logger.error(">> strData is null");
            return;
        }

        for (int i = 0; i <= strData.length() / maxLogSize; i++) {

            int start   = i * maxLogSize;
            int end     = (i+1) * maxLogSize;
            end = (end > strData.length() ? strData.length(): end);

            Log.i("T Life".replaceAll(" ", ""), strData.substring(start, end));
        }
    }

    /**
     * Hash map data to json string
     *
     * @param map Hash member info.
     */
    public static String mapToJson(Map<String, Object> map) {

        JSONObject params = new JSONObject();
        String jsonData = null;

        for(String key : map.keySet()) {
            Object obj = map.get(key);
            try {
                params.put(key, obj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        jsonData = params.toString();

        Logger.info(">> Post Data : " + jsonData);
        return jsonData;
    }

    /**
     * JSON 텍스트를 지정한 class 의 객체로 변환한다.
     *
     * @throws com.google.gson.JsonSyntaxException JSON 형식이 맞지 않을 때
     */
    public static <T> T jsonToObject(String jsonString, Class<T> classOfT) {
        return new Gson().fromJson(jsonString, classOfT);
    }
}
