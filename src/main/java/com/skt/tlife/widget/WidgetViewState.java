/*
 * Holds a widget's RemoteViews and integer values. setValue and getValue use one of three slots
 * chosen by valueKind, and any kind other than 2 or 3 uses the first slot.
 */
package com.skt.tlife.widget;

import android.widget.RemoteViews;

/**
 * 값 종류(valueKind: 1, 2, 3)별로 값을 보관하는 위젯 뷰 상태
 */
public class WidgetViewState {
	RemoteViews views;
	int baseValue;
	int valueKindOne;
	int valueKindTwo;
	int valueKindThree;
	int extraValue;
	int valueKind = 1;
	public void setValue(int value) {
		if(3 == valueKind) {
			valueKindThree = value;
		} else if(2 == valueKind) {
			valueKindTwo = value;
		} else {
			valueKindOne = value;
		}
	}
	public int getValue() {
		return (3 == valueKind)? valueKindThree : (2 == valueKind)? valueKindTwo : valueKindOne; 
	}
}
