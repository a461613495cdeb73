/*
 * Runs a sign-in screen in one of two modes chosen by the launching intent's "layout" extra: a
 * list of stored login sessions to pick from, or a web page shown after a TLS check of the sign-in
 * host. In list mode, loadAccounts reads every stored session, splits them into real-name ("Y")
 * and other groups, and builds a touchable row for each through addAccountRows. It runs again on
 * each resume. In web mode, SslCheckTask checks the host off the UI thread, then loadWebUrl opens
 * the page or the activity finishes with an error code. Outcomes are gathered in the resultCode,
 * resultData and resultReady fields, and onDestroy delivers them to the captured listener.
 */
package tid.sktelecom.ssolib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.FileNotFoundException;
import java.net.URL;
import java.util.ArrayList;

import javax.net.SocketFactory;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import tid.sktelecom.ssolib.http.SSOWebView;
import tid.sktelecom.ssolib.common.LoadingDialog;
import tid.sktelecom.ssolib.common.PopupDialog;
import tid.sktelecom.ssolib.common.SsoConstants;
import tid.sktelecom.ssolib.common.SsoLogger;
import tid.sktelecom.ssolib.manager.ServerKeyTrustManager;
import tid.sktelecom.ssolib.model.SessionData;

/**
 * Most fields are package-private because listener objects built with this activity as their
 * argument share them, including resultCode, resultData, pendingText and the dialogs.
 */
public class SSOActivity extends Activity {
	/**
	 * Static, so the flag is shared by every instance of this activity; loadAccounts resets it to
	 * false on each rebuild.
	 */
	static boolean accountListShown = false;
	SslCheckTask sslCheckTask;
	/**
	 * Payload passed with resultCode to the listener in onDestroy; no shown code assigns it, so it
	 * stays null unless other code in the package sets it.
	 */
	String resultData;
	SSOInterface.AuthListener resultListener = null;
	/**
	 * Counts rows added by addAccountRows since the last loadAccounts, which resets it to zero
	 * before rebuilding.
	 */
	private int accountRowCount = 0;
	/**
	 * Guards the one-time setup at the end of loadAccounts, so a reload on resume does not format
	 * the description texts a second time or re-register button listeners.
	 */
	private boolean initialized = false;
	/**
	 * Stays null until loadWebUrl runs; onBackPressed uses this to decide between page history and
	 * closing.
	 */
	private SSOWebView webView = null;
	/**
	 * Null or empty means cancel: onDestroy turns it into "CANCEL". Any other code reaches the
	 * listener only if resultReady is true.
	 */
	String resultCode;
	/**
	 * Set only through markResultReady, which each non-cancel outcome must call before the
	 * activity finishes.
	 */
	private boolean resultReady = false;
	Context context;
	PopupDialog progressDialog;
	LoadingDialog loadingDialog;
	LayoutType layoutType;
	String resultMessage;
	View.OnClickListener navigateClickListener = new PopupDismissListener(this);
	View.OnClickListener loginClickListener = new RetryLoginListener(this);
	/**
	 * The account whose logout is being confirmed.
	 */
	String pendingText;

	/**
	 * Converts density-independent pixels with the screen's metrics; for example, 50dp at density
	 * 2.0 gives 100.0, and callers truncate the result with an int cast.
	 */
	private float dpToPx(Context context, float valueInDp) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
	            valueInDp, metrics);
	}
	
	/**
	 * The text is set with the SPANNABLE buffer type so the cast to Spannable works. Only the
	 * first occurrence of highlight is colored; for example, "abc def" with "def" colors
	 * characters 4 to 7. A null highlight, or one not found, leaves the text plain.
	 */
	private void highlightText(TextView tv, String orgStr, String highlight, int color) {
		tv.setText(orgStr, TextView.BufferType.SPANNABLE);
		Spannable spanText = (Spannable)tv.getText();
		if(highlight != null) {
			int start = orgStr.indexOf(highlight);
			if(start >= 0) {
				spanText.setSpan(new ForegroundColorSpan(color), start, start + highlight.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
	}
	
	/**
	 * Each layout text is used as a format string and filled with appName, replacing its own
	 * template. A second call would format text that is already filled, which is why loadAccounts
	 * runs this only once. The fourth description is filled only when a merge login ID is present.
	 */
	private void setDescriptionTexts(String appName, String mergeLoginID) {
		TextView tv = (TextView) findViewById(R.id.ssolib_textview_login_description_3);
		highlightText(tv, tv.getText().toString(), "T아이디 3개", 0xffed1f46);

		TextView tv3 = (TextView) findViewById(R.id.ssolib_textview_login_description_2);
		tv3.setText(String.format(tv3.getText().toString(), appName));
		highlightText(tv3, tv3.getText().toString(), "본인 확인으로", 0xffed1f46);
		

		TextView tv4 = (TextView) findViewById(R.id.ssolib_btn_channel_id_login);
		tv4.setText(String.format(tv4.getText().toString(), appName));	
		
		if(mergeLoginID != null) {
			TextView tv2 = (TextView) findViewById(R.id.ssolib_textview_login_description_4);
			tv2.setText(String.format(tv2.getText().toString(), appName));
		}
	}
	
	private void loadWebUrl(String webUrl, String parameter) {
		RelativeLayout layout = (RelativeLayout) findViewById(R.id.ssolib_layout_webview_main);
		ProgressBar progressbar = (ProgressBar) findViewById(R.id.ssolib_webview_main_progressbar);
		webView = (SSOWebView) findViewById(R.id.ssolib_webview_main);
		webView.setProgressBar(progressbar);
		webView.setCallback(new WebViewEventListener(this));
		String url = null;
		if (parameter != null && !"".equals(parameter)) {
			url = webUrl + "?" + parameter;
		}
		
		SsoLogger.logDebug("url = " + url);
		if (url == null) {
			finishSafely();
		} else {
			layout.setVisibility(View.VISIBLE);
			webView.loadUrl(url);
			
			try {
				if(loadingDialog != null) {
					loadingDialog.dismiss();
				}
			} catch(Exception e) {
				SsoLogger.logDebug("BadToken ,e=" + e.getMessage());
			}			
		}
	}
	
	/**
	 * Adds one row for each session whose device token equals isRealName, ignoring case. This lets
	 * callers pass the same list twice, first with "Y" and then with "N", to build the two groups
	 * in that order. Each row pairs a clickable account area, whose enabled state follows the
	 * enabled argument, with a logout button. isRealName must not be null.
	 */
	private void addAccountRows(LoginMode loginMode, ArrayList<SessionData> sessionList, boolean enabled, String isRealName) {				
		LinearLayout layout = (LinearLayout) findViewById(R.id.ssolib_layout_account_list);
		findViewById(R.id.ssolib_layout_account_list).setBackgroundResource(R.drawable.ssolib_img_login_listbg);
		
		ScrollView sv = (ScrollView)findViewById(R.id.ssolib_scrollview);		
		// branching by login mode
		int unregisteredBgRes, realNameBgRes;
		int color, unregisteredColor;
		int realNameBodyBgRes, unregisteredBodyBgRes;		
		int btnLogoutRealNameBg, btnLogoutUnregisteredBg;
		int stringRealnameN, stringRealnameY;
		
		// Both branches assign identical resources, so loginMode has no effect on how a row looks.
		if (loginMode == LoginMode.REAL_NAME_SERVICE) {
			// 실명제 가입 계정
			stringRealnameY = R.string.ssolib_string_realid_y;
			stringRealnameN = R.string.ssolib_string_realid_n;
			realNameBgRes = R.drawable.ssolib_box_login_list_wine;
			unregisteredBgRes = R.drawable.ssolib_box_login_list_white;
			color = R.color.ssolib_color_white_red;
			unregisteredColor = R.color.ssolib_color_black_red;
			realNameBodyBgRes = R.drawable.ssolib_box_login_list_wine;
			unregisteredBodyBgRes = R.drawable.ssolib_box_login_list_white;
			btnLogoutRealNameBg = R.drawable.ssolib_btn_logout_white;
			btnLogoutUnregisteredBg = R.drawable.ssolib_btn_logout_black;
		} else {
			// 미실명제 가입계정
			stringRealnameY = R.string.ssolib_string_realid_y;
			stringRealnameN = R.string.ssolib_string_realid_n;
			realNameBgRes = R.drawable.ssolib_box_login_list_wine;
			unregisteredBgRes = R.drawable.ssolib_box_login_list_white;
			color = R.color.ssolib_color_white_red;
			unregisteredColor = R.color.ssolib_color_black_red;
			
			realNameBodyBgRes = R.drawable.ssolib_box_login_list_wine;
			unregisteredBodyBgRes = R.drawable.ssolib_box_login_list_white;
			btnLogoutRealNameBg = R.drawable.ssolib_btn_logout_white;
			btnLogoutUnregisteredBg = R.drawable.ssolib_btn_logout_black;
		}
		
		LinearLayout layoutAccountListBody = (LinearLayout)findViewById(R.id.ssolib_layout_account_list_body);
			
		// Sessions whose token does not match are skipped, so a call can add no rows at all.
		for (SessionData data : sessionList) {
			if (isRealName.equalsIgnoreCase(data.getDeviceToken())) {
				accountRowCount++;
				AccountViewHolder holder = new AccountViewHolder();
				holder.account = data;
				
				LinearLayout rows_layout = new LinearLayout(this);
				// Each row is 50dp tall with a 10dp gap below it.
				LinearLayout.LayoutParams layoutParamsForRows = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int)dpToPx(context, 50));
				rows_layout.setOrientation(LinearLayout.HORIZONTAL);
				// margin bottom 10dp
				layoutParamsForRows.setMargins(0, 0, 0, (int)dpToPx(this, 10f));
				rows_layout.setLayoutParams(layoutParamsForRows);
				
				LinearLayout layoutAccountRows = new LinearLayout(this);
				// Weight 1 makes the account area take all width left after the 49dp logout
				// button; the 1dp right margin separates the two.
				LinearLayout.LayoutParams layoutParamsForAccountRows = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int)dpToPx(context, 50), 1);				
				layoutAccountRows.setOrientation(LinearLayout.VERTICAL);
				layoutParamsForAccountRows.setMargins(0, 0, (int)dpToPx(this, 1f), 0);
				layoutAccountRows.setLayoutParams(layoutParamsForAccountRows);
				layoutAccountRows.setClickable(true);
				layoutAccountRows.setEnabled(enabled);
				
				  
				LinearLayout innerLayout = new LinearLayout(this);
				innerLayout.setOrientation(LinearLayout.VERTICAL);
				LinearLayout.LayoutParams innerLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);				
				innerLayoutParams.setMargins((int)dpToPx(this, 13f), (int)dpToPx(this, 5f), 0, (int)dpToPx(this, 5f));
				innerLayout.setLayoutParams(innerLayoutParams);
				
				TextView tvTelNum = new TextView(this);
				tvTelNum.setTypeface(Typeface.SANS_SERIF);
				tvTelNum.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
				tvTelNum.setClickable(false);				
				tvTelNum.setSingleLine();
				tvTelNum.setEllipsize(TextUtils.TruncateAt.END);
				holder.nameView = tvTelNum;
				
				TextView tvRealNameInfo = new TextView(this);
				tvRealNameInfo.setTypeface(Typeface.SANS_SERIF);
				tvRealNameInfo.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
				tvRealNameInfo.setClickable(false);				
				tvRealNameInfo.setSingleLine();				
				holder.statusView = tvRealNameInfo;
				
				innerLayout.addView(tvTelNum);
				innerLayout.addView(tvRealNameInfo);
				
				layoutAccountRows.addView(innerLayout);
				
				// logout_btn layout
				LinearLayout layoutLogoutBtn = new LinearLayout(this);			
				LinearLayout.LayoutParams layoutParamsForLogoutBtn = new LinearLayout.LayoutParams((int)dpToPx(context, 49), (int)dpToPx(context, 50));
				layoutLogoutBtn.setOrientation(LinearLayout.VERTICAL);
				layoutParamsForLogoutBtn.setMargins(0, 0, 0, 0);
				layoutLogoutBtn.setLayoutParams(layoutParamsForLogoutBtn);
				layoutLogoutBtn.setClickable(true);
				
				LinearLayout layoutLogoutBtnImageLayout = new LinearLayout(this);
				// The 19 by 20dp icon with 15dp margins fills exactly the 49 by 50dp button area:
				// 15+19+15 = 49 and 15+20+15 = 50.
				LinearLayout.LayoutParams layoutParamsForLogoutBtnImageLayout = new LinearLayout.LayoutParams((int)dpToPx(context, 19f), (int)dpToPx(context, 20f));
				layoutParamsForLogoutBtnImageLayout.setMargins((int)dpToPx(this, (15f)), (int)dpToPx(this, 15f), (int)dpToPx(this, 15f), (int)dpToPx(this, 15f));
				layoutLogoutBtnImageLayout.setLayoutParams(layoutParamsForLogoutBtnImageLayout);
				layoutLogoutBtnImageLayout.setClickable(false);
				
				
				ImageView ivLogoiutBtn = new ImageView(this);
				ivLogoiutBtn.setScaleType(ImageView.ScaleType.FIT_XY);
				ivLogoiutBtn.setImageResource(btnLogoutRealNameBg);
				ivLogoiutBtn.setClickable(false);		
				
				layoutLogoutBtnImageLayout.addView(ivLogoiutBtn);
				layoutLogoutBtn.addView(layoutLogoutBtnImageLayout);
				
				holder.iconView = ivLogoiutBtn;				
				// The session token is the text shown as the account's name in the row.
				tvTelNum.setText(data.getSessionToken());
				
				// 실명그룹 계정 (red위주)
				if (data.getDeviceToken().equalsIgnoreCase("Y")) {					
					layoutAccountRows.setBackgroundResource(realNameBgRes);
					tvTelNum.setTextColor(getResources().getColorStateList(color));				
					tvRealNameInfo.setTextColor(getResources().getColorStateList(color));
					tvRealNameInfo.setText(getString(stringRealnameY));
					ivLogoiutBtn.setImageResource(btnLogoutRealNameBg);
					layoutLogoutBtn.setBackgroundResource(realNameBodyBgRes);
				}
				// 미실명 그룹 계정 (흰색 위주)
				else {				
					layoutAccountRows.setBackgroundResource(unregisteredBgRes);
					tvTelNum.setTextColor(getResources().getColorStateList(unregisteredColor));
					tvRealNameInfo.setTextColor(getResources().getColorStateList(unregisteredColor));
					tvRealNameInfo.setText(getString(stringRealnameN));
					ivLogoiutBtn.setImageResource(btnLogoutUnregisteredBg);
					layoutLogoutBtn.setBackgroundResource(unregisteredBodyBgRes);
					
					// Replaces the text set just above with the same string, now with the part
					// from the realid_n_sub_change_color string colored.
					highlightText(tvRealNameInfo, getString(stringRealnameN), getString(R.string.ssolib_string_realid_n_sub_change_color), 0xffed1f46);
				}
				// Both the account area and the logout button carry the same holder, so either
				// touch listener can reach the session behind the row.
				layoutAccountRows.setTag(holder);
				layoutAccountRows.setOnTouchListener(new IdSelectTouchListener(this, sv));
				
				layoutLogoutBtn.setTag(holder);
				layoutLogoutBtn.setOnTouchListener(new LogoutTouchListener(this, sv));
				
				// Gives screen readers the account name, its status and an instruction for signing
				// in.
				layoutAccountRows.setContentDescription(tvTelNum.getText() + ", " + tvRealNameInfo.getText() + "버튼, 더블 탭을 하면 로그인이 됩니다.");
				rows_layout.addView(layoutAccountRows);	
				
				layoutLogoutBtn.setContentDescription("로그아웃 하기 버튼");
				rows_layout.addView(layoutLogoutBtn);
			
				layoutAccountListBody.addView(rows_layout);
			}
		}		
	}
	
	/**
	 * Must be called before finishing with a non-cancel code, or onDestroy drops that result.
	 */
	final void markResultReady() {
		resultReady = true;
	}
	
	/**
	 * Dismisses the progress dialog and cancels any running TLS check before finishing. A
	 * cancelled AsyncTask does not deliver onPostExecute, so the check cannot load a page into an
	 * activity that is closing. The result itself is sent later, in onDestroy.
	 */
	final void finishSafely() {		
		// dismiss progress dialog
		try {
			if(progressDialog != null) {
				progressDialog.dismiss();
				progressDialog = null;
			}
		} catch(Exception e) {
			SsoLogger.logDebug("BadToken ,e=" + e.getMessage());
		}
		
		// cancel sslcheck task
		if (sslCheckTask != null) {
			sslCheckTask.cancel(true);
			sslCheckTask = null;
		}
		
		finish();
	}
	
	/**
	 * Reads its options from the intent field, so onCreate must assign that field first. Runs at
	 * creation and again on every resume, rebuilding the list from the database each time. An
	 * empty database ends the activity with "NO TOKENS".
	 */
	final void loadAccounts() {
		String mergeLoginID = intent.getStringExtra("mergeLoginID");
		boolean isRealName = intent.getBooleanExtra("isRealName", false);
		boolean isIDPWLogin = intent.getBooleanExtra("isIdPwLogin", false);
		boolean isChannelLogin = intent.getBooleanExtra("isChannelLogin", false);
		String visiableType = intent.getStringExtra("visiableType");
		String appName = intent.getStringExtra("app_name");

		accountList = SSOInterface.getDBHandler(context).getAllTokens();		
		SsoLogger.logDebug("SELECT ACCOUNT from DB token count=" + accountList.size());
		
		accountRowCount = 0;
		accountListShown = false;
		// all tokens are deleted
		if (accountList.size() == 0) { 
			resultCode = "NO TOKENS";
			markResultReady();
			finishSafely();
		} else {
			LinearLayout layoutAccountListBody = (LinearLayout)findViewById(R.id.ssolib_layout_account_list_body);
			// Old rows are removed first so that a reload on resume does not show duplicates.
			if (layoutAccountListBody.getChildCount() > 0) {
				layoutAccountListBody.removeAllViews();
			}
			
			// Every optional section is hidden first; the branches below show only the ones that
			// apply to this launch.
			findViewById(R.id.ssolib_layout_bottom_desc_1).setVisibility(View.GONE);
			findViewById(R.id.ssolib_layout_top_desc_account_manage).setVisibility(View.GONE);
			findViewById(R.id.ssolib_layout_cancel_next).setVisibility(View.GONE);
			findViewById(R.id.ssolib_layout_top_desc_merge).setVisibility(View.GONE);
			findViewById(R.id.ssolib_layout_other_id_login).setVisibility(View.GONE);
			findViewById(R.id.ssolib_layout_top_desc_real_name_service).setVisibility(View.GONE);
			findViewById(R.id.ssolib_layout_bottom_desc_2).setVisibility(View.GONE);
			findViewById(R.id.ssolib_layout_channel_id_login).setVisibility(View.GONE);
			findViewById(R.id.ssolib_layout_top_desc_non_real_name_service).setVisibility(View.GONE);
			
			RelativeLayout layoutSSOLogin = (RelativeLayout) findViewById(R.id.ssolib_layout_sso_login);
		
			// visiableType(rowShowType)은 명시적으로 빈 값을 넣어서 올 수도 있기 때문에 null이 아닌 빈문자열인 경우에 대해서도 대응
	        if (visiableType == null || "".equalsIgnoreCase(visiableType)) {
	            visiableType = "S1";
	        }
	        
	        ArrayList<SessionData> mergeLoginList = new ArrayList<SessionData>();
	        ArrayList<SessionData> initAccountSubList = new ArrayList<SessionData>();
	        int accountVisibleRealName = 0, accountVisibleNonRealName = 0;
	        // Any token other than "Y" counts as non-real-name. For example, tokens Y, N, Y, with
	        // mergeLoginID matching the N session, give 2 real-name, 1 other, mergeLoginList [N]
	        // and initAccountSubList [Y, Y]. The counts include the merged session.
	        for (int i = 0; i < accountList.size(); i++) { 
	        	if(accountList.get(i).getDeviceToken().equalsIgnoreCase("Y")) {
	        		accountVisibleRealName++;
	        	} else {
	        		accountVisibleNonRealName++;
	        	}
	        	
	        	if (mergeLoginID != null && mergeLoginID.equals(accountList.get(i).getSessionToken())) {
	        		// 통합 회원인 경우
        			mergeLoginList.add(accountList.get(i));
        		} else {	        		
        			initAccountSubList.add(accountList.get(i));
        		}
	        }
	        
	        
	        // 로그인 모드 분기
	        LoginMode loginMode = LoginMode.NONE;
	        // Only the two service modes are assigned here, so the NONE starting value never
	        // survives this step.
	        if(isRealName)
	        	loginMode = LoginMode.REAL_NAME_SERVICE;
	        else 
	        	loginMode = LoginMode.NON_REAL_NAME_SERVICE;

	        if(isIDPWLogin) {
	        	findViewById(R.id.ssolib_layout_top_desc_account_manage).setVisibility(View.VISIBLE);
	        	findViewById(R.id.ssolib_layout_cancel_next).setVisibility(View.VISIBLE);
	        	// With three or more stored accounts, the next button's background is drawn at
	        	// half opacity (alpha 128 of 255).
	        	if(accountList.size() >= 3) {
	        		findViewById(R.id.ssolib_sso_login_btn_next).getBackground().setAlpha(128);
	        	}
	        		
	        } else {
	        	// The merge header takes precedence over the real-name and non-real-name headers.
	        	if(mergeLoginID != null) { // 통합로그인 결과 
	        		findViewById(R.id.ssolib_layout_top_desc_merge).setVisibility(View.VISIBLE);
	        	} else if(isRealName) { // 실명제 환경 결과
	        		findViewById(R.id.ssolib_layout_top_desc_real_name_service).setVisibility(View.VISIBLE);
	        	} else if(!isRealName) { // 미실명제 환경 결과
	        		findViewById(R.id.ssolib_layout_top_desc_non_real_name_service).setVisibility(View.VISIBLE);
	        	}
	        }

	        // The bottom descriptions and the other-login choices appear only outside ID/password
	        // login.
	        if(!isIDPWLogin) {	
	        	if(loginMode == LoginMode.REAL_NAME_SERVICE) { 
		        	// 실명 그룹 네트워크
		        	if(accountVisibleRealName == 0) {
		        		findViewById(R.id.ssolib_layout_bottom_desc_1).setVisibility(View.VISIBLE);
		        	}
		        	
		        	if(mergeLoginID != null) { // 통합로그인 결과
		        		
		        	} else {
		        		findViewById(R.id.ssolib_layout_bottom_desc_2).setVisibility(View.VISIBLE);
		        	}
		        	findViewById(R.id.ssolib_layout_other_id_login).setVisibility(View.VISIBLE);
		        	
		        } else { // 미 실명제 그룹 네트워크
		        	// In non-real-name mode, the other-login section is laid out horizontally at
		        	// full width, 29dp below the content above it.
		        	LinearLayout layoutOtherLogin = (LinearLayout) findViewById(R.id.ssolib_layout_other_id_login);
		        	
		        	layoutOtherLogin.setOrientation(LinearLayout.HORIZONTAL);
		        	layoutOtherLogin.setVisibility(View.VISIBLE);	
		        	LinearLayout.LayoutParams params_ = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		        	
		            params_.setMargins(0, (int) dpToPx(this, 29), 0, 0);
		            layoutOtherLogin.setLayoutParams(params_);
		        }
		        
	        	
	        	// channel login is offered only without a merge login ID
		        if(isChannelLogin && mergeLoginID == null) {
		        	findViewById(R.id.ssolib_layout_channel_id_login).setVisibility(View.VISIBLE);
		        }
	        }
	        
	        // Merged-account rows are added before the others, so they appear at the top. In
	        // non-real-name mode the filter is the merged session's own token, so its row always
	        // passes the filter.
	        if(mergeLoginList.size() > 0) { // 통합 회원인 경우
	        	if (loginMode == LoginMode.REAL_NAME_SERVICE) { // 통합로그인성공실명가능
	        		addAccountRows(loginMode, mergeLoginList, true, "Y");
	        	} else if (loginMode == LoginMode.NON_REAL_NAME_SERVICE) { // 통합로그인성공실명불가
	        		addAccountRows(loginMode, mergeLoginList, true, mergeLoginList.get(0).getDeviceToken());
	        	}
	        }
	        
			SsoLogger.logDebug("SELECT ACCOUNT isRealName=" + isRealName + ", visiableType=" + visiableType);
			// In ID/password mode, rows are added disabled, real-name group first.
			if(isIDPWLogin) {
	        	if(accountVisibleRealName > 0) {
	        		addAccountRows(loginMode, initAccountSubList, false, "Y");
	        	}
	        	if(accountVisibleNonRealName > 0) {
	        		addAccountRows(loginMode, initAccountSubList, false, "N");
	        	}
			} else if(accountVisibleRealName != 0 && accountVisibleNonRealName != 0) {
				// 실명, 미실명 계정 다 있는 경우
				if(isRealName && visiableType.equalsIgnoreCase("S2")) {
	        		if(accountVisibleRealName > 0) {
	        			addAccountRows(loginMode, initAccountSubList, true, "Y");
	        		}
	        		if(accountVisibleNonRealName > 0) {
	        			addAccountRows(loginMode, initAccountSubList, true, "N");
	        		}
				} else if(isRealName && visiableType.equalsIgnoreCase("S1")) {
					if(accountVisibleRealName > 0) {
						addAccountRows(loginMode, initAccountSubList, true, "Y");
					}					
				} else if(!isRealName) {
	        		if(accountVisibleRealName > 0) {
	        			addAccountRows(loginMode, initAccountSubList, true, "Y");
	        		}
	        		
	        		if(accountVisibleNonRealName > 0) {
	        			addAccountRows(loginMode, initAccountSubList, true, "N");
	        		}
				}
			} else {
				// 실명,미실명 계정 중 한가지 만 있는 경우
				if(accountVisibleRealName > 0) {
					addAccountRows(loginMode, initAccountSubList, true, "Y");
				}
				
				if(accountVisibleNonRealName > 0) {
					addAccountRows(loginMode, initAccountSubList, true, "N");
				}				
			}
			
			// One-time setup: describing, wiring and revealing the layout. Later reloads only
			// rebuild the rows.
			if(!initialized) {
				onLoginViewReady();
				
				setDescriptionTexts(appName, mergeLoginID);
				
				setButtonListeners();
				
				layoutSSOLogin.setVisibility(View.VISIBLE);
				initialized = true;
			}
		}	
	}
	
	private void onLoginViewReady() {
	}
	
	/**
	 * Wires the cancel, other-ID, guide and channel-login controls to their listener objects, each
	 * built with this activity.
	 */
	private void setButtonListeners() {
		Button b3 = (Button) findViewById(R.id.ssolib_sso_login_btn_cancel);		
		b3.setOnClickListener(new NewIdListener(this));
		
		findViewById(R.id.ssolib_textview_other_id_login).setOnClickListener(new IdPwLoginListener(this));
		findViewById(R.id.ssolib_imageview_login_guide).setOnClickListener(new PopupButtonListener(this));
		findViewById(R.id.ssolib_btn_channel_id_login).setOnClickListener(new ChannelLoginListener(this));		
	}
	
	/**
	 * Once a page is loaded, the back key calls the page's historyBack script instead of closing.
	 * If that call throws, the default back behavior runs.
	 */
	@Override
	public void onBackPressed() {
		try {
			if(webView != null) {
				webView.loadUrl("javascript:historyBack()");
			} else {
				super.onBackPressed();
			}
		} catch (Exception ex) {
			super.onBackPressed();
		}
	}
	
	/**
	 * Each code matches the int carried in the intent's "layout" extra.
	 */
	public enum LayoutType {
		SELECT_ACCOUNT(0), WEBVIEW(1);
		
		private int code;
		private LayoutType(int code) {
			this.code = code;
		}
		
		public int getCode() {
			return this.code;
		}
	}
	
	private enum LoginMode {
		REAL_NAME_SERVICE,						// 실명제 계정
		NON_REAL_NAME_SERVICE,					// 미실명제 계정
		MERGE_LOGIN,							// 통합 로그인
		ACCOUNT_MANAGE,							// 계정 관리 모드
		NONE									
	}
	
	 /**
     * DB저장된 로그인 세션 정보 목록
     */
	ArrayList<SessionData> accountList;
	
	/**
	 * Kept so that loadAccounts can reread the extras on every resume.
	 */
	Intent intent;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 
		setContentView(R.layout.activity_sso);
		context = this;
		
		// The listener is captured once, at creation, from the pending slot in SSOInterface;
		// onDestroy reports to this captured one.
		resultListener = SSOInterface.pendingListener;
		
		if (loadingDialog == null) {
			loadingDialog = new LoadingDialog(context);
			loadingDialog.setOnCancelListener(new DialogCancelListener(this));
		}
        
		
        
		intent = getIntent();
		
		if (intent != null) {
			// A missing or unknown layout value leaves layoutType null, and the activity finishes
			// at once.
			int layout = intent.getIntExtra("layout", -1);
			if (layout == LayoutType.SELECT_ACCOUNT.getCode()) {
				this.layoutType = LayoutType.SELECT_ACCOUNT;
				
			} else if (layout == LayoutType.WEBVIEW.getCode()){
				this.layoutType = LayoutType.WEBVIEW;
			} 
			if (this.layoutType == LayoutType.SELECT_ACCOUNT) {
				ImageView ivBack = (ImageView)findViewById(R.id.ssolib_imageview_navi);				
				ivBack.setOnClickListener(new CancelLoginListener(this));			
				loadAccounts();
			} else if (this.layoutType == LayoutType.WEBVIEW) {
				try {
					if(loadingDialog != null) {
						loadingDialog.show(-1);
					}
				} catch(Exception e) {
					SsoLogger.logDebug("BadToken ,e=" + e.getMessage());
				}
				 
				// The host URL, path and query parameter go to the check task in that order; the
				// page loads only after the check passes.
				String rootUrl = SsoConstants.getHostUrl();									
				String path = intent.getStringExtra("url");
				String parameter = intent.getStringExtra("parameter");
				sslCheckTask = new SslCheckTask();
				sslCheckTask.execute(rootUrl, path, parameter);
			} else {
				finishSafely();
			}
		} else {
			finishSafely();
		}
		
	}
	
	/**
	 * Releases the dialogs and the task, then reports the outcome. A null or empty code becomes
	 * "CANCEL", which is always delivered. Other codes are delivered only when resultReady is set.
	 * For example, a failed TLS check ("SSL_VERIFY_FAIL", marked ready) is reported, but a code
	 * set without markResultReady is not.
	 */
	@Override
	protected void onDestroy() {
		try {
			if(loadingDialog != null) {
				loadingDialog.dismiss();
				loadingDialog = null;
			}
		} catch(Exception e) {
			SsoLogger.logDebug("BadToken ,e=" + e.getMessage());
		}
		
		try {
			if(progressDialog != null) {
				progressDialog.dismiss();
				progressDialog = null;
			}
		} catch(Exception e) {
			SsoLogger.logDebug("BadToken ,e=" + e.getMessage());
		}
		
		if (sslCheckTask != null) {
			sslCheckTask.cancel(true);
			sslCheckTask = null;
		}
		
		if (webView != null) {
			webView = null;
		}
		
		if (resultCode == null || "".equals(resultCode)) {
			resultCode = "CANCEL";
		}
		
		SsoLogger.logDebug("mResultCode=" + resultCode + ", result=" + resultData);
		
		if (resultCode.equals("CANCEL")) {
			if (resultListener != null) {
				resultListener.onAuthResult("CANCEL", resultData);
			}
		} else {
			if (resultReady) {
				if (resultListener != null) {
					resultListener.onAuthResult(resultCode, resultData);
				}
			}
		}
		
		super.onDestroy();
		
		SsoLogger.logDebug("SSOActivity destroyed");		
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {		
		// Any key event that reaches the activity marks the outcome as cancel; later code can
		// still overwrite it with another result.
		resultCode = "CANCEL";
		return super.onKeyDown(keyCode, event);
	}

	@Override
    protected void onResume() {		
		// In list mode, each return to the foreground rebuilds the rows so they match the stored
		// sessions.
		if (layoutType == LayoutType.SELECT_ACCOUNT) {
			SsoLogger.logDebug("onResume");
			loadAccounts();
		}
        super.onResume();
    }
	
	/**
	 * Tag object attached to each row, linking its views to the session they display.
	 */
	class AccountViewHolder {
		protected TextView nameView;
		protected TextView statusView;
		protected ImageView iconView;
		protected SessionData account;

		private AccountViewHolder() {
		}
	}
	
	/**
	 * Expects three string arguments in order: host URL, path and query parameter. The check runs
	 * in the background, and the result comes back on the UI thread through onPostExecute.
	 */
	class SslCheckTask extends AsyncTask<String, Void, Boolean> {
		private String serverUrl;
		private String path;
		private String parameter;
		
		private HttpsURLConnection connection;

		private SslCheckTask() {
		}

		@Override
		protected Boolean doInBackground(String... params) {
			return checkServerSsl(params);
		}

		@Override
		protected void onPostExecute(Boolean result) {
			onSslVerified(result);
		}

		protected Boolean checkServerSsl(String... params) {
			serverUrl = params[0];
			path = params[1];
			parameter = params[2];		
			
			if ("production".equalsIgnoreCase("development") || "production".equalsIgnoreCase("debug")) {
				SsoLogger.logDebug("_SSO_SSL_, 서버 URL=" + serverUrl);
				for (int i=0; i >= 0 && i < SsoConstants.hostUrls.length; i++) {
					String devUrl = SsoConstants.hostUrls[i];
					if (devUrl == null) {
						break;
					}
					
					if (serverUrl.startsWith(devUrl)) {
						SsoLogger.logDebug("_SSO_SSL_, detect 개발기 서버");
						return true;
					}
				}
			}
			
			if (serverUrl.startsWith("https://")) {
				try {					
					TrustManager[] serverTrustManager = { new ServerKeyTrustManager() };
					SSLContext sslContext = SSLContext.getInstance("TLS");
					sslContext.init(null, serverTrustManager, null);

					URL url = new URL(serverUrl);
					SocketFactory factory = SSLSocketFactory.getDefault();
					// getPort returns -1 when the URL has no explicit port, so the HTTPS default
					// 443 is used.
					int port = url.getPort();
					if (port <= 0) {
						port = 443;
					}
					
					// First pass: a socket from the default factory completes a handshake, and the
					// default hostname verifier checks its session. A failed check returns false
					// unless debugEnabled is set.
					SSLSocket socket = (SSLSocket) factory.createSocket(url.getHost(), port);
					
					HostnameVerifier hv = HttpsURLConnection.getDefaultHostnameVerifier();
					final javax.net.ssl.SSLSession s = socket.getSession();
					
					boolean verified = hv.verify(url.getHost(), s);
					
					// The probe socket is closed before its result is used; errors while closing
					// are only logged.
					try {
						socket.close();
					}
					catch (Exception e) {
						SsoLogger.logWarning("exception=" + e.toString());
					}
					
					if (!verified && !SsoConstants.debugEnabled)
						return false;
					
					// Second pass: opening the input stream forces a connection through the
					// context built with ServerKeyTrustManager. Only whether this succeeds
					// matters; the response body is not read.
					connection = (HttpsURLConnection) url.openConnection();
					connection.setSSLSocketFactory(sslContext.getSocketFactory());
					connection.setHostnameVerifier(new SSOHostnameVerifier(this));
					connection.getInputStream();
					connection.disconnect();
				} catch (SSLHandshakeException se) {
					SsoLogger.logError(se.getMessage());
					return false;
				} catch (FileNotFoundException fe) {
					// a missing page is not treated as a certificate failure
					SsoLogger.logError(fe.getMessage());
				} catch (Exception ex) {
					SsoLogger.logError(ex.getMessage());
					return false;
				} finally {
					if (connection != null) {
						connection.disconnect();
						connection = null;
					}
				}
			}

			return true;
	    }
		
		/**
		 * Runs on the UI thread. A passed check loads the host URL plus path. A failed one
		 * dismisses the loading dialog, records "SSL_VERIFY_FAIL" as a ready result and finishes.
		 * The task reference is cleared first so finishSafely does not try to cancel the task that
		 * is completing.
		 */
		protected void onSslVerified(Boolean verified) {
			if (verified) {
				loadWebUrl(serverUrl + path, parameter);
			} else {
				try {
					if(loadingDialog != null) {
						loadingDialog.dismiss();
					}
				} catch(Exception e) {
					SsoLogger.logDebug("BadToken ,e=" + e.getMessage());
				}
				
				resultCode = "SSL_VERIFY_FAIL";
				markResultReady();
				sslCheckTask = null;
				finishSafely();
	        }
		}
	}
}
