/*
 * View type the payment activity implements; it adds nothing to BaseView.
 */
package com.skt.tlife.ui.activity.member;

import com.skt.tlife.ui.base.BaseView;

public interface PaymentView extends BaseView {

}
