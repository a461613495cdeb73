/*
 * Fetches the list of terms documents for a Clause request and delivers it as ClauseData.
 * onSuccess stores the request and, unless it is blocking, asks the data manager with this task as
 * the callback. onResult then either reports the error or delivers the cast data, and onProgress
 * reports an action id as an error. onStart skips the server, builds the ClauseData from a JSON
 * literal and sets result code 0 itself.
 */
package com.skt.core.serverinterface.terms;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.command.Request;
import com.skt.core.serverinterface.a.d.member.Clause;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.my.member.ClauseData;
import com.skt.core.serverinterface.listener.ResultListener;
import com.skt.core.serverinterface.sequence.InterfaceSequence;

public class ClauseTask extends InterfaceSequence {

    /**
     * Assigned in onSuccess and read by every later callback, so those callbacks depend on
     * onSuccess having run.
     */
    private Clause request = null;

    /**
     * A request of another type fails the cast with ClassCastException. A blocking one is stored
     * but sends nothing, so no reply reaches onResult.
     */
    @Override
    public void onSuccess(Request<?> request) {
        Logger.verbose(">> doStart()");
        this.request = (Clause) request;

        if (!this.request.isBlocking()) {
            // 데이터 매니저 생성
            makeInterfaceDataManager(this.request.getContext());

            // 서버 요청
            dataManager.requestClause(ClauseTask.this);
        }
    }

    @Override
    public void onResult(InterfaceData data, int actionSID) {
        Logger.verbose(">> onChangeData()");
        super.onResult(data, actionSID);

        ClauseData clauseData = null;

        // Errors go only to notifyRequestError; clauseData stays null on that branch and is never
        // delivered.
        if(isError(data.getResultCode(), data.getErrorCode())) {
            notifyRequestError(request, data);
        } else {
            clauseData =(ClauseData)data;
            request.deliverResult(clauseData);
        }
    }

    /**
     * Reports actionSID as the error code, so actionSID 3 gives code "3", with status code 1.
     * Progress is unused, and nothing happens without a listener.
     */
    @Override
    public void onProgress(int progress, int actionSID) {
        Logger.verbose(">> onChangeError()");

        ServiceResult serviceResult = new ServiceResult();
        ResultListener responseListener = request.getResponse();

        if (responseListener != null) {
            serviceResult.setServerResult(request.getCommand());
            serviceResult.setCategory(ServiceResult.ErrorCategory.SERVER_INTERFACE);
            serviceResult.setStatusCode(1);
            serviceResult.setCode(String.valueOf(actionSID));
            responseListener.onError(serviceResult);
        }
    }

    @Override
    public void onStart() {
        Logger.verbose(">> responseDummyData()");

        // Creates gson, which the parsing below depends on.
        initGson();

        ClauseData data = new ClauseData();

        // listTotCnt is a JSON number here and equals the three clauseList entries. Each clauseUrl
        // stays percent-encoded, since gson binds strings as they are, without URL-decoding.
        String rawData = "{\n" +
                "\"code\": \"SUC_PROC_0000\",\n" +
                "\"message\": \"요청이 정상적으로 처리되었습니다.\",\n" +
                "\"response\": {\n" +
                "\"listTotCnt\": 3,\n" +
                "\"clauseList\": [\n" +
                "{\n" +
                "\"clauseType\": \"T life 이용약관1\",\n" +
                "\"clauseUrl\": \"http%3A%2F%2F203.0.113.10%3A8080%2Fdeliver%2Fdownload%2Fv1%2F1459b74fb8707dbe41a237febc27e74ac836945cde553f30676a399fb118626649ed6ad36c8a4101b1e11875224163a5eaa6d4bda29c48b3430c50df199d01621ea7e486e8042771b64eca2927930324c481b90eed6ea7454c2bb01334f0278f6b2280e058800e4ada2fc7bacb44367808e83f3cf681c4000c9e45844e823bf89e04704febed12d4a90705b3caab532c2e5057d23b4e922a0ead3890e937568a812a2d6cb86c18c6eedd57f92880f1dccaf83e3c31021c108f8c7d1d47016258d099d792fc15cdf40f36d8908b3912692ea28d76e8f72918ff8c1d6b555c590c3c3ed2a58a4247b9f1f0474a3c3b9844%3Fchannel%3Dmcms%26type%3Debook%26page%3D001\"\n" +
                "},\n" +
                "{\n" +
                "\"clauseType\": \"T life 이용약관2\",\n" +
                "\"clauseUrl\": \"http%3A%2F%2F203.0.113.10%3A8080%2Fdeliver%2Fdownload%2Fv1%2F1459b74fb8707dbe41a237febc27e74ac836945cde553f30676a399fb118626649ed6ad36c8a4101b1e11875224163a5eaa6d4bda29c48b3430c50df199d01621ea7e486e8042771b64eca2927930324c481b90eed6ea7454c2bb01334f0278f6b2280e058800e4ada2fc7bacb44367808e83f3cf681c4000c9e45844e823bf89e04704febed12d4a90705b3caab532c2e5057d23b4e922a0ead3890e937568a812a2d6cb86c18c6eedd57f92880f1dccaf83e3c31021c108f8c7d1d47016258d099d792fc15cdf40f36d8908b3912692ea28d76e8f72918ff8c1d6b555c590c3c3ed2a58a4247b9f1f0474a3c3b9844%3Fchannel%3Dmcms%26type%3Debook%26page%3D002\"\n" +
                "},\n" +
                "{\n" +
                "\"clauseType\": \"T life 이용약관3\",\n" +
                "\"clauseUrl\": \"http%3A%2F%2F203.0.113.10%3A8080%2Fdeliver%2Fdownload%2Fv1%2F1459b74fb8707dbe41a237febc27e74ac836945cde553f30676a399fb118626649ed6ad36c8a4101b1e11875224163a5eaa6d4bda29c48b3430c50df199d01621ea7e486e8042771b64eca2927930324c481b90eed6ea7454c2bb01334f0278f6b2280e058800e4ada2fc7bacb44367808e83f3cf681c4000c9e45844e823bf89e04704febed12d4a90705b3caab532c2e5057d23b4e922a0ead3890e937568a812a2d6cb86c18c6eedd57f92880f1dccaf83e3c31021c108f8c7d1d47016258d099d792fc15cdf40f36d8908b3912692ea28d76e8f72918ff8c1d6b555c590c3c3ed2a58a4247b9f1f0474a3c3b9844%3Fchannel%3Dmcms%26type%3Debook%26page%3D001\"\n" +
                "}\n" +
                "]\n" +
                "}\n" +
                "}\n";

        JsonParser jsonParser = new JsonParser();
        JsonObject jsonResult = jsonParser.parse(rawData).getAsJsonObject();

        // Only the response object is bound, so message has to be copied by hand on the next line.
        data = gson.fromJson(jsonResult.get("response").toString(), ClauseData.class);

        data.setResultMsg(jsonResult.get("message").getAsString());
        // Result code 0 is set explicitly; the literal's code string is never read, so this is the
        // only code the delivered object gets on this path.
        data.setResultCode(0);

        request.deliverResult(data);
    }
}
