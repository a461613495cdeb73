/*
 * View contract through which a presenter hands a loaded SelectListData to its screen for display.
 */
package com.skt.tlife.ui.activity.my.mymembermanage.select;

import com.skt.core.serverinterface.data.my.etc.SelectListData;
import com.skt.tlife.ui.base.BaseView;

public interface MemberSelectView extends BaseView {

    void showList(SelectListData list);
}
