/*
 * Receives a confirm action and a selection identified by its string tag.
 */
package com.skt.tlife.ui.activity.mission;

public interface MissionCallback {

    public void onConfirm();

    public void onSelect(String tag);
}
