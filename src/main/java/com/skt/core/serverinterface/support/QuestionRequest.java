/*
 * Submits a question under TLIFE_MY_QUESTION, carrying a category code, title and content that are
 * fixed at construction and returned by getters.
 */
package com.skt.core.serverinterface.support;

import com.skt.core.serverinterface.command.BaseRequest;
import com.skt.core.serverinterface.command.Commands;
import com.skt.core.serverinterface.data.TlifeInterfaceData;
import com.skt.core.serverinterface.data.my.common.EQuestionCategoryCode;

public class QuestionRequest extends BaseRequest<TlifeInterfaceData> {

    /**
     * These initializers are always replaced by the constructor arguments, so passing null for any
     * of them makes its getter return null.
     */
    private EQuestionCategoryCode category = EQuestionCategoryCode.QUESTION_CODE_NONE;
    private String title = "";
    private String content = "";


    public QuestionRequest(EQuestionCategoryCode category, String title, String content) {
        this.command = Commands.Command.TLIFE_MY_QUESTION;
        this.category = category;
        this.title = title;
        this.content = content;
    }

    public EQuestionCategoryCode getCategory() {
        return category;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
