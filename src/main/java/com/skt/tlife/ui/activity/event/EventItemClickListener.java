/*
 * Click callback that EventPresenter implements; the clicked view carries its row position in its
 * tag.
 */
package com.skt.tlife.ui.activity.event;

import android.view.View;

public interface EventItemClickListener {
    void onItemClick(View v);
}
