/*
 * Callbacks through which the presenter sends episode HTML, header text and prev/next button
 * states.
 */
package com.skt.tlife.ui.activity.my.benefit;

import com.skt.tlife.ui.base.BaseView;

public interface WebToonView extends BaseView {

    void showToonInfo(final String html, String title, String writerName, String publishTime);

    void setPrevButtonEnabled(boolean enabled);

    void showCompleted(boolean lastEpisode);
}
