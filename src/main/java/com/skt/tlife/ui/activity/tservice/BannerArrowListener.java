/*
 * Callback contract for a click on one of the banner arrow views.
 */
package com.skt.tlife.ui.activity.tservice;

import android.view.View;

public interface BannerArrowListener {
    void onBannerArrowClick(View view);
}
