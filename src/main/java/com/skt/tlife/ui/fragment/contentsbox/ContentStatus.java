/*
 * Holds a clicked view id, a list position and a button action code for the presenter.
 */
package com.skt.tlife.ui.fragment.contentsbox;

public class ContentStatus {
	public int viewId;
	public int position;
	public int actionCode;
}
