/*
 * Base for pages shown inside the inquiry screen; each receives its host activity via
 * setInquireActivity and must react to selection and refresh requests.
 */
package com.skt.tlife.ui.activity.my.customercenter;

import com.skt.tlife.ui.base.BaseFragment;

public abstract class  BaseInquireFragment extends BaseFragment {

    protected MyInquireActivity inquireActivity;

    public BaseInquireFragment () {
        super();
    }
    public void setInquireActivity (MyInquireActivity act) {
        inquireActivity = act;
    }
    public abstract void setSelected(boolean selected);
    public abstract void refresh();
}
