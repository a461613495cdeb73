package com.skt.tlife.ui.activity.main;

/**
 * MainPagerAdapter attaches this to each instantiated page as its panel listener.
 */
public interface TabListener {

    void onPageSelected2(int position);

    int getCurrentPage();
}
