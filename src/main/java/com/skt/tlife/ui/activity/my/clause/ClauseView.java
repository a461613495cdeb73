/*
 * Callback through which ClausePresenter hands the loaded terms list to its screen.
 */
package com.skt.tlife.ui.activity.my.clause;

import com.skt.core.serverinterface.data.my.member.ClauseData;
import com.skt.tlife.ui.base.BaseView;

public interface ClauseView extends BaseView {

    void showClauses(ClauseData clauseData);

}
