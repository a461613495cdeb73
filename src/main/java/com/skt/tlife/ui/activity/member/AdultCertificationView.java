/*
 * View type the adult certification presenter attaches to; adds nothing to BaseView.
 */
package com.skt.tlife.ui.activity.member;

import com.skt.tlife.ui.base.BaseView;

public interface AdultCertificationView extends BaseView {
}
