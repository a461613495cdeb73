/*
 * Draws its text struck through: each of the three constructors lets TextView finish its own
 * setup, then calls applyStrikeThrough, which adds the strike-through bit to the paint flags.
 */
package com.skt.tlife.ui.customview;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 취소선 추가 클래스
 *
 */
public class CancelLineTextView extends TextView {

	public CancelLineTextView(Context context) {
		super(context);
		applyStrikeThrough();
	}

	public CancelLineTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyStrikeThrough();
	}

	public CancelLineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		applyStrikeThrough();
	}

	private void applyStrikeThrough() {
		// OR-ing keeps every flag already on the paint and only adds the strike-through bit.
		this.setPaintFlags(this.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
	}
}
