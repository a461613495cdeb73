/*
 * Requests one question's detail under TLIFE_MY_QUESTION_DETAIL, keeping the question id passed to
 * the constructor for getQuestionId; the result is QuestionDetailData.
 */
package com.skt.core.serverinterface.support;

import com.skt.core.serverinterface.command.BaseRequest;
import com.skt.core.serverinterface.command.Commands;
import com.skt.core.serverinterface.data.my.noti.QuestionDetailData;

public class QuestionDetailRequest extends BaseRequest<QuestionDetailData> {

    private int questionId = 0;


    public QuestionDetailRequest(int questionId) {
        this.command = Commands.Command.TLIFE_MY_QUESTION_DETAIL;
        this.questionId = questionId;
    }

    public int getQuestionId() {
        return questionId;
    }
}
