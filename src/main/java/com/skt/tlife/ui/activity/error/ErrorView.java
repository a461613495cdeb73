/*
 * Declares no methods of its own beyond those inherited from BaseView.
 */
package com.skt.tlife.ui.activity.error;

import com.skt.tlife.ui.base.BaseView;

public interface ErrorView extends BaseView {
}
