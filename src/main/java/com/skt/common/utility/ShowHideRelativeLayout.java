package com.skt.common.utility;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.ArrayList;

/**
 * SizeListener 가 등록된 RelativeLayout
 * 
 */
public class ShowHideRelativeLayout extends RelativeLayout
{
	/** 높이 변경 리스너 목록 */
	private ArrayList<SizeListener> listeners = new ArrayList<SizeListener>();

	/**
	 * 높이 변경 리스너 등록
	 * 
	 * @param listener
	 */
	public void addSizeListener(SizeListener listener)
	{
		this.listeners.add(listener);
	}

	
	/**
	 * 생성자
	 * 
	 * @param context
	 * @param attrs
	 */
	public ShowHideRelativeLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	/**
	 * 생성자
	 * 
	 * @param context
	 * @param attrs
	 * @param defStyle
	 */
	public ShowHideRelativeLayout(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	/**
	 * 높이 변경에 대한 처리
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		// 변경된 높이 값
		int actualHeight = MeasureSpec.getSize(heightMeasureSpec);
		
		// 현재 높이 값
		int currentHeight = this.getHeight();
		
		// Listeners fire on every measure pass where the spec size differs from the current
		// height, which can happen several times per layout; before the first layout the height is
		// 0, so the first pass reports growth.
		if (currentHeight > actualHeight)
		{
			// 높이가 줄어듦
			for (SizeListener l : this.listeners)
			{
				l.onShrink(this, actualHeight);
			}
		}
		else if (currentHeight < actualHeight)
		{
			// 높이가 늘어남
			for (SizeListener l : this.listeners)
			{
				l.onGrow(this, actualHeight);
			}
		}
		
		// Super must still be called so the measured dimensions get set.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		
		return;
	}

	
	/**
	 *  높이가 변경될 때 발생되는 인터페이스
	 *
	 */
	public interface SizeListener
	{
		public void onShrink(ViewGroup layout, int nHeight);
		public void onGrow(ViewGroup layout, int nHeight);
	}
}
