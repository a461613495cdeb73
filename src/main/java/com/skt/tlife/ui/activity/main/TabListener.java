/*
 * Listener MainPagerAdapter passes to each live tab fragment through setPanelListener.
 */
package com.skt.tlife.ui.activity.main;

public interface TabListener {

    void onPageSelected(int position);

    int getCurrentPage();
}
