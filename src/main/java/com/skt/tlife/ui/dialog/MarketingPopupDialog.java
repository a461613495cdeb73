/*
 * Marketing popup with a banner image, a hide text and a close button, given a dp360 target width
 * through the base constructor. setPopupInfo stores the popup data, sizes the banner by the popup
 * type and loads its image. setCloseButton wires all three views to one internal listener. That
 * listener opens the banner link, saves the server time for the hide text and tracks analytics for
 * hide and close, then always dismisses and forwards the click to the caller's listener.
 * setPopupInfo must run before the banner is tapped, since openLink reads popupInfo without a null
 * check.
 */
package com.skt.tlife.ui.dialog;

import android.app.Activity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.skt.common.log.Logger;
import com.skt.common.prefs.PrefsStore;
import com.skt.common.utility.AppUtils;
import com.skt.common.utility.DeviceInfo;
import com.skt.core.serverinterface.data.main.mkt.MarketingViewData;
import com.skt.core.session.SessionState;
import com.skt.tlife.R;
import com.skt.tlife.analytics.AnalyticsTracker;
import com.skt.tlife.dialog.UiUtil;
import com.skt.tlife.linkage.AppLinkage;
import com.skt.tlife.manager.PageRegistry;
import com.skt.tlife.ui.args.ImageManager;
import com.skt.tlife.ui.args.LaunchArgs;

public class MarketingPopupDialog extends CommonDialog {

	/**
	 * This Button hides the base class's closeButton field, so base methods such as bindButton
	 * still act on the base close view.
	 */
	private Button closeButton;
	private TextView hideView;
	private ImageView bannerView;

	private MarketingViewData.MarketingPopupListInfo popupInfo;

	private View.OnClickListener externalClickListener;
	private View.OnClickListener internalClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()){
				case R.id.bannerIV:
					openLink();
					break;
				case R.id.hideTV:
					if(popupInfo != null){
						// The analytics category follows the popup type; any other type tracks
						// nothing.
						if("CM10301".equals(popupInfo.getMpType())) {
							AnalyticsTracker.trackActionEvent("Full_MKT_Popup",
									"\uc624\ub298_\ub2e4\uc2dc\ubcf4\uc9c0_\uc54a\uae30", "-");
						} else if("CM10302".equals(popupInfo.getMpType())) {
							AnalyticsTracker.trackActionEvent("Mini_MKT_Popup",
									"\uc624\ub298_\ub2e4\uc2dc\ubcf4\uc9c0_\uc54a\uae30", "-");
						}
					}

					// Saves the current server time under disable_date in the named preference
					// store.
					PrefsStore.getNamedInstance(getContext(), "SHARED_PREF_NAME_MKTOOL")
                            .putLong("disable_date", SessionState.getInstance().getServerTimeMillis());
					break;
				case R.id.closeBT:
					if(popupInfo != null){
						if("CM10301".equals(popupInfo.getMpType())) {
							AnalyticsTracker.trackActionEvent("Full_MKT_Popup",
									"\ub2eb\uae30", "-");
						} else if("CM10302".equals(popupInfo.getMpType())) {
							AnalyticsTracker.trackActionEvent("Mini_MKT_Popup",
									"\ub2eb\uae30", "-");
						}
					}
				// The close case falls through to here, which only leaves the switch.
				default:
					break;
			}

			dismiss();

			if (externalClickListener != null) {
				externalClickListener.onClick(v);
			}
		}
	};
	
	public MarketingPopupDialog(Activity activity) {
		// dp360 is passed as the width id and 0 as the content height, so only the base width
		// sizing runs.
		super(activity, R.dimen.dp360, 0, R.layout.dialog_mktool);
		setupViews();
	}
	
	private void setupViews(){
		Logger.verbose(">> initUI()");

		bannerView = (ImageView) findViewById(R.id.bannerIV);
		hideView = (TextView) findViewById(R.id.hideTV);
		closeButton = (Button) findViewById(R.id.closeBT);
	}

	public void setPopupInfo(MarketingViewData.MarketingPopupListInfo marketingPopupData) {
		Logger.verbose(">> setPopupInfo()");
		this.popupInfo = marketingPopupData;
		applyLayout(popupInfo.getMpType());
		ImageManager.getInstance(getContext()).displayImageFitWidth(bannerView, this.popupInfo.getMpImgUrl());

	}

	/**
	 * Overloads rather than overrides the base setCloseButton, since it takes a
	 * View.OnClickListener. Without this call the three views have no click handling.
	 */
	public void setCloseButton(View.OnClickListener listener) {
		externalClickListener = listener;

        bannerView.setOnClickListener(internalClickListener);
		hideView.setOnClickListener(internalClickListener);
		closeButton.setOnClickListener(internalClickListener);

    }

	
	private void applyLayout(String cmCode) {
		int displayWidth = AppUtils.getDisplayWidth(getOwnerActivity());
		// The available height is the display height minus the status bar and the navigation bar.
		int displayHeight = AppUtils.getDisplayHeight(getOwnerActivity()) - DeviceInfo.getStatusBarHeight(getOwnerActivity()) - getNavigationBarHeight();

		RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) parentPanel.getLayoutParams();
		LinearLayout.LayoutParams param2 = (LinearLayout.LayoutParams) bannerView.getLayoutParams();

		if ("CM10301".equals(cmCode)) {
			// Keeps a 360:511 banner ratio; a 1080 px width gives 1532 px. If the height cap is
			// 1200 px, width becomes 845 px. The cap subtracts the popup control height.
			int imageHeight = displayWidth * 511 / 360;
			int maxHeight = displayHeight
							- UiUtil.getDimenPixelSize(getOwnerActivity(), R.dimen.popup_mktool_height);
			if (maxHeight < imageHeight) {
				// shrink the banner to fit the available height
				int newWidth = maxHeight * 360 / 511;
				param.width = newWidth;
				param2.height = maxHeight;
			} else {
				param.width = displayWidth;
				param2.height = imageHeight;
			}
			param.setMargins(0, 0, 0, 0);

		} else {
			// Other types keep the base width and top and bottom margins and set only dp24 side
			// margins. The banner keeps a 312:215 ratio: a 1080 px display at 3x density leaves
			// 936 px, so the banner is 645 px high.
			int margin24 = UiUtil.getDimenPixelSize(getContext(), R.dimen.dp24);
			param.leftMargin = margin24;
			param.rightMargin = margin24;
			int newDisplayWidth = displayWidth - margin24 * 2;
			param2.height = newDisplayWidth * 215 / 312;
		}

		bannerView.setLayoutParams(param2);
		parentPanel.setLayoutParams(param);
	}

	private int getNavigationBarHeight() {
		boolean hasMenyKey = ViewConfiguration.get(getOwnerActivity()).hasPermanentMenuKey();
		int id = getOwnerActivity().getResources().getIdentifier("navigation_bar_height", "dimen", "android");

		// Returns 0 when the platform has no such dimension (id 0) or the device has a permanent
		// menu key.
		if (id > 0 && !hasMenyKey) {
			return getOwnerActivity().getResources().getDimensionPixelSize(id);
		}

		return 0;
	}
	
	
	private void openLink() {
		
		String linkType = this.popupInfo.getLinkType();
		
		// A link type not listed here does nothing.
		if( "CM10401".equals(linkType) ) { // none
		} else if( "CM10402".equals(linkType) ) {	// open link
			AppLinkage.openUrl(getContext(), popupInfo.getMpUrl());
		}else if( "CM10403".equals(linkType) ) {
			PageRegistry.getInstance().launchPage(getOwnerActivity(), LaunchArgs.createBeArgs(10
					, this.popupInfo.getMpUrl(), null, null, null));

		}else if( "CM10404".equals(linkType) ) {
			PageRegistry.getInstance().launchPage(getOwnerActivity(), LaunchArgs.createNoticeArgs(
					100
					, this.popupInfo.getMpUrl()));
		}
	}
}
