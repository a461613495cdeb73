/*
 * Parameterless request whose constructor selects TLIFE_MY_QUESTION_CATEGORIES and whose result is
 * typed as QuestionCategoriesData.
 */
package com.skt.core.serverinterface.support;

import com.skt.core.serverinterface.command.BaseRequest;
import com.skt.core.serverinterface.command.Commands;
import com.skt.core.serverinterface.data.my.noti.QuestionCategoriesData;

public class QuestionCategoriesRequest extends BaseRequest<QuestionCategoriesData> {

    public QuestionCategoriesRequest() {
        this.command = Commands.Command.TLIFE_MY_QUESTION_CATEGORIES;
    }
}
