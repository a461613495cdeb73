package com.skt.common.utility;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.skt.common.log.Logger;

/** @ingroup NSDK_DEFINITIONS
 *  @defgroup UTIL_VIEW ViewUtil
 *  View 관련된 기능들을 제공하는 Utility 클래스
 *  @{
 */
public class ViewUtil {
	/**
	 * 마지막으로 호출한 Click Event의 시각을 담은 변수
	 */
	protected static long		lastClickTime	= 0;

	/* toast 출력 */
	/** Context 를 이용하여 전달 받은 text 를 Toast Short Length로 호출하는 메소드*/
	public static void showToast(final Context context, final String text) {
		Logger.verbose(">> showToast()");
		showToastWithDuration(context, text, false);
	}

	public static void showToastWithDuration(final Context	context,
	                                                             final String	text,
	                                                             final boolean	longDuration) {
		Logger.verbose(">> showToast()");
		// A Toast needs a context, so a null one does nothing.
		if (context == null) {
			Logger.debug("-- return ()");
			return;
		}
		try {
			// The Handler binds to the calling thread's Looper. On a thread without one the
			// constructor throws, and the exception is caught below. The 10 ms delay shows the
			// toast after the current message finishes.
			new Handler() {
				@Override
				public void handleMessage(final Message msg) {
					if (msg.what == 80000)
					Toast.makeText(	context,
					                text,
					                longDuration ? Toast.LENGTH_LONG: Toast.LENGTH_SHORT).show();
				}
			}.sendEmptyMessageDelayed(80000, 10l);
		}
		catch (Exception e) {
			Logger.error(e);
		}
	}

	/* view listener */
	/** 클릭 이벤트를 처리하는 Listener를 View에 설정하는 메소드*/
	public static void setClickListener(final View			vTarget, final View.OnClickListener listener) {
		if (vTarget == null) {
			Logger.info("-- return ( vTarget is null )");
			return;
		}
		vTarget.setOnClickListener(listener);
	}

	/* view visibility */
	/** Visibility를 전달 받아 설정하는 메소드*/
	public static void setVisibility(final View	vTarget, final int	mode) {
		if (vTarget == null) {
			Logger.info("-- return ( vTarget is null )");
			return;
		}
		// Skips the call when the view is already in that state.
		if (vTarget.getVisibility() != mode)
		vTarget.setVisibility(mode);
	}

	/* view image */
	/** Icon 이미지를 Util을 통해 설정하는 메소드*/
	public static void setImageOrClear(	final ImageView	vTarget,
	                                final int		iResID) {
		if (vTarget == null) {
			Logger.info("-- return ( vTarget is null )");
			return;
		}
		// A resource id of 0 or less clears the current image.
		if (iResID > 0) {
			vTarget.setImageResource(iResID);
		}
		else {
			vTarget.setImageDrawable(null);
		}
	}

	/* text color */
	/** Text Color를 Util을 통해 설정하는 메소드*/
	public static void setTextColor(final TextView vTarget, final int	color) {
		if (vTarget == null) {
			Logger.info("-- return ( tvTarget is null )");
			return;
		}
		vTarget.setTextColor(color);
	}

	/* text string */
	/** Text를 Util을 통해 설정하는 메소드*/
	public static void setText(final TextView	vTarget, final String		strText) {
		if (vTarget == null) {
			Logger.info("-- return ( tvTarget is null )");
			return;
		}
		// For an EditText, strText must be non-null, since its length places the cursor at the
		// end.
		vTarget.setText(strText);
		//set cursor position at the end of string
		if (vTarget instanceof EditText) {
			((EditText) vTarget).setSelection(strText.length());
		}
	}

	/** Text를 Resource를 사용하여 설정하는 메소드*/
	public static void setTextResource(	final TextView	vTarget,
	                                   final int		iResId) {
		if (vTarget == null) {
			Logger.info("-- return ( tvTarget is null )");
			return;
		}
		vTarget.setText(iResId);
	}

	//background set
	public static void setBackgroundRes(final View vTarget, final int iResId) {
		if (vTarget == null) {
			Logger.info("-- return ( vTarget is null )");
			return;
		}
		try {
			vTarget.setBackgroundResource(iResId);
		}
		catch (OutOfMemoryError e) {
			Logger.error(e);
		}
	}

	/* soft input */
	/** Keypad(Soft Keyboard)의 활성화/비활성화 설정 메소드*/
	public static void toggleSoftInput(	final Context	oContext,
	                                   final View		oView,
	                                   final boolean	show) {
		if (oContext == null) {
			Logger.info("-- return ( oContext is null )");
			return;
		}
		if (oView == null) {
			Logger.info("-- return ( oView is null )");
			return;
		}
		InputMethodManager oInputMethodManager = (InputMethodManager)oContext.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (oInputMethodManager == null) {
			Logger.info("-- return ( oInputMethodManager is null )");
			return;
		}
		if (show) {
			// Focus first, because the IME shows only for the focused view.
			oView.requestFocus();
			oInputMethodManager.showSoftInput(oView, InputMethodManager.SHOW_IMPLICIT);
		}
		else {
			oInputMethodManager.hideSoftInputFromWindow(oView.getApplicationWindowToken(),
			                                            0);
		}
	}

	/**
	 * lastClickTime is shared by every caller. This returns true only when more than 1000 ms have
	 * passed since the last allowed click, and a rejected call does not restart the window.
	 */
	public static boolean isClickAllowed() {
		Logger.verbose(">> isEnableClickEvent");
		if (System.currentTimeMillis() - lastClickTime > 1000L) {
			lastClickTime = System.currentTimeMillis();
			return true;
		}
		return false;
	}

	@SuppressWarnings("deprecation")
	public static void setHtmlText( TextView view, String message ) {

		if(view instanceof TextView && null != message ){
            // The one-argument fromHtml is deprecated from API 24. FROM_HTML_MODE_LEGACY keeps the
            // same output there.
            if (Build.VERSION.SDK_INT < 24) {
                view.setText( Html.fromHtml(message) );
            } else {
                view.setText( Html.fromHtml( message, Html.FROM_HTML_MODE_LEGACY ) );
            }

		}
	}
}//end of ViewUtil
/** @} */
