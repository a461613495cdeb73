/*
 * Shows a translucent popup over a dimmed background with an optional icon, title and body, and
 * one or two buttons plus a close button. The constructors only store the values. onCreate
 * inflates the layout, binds the views, and then applies each value, so the setters depend on
 * bindViews running first. The close button reuses the left listener when there is left text, and
 * otherwise the right one.
 */
package tid.sktelecom.ssolib.common;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tid.sktelecom.ssolib.R;

public class PopupDialog extends Dialog {

	/**
	 * Static, so each new dialog overwrites it; onCreate reads it for colors and dp conversion.
	 */
	private static Context appContext = null;

	private String iconType;
	private String titleText;
	private String bodyText;
	private String leftText;
	private String rightText;
	private View.OnClickListener leftListener;
	private View.OnClickListener rightListener;

	private ImageView iconView;
	private TextView titleView;
	private TextView bodyView;
	private Button leftButton;
	private Button rightButton;
	private ImageButton closeButton;

	public static String typeOne = "type1";
	public static String typeTwo = "type2";
	public static String typeThree = "type3";
	
	/**
	 * Scales by the display density: at density 3, 4 dp gives 12 px. Callers truncate the result
	 * by casting to int.
	 */
	public static float dpToPx(Context context, float dp) {
		Resources r = context.getResources();
		float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
		return px;
	}

	private void bindViews() {
		closeButton = (ImageButton) findViewById(R.id.ssolib_popup_top_close);
		iconView = (ImageView) findViewById(R.id.ssolib_popup_icon);
		titleView = (TextView) findViewById(R.id.ssolib_popup_textview_title);
		bodyView = (TextView) findViewById(R.id.ssolib_popup_textview_body);
		leftButton = (Button) findViewById(R.id.ssolib_popup_btn_left);
		rightButton = (Button) findViewById(R.id.ssolib_popup_btn_right);
		
	}

	/**
	 * Compares case-insensitively with the three type names; any other value, including null,
	 * keeps the layout's own image.
	 */
	private void applyIconType(String iconType) {
		if (typeOne.equalsIgnoreCase(iconType)) {
			iconView.setImageResource(R.drawable.ssolib_img_popup_icon_1);
		} else if (typeTwo.equalsIgnoreCase(iconType)) {
			iconView.setImageResource(R.drawable.ssolib_img_popup_icon_2);
		} else if (typeThree.equalsIgnoreCase(iconType)) {
			iconView.setImageResource(R.drawable.ssolib_img_popup_icon_3);
		}
	}

	private void setLeftButton(String leftText, View.OnClickListener onLeftClickListener) {

		// With no left text, the button is hidden here only if a listener was given. Otherwise
		// both the left and close buttons get the left listener.
		if (leftText == null && onLeftClickListener != null) {
			leftButton.setVisibility(View.GONE);
		} else {
			leftButton.setText(leftText);
			leftButton.setOnClickListener(onLeftClickListener);
			closeButton.setOnClickListener(onLeftClickListener);
		}

	}

	private void setRightButton(String rightText, View.OnClickListener onRightClickListener) {
		if (rightText == null) {
			rightButton.setVisibility(View.GONE);
		} else {
			rightButton.setText(rightText);
			rightButton.setOnClickListener(onRightClickListener);
			// Reads the leftText field, and runs after setLeftButton, so in a one-button dialog
			// the close button ends up triggering the right listener.
			if (leftText == null) {
				closeButton.setOnClickListener(onRightClickListener);				
			}
		}
	}

	private void setTitleText(String titleText) {
		if (titleText == null) {
			titleView.setVisibility(View.GONE);
		} else {
			titleView.setText(titleText);
			titleView.setGravity(Gravity.CENTER);
		}
	}

	private void setBodyText(String bodyText) {
		if (bodyText == null) {
			bodyView.setVisibility(View.GONE);
		} else {
			bodyView.setText(bodyText);
			bodyView.setGravity(Gravity.CENTER);
		}
	}

	/**
	 * One-button form: leftText stays null, so onCreate hides the left button and the close button
	 * runs the right listener.
	 */
	public PopupDialog(Context context, String iconType, String title, String body, String rightText,
			View.OnClickListener onRightClickListener) {

		super(context, android.R.style.Theme_Translucent_NoTitleBar);
		appContext = context;
		this.iconType = iconType;
		this.titleText = title;
		this.bodyText = body;
		this.rightText = rightText;
		this.rightListener = onRightClickListener;
	}

	public PopupDialog(Context context, String iconType, String title, String body, String leftText, String rightText,
			View.OnClickListener onLeftClickListener, View.OnClickListener onRightClickListener) {

		super(context, android.R.style.Theme_Translucent_NoTitleBar);
		appContext = context;
		this.iconType = iconType;
		this.titleText = title;
		this.bodyText = body;
		this.leftText = leftText;
		this.rightText = rightText;
		this.leftListener = onLeftClickListener;
		this.rightListener = onRightClickListener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// A fresh LayoutParams replaces the window attributes, keeping only the dim flag, with 70%
		// dimming of what lies behind.
		WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
		layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		layoutParams.dimAmount = 0.7f;
		getWindow().setAttributes(layoutParams);
		
		setContentView(R.layout.activity_dialog_popup);
		this.bindViews();

		this.applyIconType(iconType);
		this.setTitleText(titleText);
		this.setBodyText(bodyText);
		this.setLeftButton(leftText, leftListener);
		this.setRightButton(rightText, rightListener);
		
		if (titleText == null) {
			titleView.setVisibility(View.GONE);
		}
		
		// Applied after the setters, so these backgrounds and colors override the layout's.
		leftButton.setBackgroundResource(R.drawable.ssolib_btn_white);
		leftButton.setTextColor(appContext.getResources().getColorStateList(R.color.ssolib_color_black_red));
		rightButton.setBackgroundResource(R.drawable.ssolib_btn_wine);
		rightButton.setTextColor(appContext.getResources().getColorStateList(R.color.ssolib_color_white_red));
		
		// Hides the left button whenever leftText is null, including when setLeftButton left it
		// visible because no listener was given.
		if (leftText == null){
			leftButton.setVisibility(View.GONE);
		} else {
			LinearLayout.LayoutParams layoutParam;
			
			// In the two-button layout, each button is 130x50 dp with a 4 dp inner margin, so 8 dp
			// separates them; at density 2 each is 260x100 px.
			layoutParam = new LinearLayout.LayoutParams((int)dpToPx(appContext,130),(int)dpToPx(appContext,50));
			layoutParam.setMargins(0, 0, (int) dpToPx(appContext, 4), 0);
			leftButton.setLayoutParams(layoutParam);

			layoutParam = new LinearLayout.LayoutParams((int)dpToPx(appContext,130),(int)dpToPx(appContext,50));
			layoutParam.setMargins((int) dpToPx(appContext, 4), 0, 0, 0);
			rightButton.setLayoutParams(layoutParam);
		}
	}
}
