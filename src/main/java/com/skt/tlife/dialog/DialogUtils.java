/*
 * Shows the app's modal dialogs (messages, confirmations, yes/no choices, lists, progress, login,
 * payment and error popups) through static helpers, and tracks one shared "current" dialog. Almost
 * every show method first passes through canShowDialog. That check rejects a dead activity and
 * dismisses the dialog held in currentDialog. The method then builds a CommonDialog or subclass,
 * wires the caller's listener to its buttons, shows it and stores it back in currentDialog. The
 * result is that a new popup normally replaces the previous one. Error handling runs
 * showServerError into showResponseErrorMsg, which picks a title and message from the
 * ServiceResult and the ErrorUtil lookups, then shows them through showConfirmWithTitle.
 */
package com.skt.tlife.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.skt.common.config.AppConfig;
import com.skt.common.log.Logger;
import com.skt.common.utility.DateUtil;
import com.skt.common.utility.FormatUtils;
import com.skt.common.utility.ViewUtil;
import com.skt.core.errorcode.ErrorInfo;
import com.skt.core.errorcode.ErrorUtil;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.experttest.NumberValidator;
import com.skt.core.serverinterface.data.common.CommonBeCpnObInfo;
import com.skt.core.serverinterface.data.main.mkt.MarketingViewData;
import com.skt.tlife.R;
import com.skt.tlife.analytics.AnalyticsTracker;
import com.skt.tlife.manager.ActivityStack;
import com.skt.tlife.ui.args.ImageManager;
import com.skt.tlife.ui.base.BaseActivity;
import com.skt.tlife.ui.dialog.ChallengeDialog;
import com.skt.tlife.ui.dialog.CommonDialog;
import com.skt.tlife.ui.dialog.ListDialog;
import com.skt.tlife.ui.dialog.MarketingPopupDialog;
import com.skt.tlife.ui.dialog.ReferralCodeDialog;

import java.util.List;

/**
 * Dialog Utility Class
 * <br>
 * 확인/취소 형식의 간단한 다이얼로그 표현을 위해서 사용한다.
 */
public class DialogUtils {
	/**
	 * The single dialog slot shared by all helpers. Most show methods overwrite it after show(),
	 * and canShowDialog dismisses whatever it holds before the next one appears. showProgress and
	 * showConfirmWithDismissFlag leave it untouched, so their dialogs are not replaced
	 * automatically.
	 */
	public static Dialog currentDialog = null;
	
	/**
	 * Default guard used by nearly every show method. It returns false for an activity that UiUtil
	 * reports as not alive, and otherwise dismisses the current dialog so the new one replaces it.
	 */
	public static boolean canShowDialog (Activity activity) {
		return canShowDialogAndDismiss(activity, true);
	}
	
	/**
	 * Returns false without side effects when the activity is not alive. When isDismiss is true
	 * and the activity is alive, it also closes the dialog in currentDialog, but it does not clear
	 * the field.
	 */
	public static boolean canShowDialogAndDismiss (Activity activity, boolean isDismiss ) {
		if ( !UiUtil.isActivityAlive(activity) )
			return false;
		
		if ( isDismiss ) {
			dismissCurrentDialog();
		}
		
		return true;
	}
	
	/**
	 * Dismisses but keeps the reference, so currentDialog may still point to a closed dialog.
	 * Later calls are harmless because dismissDialog checks isShowing first.
	 */
	public static void dismissCurrentDialog () {
		dismissDialog(currentDialog);
	}
	
	/**
	 * Does nothing for null or non-showing dialogs. Any exception thrown by dismiss() is
	 * discarded, so callers continue even if the window can no longer be removed.
	 */
	public static void dismissDialog(final Dialog dialog) {
		if (dialog != null && dialog.isShowing()) {
			try {
				dialog.dismiss();
			} catch ( Exception e ) {
			}
		}
	}
	
	/**
	 * Plain setter for the shared slot. Passing null makes the next canShowDialog dismiss nothing.
	 */
	public static void setCurrentDialog(Dialog currentDialog) {
		DialogUtils.currentDialog = currentDialog;
	}
	
	/**
	 * Informational popup with the default title and a single OK button that only dismisses.
	 * Returns null when the activity cannot show dialogs, otherwise the shown dialog, which also
	 * becomes currentDialog.
	 */
	public static Dialog showMessage (Activity activity, String message) {
		if ( !canShowDialog(activity) )
			return null;
		
		CommonDialog dialog = new CommonDialog(activity);
		dialog.setTitle(activity.getApplicationContext().getString(R.string.popup_default_title));
		dialog.setMessage(message);
		dialog.setPositiveButton(activity.getApplicationContext().getString(android.R.string.ok), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		// The close button is given an empty listener, so no caller code runs when it is pressed.
		dialog.setCloseButton(R.string.empty_name, new DialogInterface.OnClickListener() {				
			@Override
			public void onClick(DialogInterface dialog, int which) {}
		});
		dialog.show();
		setCurrentDialog(dialog);
		return dialog;
	}
	
	/**
	 * Resolves the string resource and delegates to showMessage. The first guard already dismisses
	 * the current dialog, so the second guard inside showMessage finds nothing showing.
	 */
	public static Dialog showMessageById (Activity activity, int messageId) {
		if ( !canShowDialog(activity) )
			return null;
		
		return showMessage(activity, activity.getApplicationContext().getString(messageId));
	}
	
	/**
	 * Same as showMessage but with a caller-supplied title instead of the default one.
	 */
	public static Dialog showMessageWithTitle (Activity activity, String title, String message) {
		if ( !canShowDialog(activity) )
			return null;
		
		CommonDialog dialog = new CommonDialog(activity);
		dialog.setTitle(title);
		dialog.setMessage(message);
		dialog.setPositiveButton(activity.getApplicationContext().getString(android.R.string.ok), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		dialog.setCloseButton(R.string.empty_name, new DialogInterface.OnClickListener() {				
			@Override
			public void onClick(DialogInterface dialog, int which) {}
		});
		dialog.show();
		setCurrentDialog(dialog);
		return dialog;
	}
	
	/**
	 * Resolves both resources through the application context and delegates to
	 * showMessageWithTitle.
	 */
	public static Dialog showMessageWithTitleById (Activity activity, int titleId, int messageId) {
		if ( !canShowDialog(activity) )
			return null;
		
		return showMessageWithTitle(activity, activity.getApplicationContext().getString(titleId), activity.getApplicationContext().getString(messageId));
	}
	
	/**
	 * Shared body of the confirm helpers. One listener receives the OK button, the close button
	 * and key events, so the caller tells them apart by the "which" value CommonDialog passes.
	 * Only when setCurrentDialogFlag is true is the dialog registered as current.
	 */
	private static Dialog showMessageInternal (Activity activity, String message, boolean setCurrentDialogFlag, DialogInterface.OnClickListener listener) {
		if ( !canShowDialog(activity) )
			return null;
		
		CommonDialog dialog = new CommonDialog(activity);
		dialog.setTitle(R.string.popup_default_title);
		dialog.setMessage(message);
		dialog.setPositiveButton(android.R.string.ok, listener);
		dialog.setCloseButton(listener);
		// Wiring the key listener lets the caller observe key presses (for example back) through
		// the same listener as the buttons.
		dialog.setKeyListener(listener);
		dialog.show();
		
		// When false, the dialog stays out of the shared slot, so a later helper call will not
		// dismiss it.
		if ( setCurrentDialogFlag )
			setCurrentDialog(dialog);
		
		return dialog;
	}
	
	/**
	 * Registers the dialog as current, so the next guarded show call closes it.
	 */
	public static Dialog showConfirm (Activity activity, String message, DialogInterface.OnClickListener listener) {
		return showMessageInternal(activity, message, true, listener);
	}
	
	public static Dialog showConfirmById (Activity activity, int messageId, DialogInterface.OnClickListener listener) {
		if ( !canShowDialog(activity) )
			return null;
		
		 return showConfirm(activity, activity.getApplicationContext().getString(messageId), listener);
	}
	
	/**
	 * Skips dismissing the dialog that is currently showing and clears the slot first. Trace: with
	 * popup A showing, currentDialog becomes null, showConfirm's own guard then dismisses nothing,
	 * and the new confirm is stored. A stays on screen beneath it and is no longer tracked.
	 */
	public static Dialog showConfirmIfNotDismissing (Activity activity, int messageId, DialogInterface.OnClickListener listener) {
		if ( !canShowDialogAndDismiss(activity, false) )
			return null;
		
		setCurrentDialog(null);
		 return showConfirm(activity, activity.getApplicationContext().getString(messageId), listener);
	}
	
	/**
	 * Dismisses the current dialog like the others, but the new confirm is not stored in
	 * currentDialog and so survives later show calls.
	 */
	public static Dialog showConfirmWithDismissFlag (Activity activity, int messageId, DialogInterface.OnClickListener listener) {
		if ( !canShowDialog(activity) )
			return null;
		
		 return showMessageInternal(activity, activity.getApplicationContext().getString(messageId), false, listener);
	}
	
	/**
	 * Titled confirm with OK, close and key events all routed to one listener, stored as current.
	 */
	public static Dialog showConfirmWithTitle (Activity activity, String title, String message, DialogInterface.OnClickListener listener) {
		if ( !canShowDialog(activity) )
			return null;
		
		CommonDialog dialog = new CommonDialog(activity);
		dialog.setTitle(title);
		dialog.setMessage(message);
		dialog.setPositiveButton(android.R.string.ok, listener);
		dialog.setCloseButton(listener);
		dialog.setKeyListener(listener);
		dialog.show();
		
		setCurrentDialog(dialog);
		
		return dialog;
	}
	
	/**
	 * Builds on showConfirmWithButton, using the platform OK text as the positive label.
	 */
	public static Dialog showConfirmWithTitleById (Activity activity, int titleId, int messageId, DialogInterface.OnClickListener listener) {
		if ( !canShowDialog(activity) )
			return null;
		
		 return showConfirmWithButton(activity
				 , activity.getApplicationContext().getString(titleId), activity.getApplicationContext().getString(messageId), activity.getApplicationContext().getString(android.R.string.ok), listener);
	}
	
	/**
	 * Confirm whose single positive button shows caller text. Close and key events go to the same
	 * listener.
	 */
	public static Dialog showConfirmWithButton (Activity activity, String title, String message,
			String positiveButton, DialogInterface.OnClickListener listener) {
		if ( !canShowDialog(activity) )
			return null;

		CommonDialog dialog = new CommonDialog(activity);
		dialog.setTitle(title);
		dialog.setMessage(message);
		dialog.setPositiveButton(positiveButton, listener);
		dialog.setCloseButton(listener);
		dialog.setKeyListener(listener);
		dialog.show();
		
		setCurrentDialog(dialog);
		
		return dialog;
	}
	
	public static Dialog showConfirmWithButtonById(Activity activity, int titleId,
			int messageId, int positiveButtonTextId, DialogInterface.OnClickListener listener) {
		if ( !canShowDialog(activity) )
			return null;
		

		return showConfirmWithButton(activity
				, activity.getApplicationContext().getString(titleId), activity.getApplicationContext().getString(messageId), activity.getApplicationContext().getString(positiveButtonTextId), listener);
	}
	
	public static Dialog showConfirmWithNegativeById(Activity activity,
			int titleId, int messageId, int negativeButtonMessageId, DialogInterface.OnClickListener listener) {
		if ( !canShowDialog(activity) )
			return null;

		return showConfirmWithNegative(activity
				, activity.getApplicationContext().getString(titleId), activity.getApplicationContext().getString(messageId), activity.getApplicationContext().getString(negativeButtonMessageId), listener);
	}
	
	/**
	 * Despite its name, negativeButtonMessage is shown as a sub-message (the second setSubMessage
	 * argument is false). The only button added is OK.
	 */
	public static Dialog showConfirmWithNegative(Activity activity, String title,
			String message, String negativeButtonMessage, DialogInterface.OnClickListener listener) {
		if ( !canShowDialog(activity) )
			return null;

		CommonDialog dialog = new CommonDialog(activity);
		dialog.setTitle(title);
		dialog.setMessage(message);
		dialog.setSubMessage(negativeButtonMessage, false);
		dialog.setPositiveButton(android.R.string.ok, listener);
		dialog.setCloseButton(listener);
		dialog.setKeyListener(listener);
		dialog.show();

		setCurrentDialog(dialog);

		return dialog;
	}

	/**
	 * Two-button choice with platform-independent yes/no labels from app resources. Positive,
	 * negative and close all report to one listener.
	 */
	public static Dialog showYesNoWithTitle(Activity activity, String title,
			String message, boolean cancelable, DialogInterface.OnClickListener listener) {
		if (!canShowDialog(activity))
			return null;

		CommonDialog dialog = new CommonDialog(activity);
		dialog.setTitle(title);
		dialog.setMessage(message);
		dialog.setPositiveButton(R.string.popup_button_yes, listener);
		dialog.setNegativeButton(R.string.popup_button_no, listener);
		dialog.setCloseButton(listener);
		// When cancelable is false, no key listener is attached either. Key presses are then not
		// forwarded to the caller at all.
		dialog.setCancelable(cancelable);
		if (cancelable)
			dialog.setKeyListener(listener);
		dialog.show();

		setCurrentDialog(dialog);

		return dialog;
	}
	
	/**
	 * Shortcut for a cancelable titled yes/no dialog.
	 */
	public static Dialog showYesNoWithTitleDefault(Activity activity, String title,
			String message, DialogInterface.OnClickListener listener) {
		return showYesNoWithTitle(activity, title, message, true, listener);
	}
	
	/**
	 * Same as showYesNoWithTitle but with the default popup title.
	 */
	public static Dialog showYesNo(Activity activity, String message, boolean cancelable, DialogInterface.OnClickListener listener) {
		if ( !canShowDialog(activity) )
			return null;
		
		CommonDialog dialog = new CommonDialog(activity);
		dialog.setTitle(activity.getApplicationContext().getString(R.string.popup_default_title));
		dialog.setMessage(message);
		dialog.setPositiveButton(R.string.popup_button_yes, listener);
		dialog.setNegativeButton(R.string.popup_button_no, listener);
		dialog.setCloseButton(listener);
		dialog.setCancelable(cancelable);
		if ( cancelable )
			dialog.setKeyListener(listener);
		dialog.show();
		
		setCurrentDialog(dialog);
		
		return dialog;
	}
	
	/**
	 * Cancelable variant of showYesNo.
	 */
	public static Dialog showYesNoDefault(Activity activity, String message, DialogInterface.OnClickListener listener) {
		return showYesNo(activity, message, true, listener);
	}

	/**
	 * Resolves title and message resources and always passes cancelable = true.
	 */
	public static Dialog showYesNoWithTitleById(Activity activity, int titleId,
			int messageId, DialogInterface.OnClickListener listener) {
		if ( !canShowDialog(activity) )
			return null;
		
		 return showYesNoWithTitle(activity, activity.getApplicationContext().getString(titleId), activity.getApplicationContext().getString(messageId), true, listener);
	}
	
	/**
	 * Like showYesNoWithTitleById but lets the caller choose whether the dialog can be cancelled.
	 */
	public static Dialog showYesNoWithTitleByIdFlag(Activity activity, int titleId,
			int messageId, boolean cancelable, DialogInterface.OnClickListener listener) {
		if ( !canShowDialog(activity) )
			return null;
		
		 return showYesNoWithTitle(activity, activity.getApplicationContext().getString(titleId), activity.getApplicationContext().getString(messageId), cancelable, listener);
	}

	/**
	 * Yes/no dialog with custom labels. An empty or null label falls back to the resource text;
	 * for example, yesTitle "" yields the popup_button_yes string.
	 */
	public static Dialog showCustomButtons(Activity activity, String title,
			String msg, String yesTitle, String noTitle, boolean cancelable, DialogInterface.OnClickListener listener) {
		if ( !canShowDialog(activity) )
			return null;

		CommonDialog dialog = new CommonDialog(activity);
		dialog.setTitle(title);
		dialog.setMessage(msg);

		// The fallback applies to each label independently, so one custom label and one default
		// label can be mixed.
		dialog.setPositiveButton((TextUtils.isEmpty(yesTitle) ? activity.getApplicationContext().getString(R.string.popup_button_yes) : yesTitle)
				, listener);
		dialog.setNegativeButton((TextUtils.isEmpty(noTitle) ? activity.getApplicationContext().getString(R.string.popup_button_no) : noTitle)
				, listener);
		dialog.setCloseButton(listener);
		dialog.setCancelable(cancelable);
		if ( cancelable )
			dialog.setKeyListener(listener);
		dialog.show();

		setCurrentDialog(dialog);

		return dialog;
	}
	
	/**
	 * Cancelable shortcut for showCustomButtons.
	 */
	public static Dialog showCustomButtonsDefault(Activity activity, String title,
			String msg, String yesTitle, String noTitle, DialogInterface.OnClickListener listener) {
		return showCustomButtons(activity, title, msg, yesTitle, noTitle, true, listener);
	}

	/**
	 * Title, message, sub-message and two custom-labelled buttons. Unlike the other builders it
	 * attaches no key listener and never calls setCancelable, leaving CommonDialog's own default
	 * in place. Labels are used as given, with no empty-string fallback.
	 */
	public static Dialog showFiveButtonDialog(Activity activity, String title,
			String msg, String subMsg
			, String yesTitle, String noTitle, DialogInterface.OnClickListener listener) {
		if ( !canShowDialog(activity) )
			return null;

		CommonDialog dialog = new CommonDialog(activity);
		dialog.setTitle(title);
		dialog.setMessage(msg);
		dialog.setSubMessage(subMsg, false);
		dialog.setPositiveButton(yesTitle, listener);
		dialog.setNegativeButton(noTitle, listener);
		dialog.setCloseButton(listener);
		dialog.show();

		setCurrentDialog(dialog);

		return dialog;
	}

	/**
	 * All four strings come from resources, and the dialog is always cancelable.
	 */
	public static Dialog showCustomButtonsById(Activity activity, int titleId,
			int msgId, int yesTitleId, int noTitleId, DialogInterface.OnClickListener listener) {
		if ( !canShowDialog(activity) )
			return null;
		
		 return showCustomButtons(
				 activity, 
				 activity.getApplicationContext().getString(titleId), 
				 activity.getApplicationContext().getString(msgId), 
				 activity.getApplicationContext().getString(yesTitleId), 
				 activity.getApplicationContext().getString(noTitleId), 
				 true, 
				 listener);
	}

	/**
	 * Yes/no dialog that adds a sub-message under the main text. It is always cancelable with key
	 * events forwarded.
	 */
	public static Dialog showChoice(Activity activity, String title, String msg,
			String subMessage, DialogInterface.OnClickListener listener) {
		if ( !canShowDialog(activity) )
			return null;
		
		CommonDialog dialog = new CommonDialog(activity);
		dialog.setTitle(title);
		dialog.setMessage(msg);
		dialog.setSubMessage(subMessage, false);
		dialog.setPositiveButton(R.string.popup_button_yes, listener);
		dialog.setNegativeButton(R.string.popup_button_no, listener);
		dialog.setCloseButton(listener);
		dialog.setCancelable(true);
		dialog.setKeyListener(listener);
		dialog.show();
		
		setCurrentDialog(dialog);
		
		return dialog;
	}
	
	/**
	 * Resolves four resources and delegates to showChoice.
	 */
	public static Dialog showChoiceById(Activity activity, int titleId, int msgId, int subMessageId, DialogInterface.OnClickListener listener) {
		if ( !canShowDialog(activity) )
			return null;
		

		return showChoice(activity
				, activity.getApplicationContext().getString(titleId), activity.getApplicationContext().getString(msgId), activity.getApplicationContext().getString(subMessageId), listener);
	}
	
	/**
	 * Spinner overlay using the TransDialog style and the dialog_progress layout. It neither
	 * dismisses nor replaces currentDialog, so it can sit on top of a tracked popup. The caller
	 * owns the returned dialog and must dismiss it. A cancel listener is attached only when one is
	 * supplied.
	 */
	public static Dialog showProgress(Activity activity, boolean cancelable, DialogInterface.OnCancelListener listener) {
		if ( !canShowDialogAndDismiss(activity, false) )
			return null;
		
		Dialog dialog = new Dialog(activity, R.style.TransDialog);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCancelable(cancelable);
		dialog.setOwnerActivity(activity);
		dialog.setContentView(R.layout.dialog_progress);
		if ( listener != null )
			dialog.setOnCancelListener(listener);
		dialog.show();
		return dialog;
	}


	/**
	 * List dialog built from an array resource, with selectedItem marked. The IndexClickListener
	 * receives the yes/no buttons and the close button, so the chosen index reaches the caller
	 * through it.
	 */
	public static Dialog showSingleChoice(Activity activity, String title, int itemsId,
	                                      int selectedItem, CommonDialog.IndexClickListener listener) {
		if ( !canShowDialog(activity) )
			return null;

		ListDialog dialog = new ListDialog(activity);
		dialog.setTitle(title);
		dialog.showList(itemsId, selectedItem);
		dialog.setPositiveButton(android.R.string.yes, listener);
		dialog.setNegativeButton(android.R.string.no, listener);
		dialog.setCloseButton(listener);
		dialog.show();

		setCurrentDialog(dialog);
		return dialog;
	}

	/**
	 * Resolves the title resource and delegates to showSingleChoice.
	 */
	public static Dialog showSingleChoiceById(Activity activity, int titleId, int itemsId,
			int selectedItem, CommonDialog.IndexClickListener listener) {
		if ( !canShowDialog(activity) )
			return null;

		return showSingleChoice(activity, activity.getApplicationContext().getString(titleId), itemsId, selectedItem, listener);
	}

	/**
	 * Challenge popup whose message depends on the ticket count. The same listener handles the
	 * ticket option, the list items and the close button. No yes/no buttons are added.
	 */
	public static Dialog showMissionChallenge(Activity activity, int ticketCount,
	                                           String[] items, CommonDialog.IndexClickListener listener) {
		Logger.verbose(">> showMissionChallenge()");
		if (!canShowDialog(activity))
			return null;
		
		ChallengeDialog dialog = new ChallengeDialog(activity);
		// Both branches set the same title. Only the message differs: a count of 0 or below uses
		// the p12 text, and any positive count uses p24.
		if ( ticketCount <= 0 ) {
			dialog.setTitle(R.string.popup_title_confirm);
			dialog.setMessage(R.string.popup_message_be_de_p12);
		} else {
			dialog.setTitle(R.string.popup_title_confirm);
			dialog.setMessage(R.string.popup_message_be_de_p24);
		}
		dialog.showTicketOption(ticketCount, listener);
		dialog.showList(items, listener);
		dialog.setCloseButton(listener);
		dialog.show();
		
		setCurrentDialog(dialog);
		
		return dialog;
	}

	/**
	 * Like showSingleChoice but takes items as a String array and the title as a resource id.
	 */
	public static Dialog showListChoice(Activity activity, int titleId, String[] items, int selectedItem,
	                                    CommonDialog.IndexClickListener listener) {
		if (!canShowDialog(activity) )
			return null;

		ListDialog dialog = new ListDialog(activity);
		dialog.setTitle(titleId);
		dialog.showList(items, selectedItem);
		dialog.setPositiveButton(android.R.string.yes, listener);
		dialog.setNegativeButton(android.R.string.no, listener);
		dialog.setCloseButton(listener);
		dialog.show();

		setCurrentDialog(dialog);
		return dialog;
	}
	
	/**
	 * Login dialog with a terms toggle, an agreement checkbox and two login buttons. The activity
	 * must be a BaseActivity, because the MDN login branch casts it to show a toast.
	 */
	public static Dialog showTlifeLogin(Activity activity, final CommonDialog.CheckClickListener listener) {
		Logger.verbose(">> showTlifeLogin()");
		if ( !canShowDialog(activity) )
			return null;
		
		final CommonDialog dialog = new CommonDialog(activity);
		dialog.addContentLayout(R.layout.dialog_tlife_login);
		dialog.setTitle(R.string.popup_tlife_login_title);
        TextView descriptionTV = (TextView) dialog.findViewById(R.id.descriptionTV);
        LinearLayout mdnBoxLL = (LinearLayout) dialog.findViewById(R.id.mdnBoxLL);
        LinearLayout tidBoxLL = (LinearLayout) dialog.findViewById(R.id.tidBoxLL);
        TextView tidLoginTV = (TextView) dialog.findViewById(R.id.tidLoginTV);
        // When MDN login is disabled in AppConfig, the description and the MDN box are hidden
        // entirely.
        descriptionTV.setVisibility(AppConfig.mdnLoginEnabled ? View.VISIBLE : View.GONE);
        mdnBoxLL.setVisibility(AppConfig.mdnLoginEnabled ? View.VISIBLE : View.GONE);


        // With MDN login off, the remaining TID box is restyled: 14dp text, 20dp bottom padding
        // and no background. This lets it stand alone.
        if ( !AppConfig.mdnLoginEnabled ) {
        	tidLoginTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiUtil.getDimenPixelSize(activity, R.dimen.dp14));
        	tidBoxLL.setPadding(0, 0, 0, UiUtil.getDimenPixelSize(activity, R.dimen.dp20));
        	tidBoxLL.setBackgroundDrawable(null);
        }

        final CheckedTextView termsCTV = (CheckedTextView) dialog.findViewById(R.id.termsCTV);
        final View termsListV = dialog.findViewById(R.id.termsListV);
        final TextView termsDetailTV = (TextView) dialog.findViewById(R.id.termsDetailTV);
		final CheckBox checkbox= (CheckBox) dialog.findViewById(R.id.checkbox);
		Button mdnLoginBT = (Button) dialog.findViewById(R.id.mdnLoginBT);
		Button tidLoginBT = (Button) dialog.findViewById(R.id.tidLoginBT);

		// Final alias so the anonymous listener can dismiss the dialog and pass it to the caller.
		final CommonDialog loginDialog = dialog;
		
		View.OnClickListener clickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Every branch reports the current checkbox state to the caller along with the
				// clicked view id.
				switch ( v.getId() ) {
				// Toggling the terms row shows or hides both the terms list and the terms detail
				// together, then notifies the caller.
				case R.id.termsCTV:
					termsCTV.toggle();
					termsListV.setVisibility(termsCTV.isChecked() ? View.VISIBLE : View.GONE);
					termsDetailTV.setVisibility(termsCTV.isChecked() ? View.VISIBLE : View.GONE);
					if ( listener != null )
						listener.onClick(loginDialog, v.getId(), checkbox.isChecked());
					break;
					
				case R.id.checkbox:
					if ( listener != null )
						listener.onClick(loginDialog, v.getId(), checkbox.isChecked());
					break;
				case R.id.mdnLoginBT:
                    // MDN login is refused until the agreement box is checked. A toast is shown
                    // and the dialog stays open without notifying the caller. TID login below has
                    // no such requirement.
                    if ( !checkbox.isChecked() ) {
                        ((BaseActivity)activity).showToastById(R.string.toast_mdn_login_guide_check_msg);
                        return;
                    }
                    loginDialog.dismiss();
                    if ( listener != null )
                        listener.onClick(loginDialog, v.getId(), checkbox.isChecked());
                    break;
				case R.id.tidLoginBT:
					loginDialog.dismiss();
					if ( listener != null )
						listener.onClick(loginDialog, v.getId(), checkbox.isChecked());
					break;
				}
				
			}
		};
		// 약관
		termsCTV.setOnClickListener(clickListener);
		// 로그인 버튼
		mdnLoginBT.setOnClickListener(clickListener);
		tidLoginBT.setOnClickListener(clickListener);
		// 동의
		checkbox.setOnClickListener(clickListener);
		// Tells CommonDialog which checkbox to associate with the dialog, before the close and key
		// listeners are wired.
		dialog.bindCheckBox(R.id.checkbox);

		dialog.setCloseButton(listener);
		dialog.setKeyListener(listener);
		dialog.show();
		
		setCurrentDialog(dialog);
		
		return dialog;
	}

    /**
     * Logout confirmation with a checkbox from dialog_logout bound through bindCheckBox. The
     * CheckClickListener receives yes, no, close and key events.
     */
    public static Dialog showLogout(Activity activity, final CommonDialog.CheckClickListener listener) {
		Logger.verbose(">> showLogout()");
		if ( !canShowDialog(activity) )
			return null;
		
		CommonDialog dialog = new CommonDialog(activity);
		dialog.addContentLayout(R.layout.dialog_logout);
		dialog.setTitle(R.string.popup_logout_title);
		dialog.setMessage(R.string.popup_logout_msg);
		dialog.setCloseButton(listener);
		dialog.bindCheckBox(R.id.checkbox);
		dialog.setPositiveButton(R.string.popup_button_yes, listener);
		dialog.setNegativeButton(R.string.popup_button_no, listener);
		dialog.setKeyListener(listener);
		dialog.show();
		
		setCurrentDialog(dialog);
		
		return dialog;
	}

	/**
	 * Shows a message formatted with ticketCount and a banner. The banner image is loaded only
	 * when strImgRep is non-empty. Otherwise the layout's own banner background stays.
	 */
	public static Dialog showTicketChargeStation(Activity activity, int ticketCount, final String strImgRep, final DialogInterface.OnClickListener listener) {
		Logger.verbose(">> showTicketChargStation()");
		if ( !canShowDialog(activity) )
			return null;
		
		final CommonDialog dialog = new CommonDialog(activity);
		dialog.addContentLayout(R.layout.dialog_ticket_charg);
		dialog.setTitle(R.string.popup_default_title);

		LinearLayout contentPanelLL = (LinearLayout)(dialog.findViewById(R.id.contentPanel));
        // Top padding comes from popup_middle_margin_top and bottom padding is 15dp. Horizontal
        // padding is cleared.
        contentPanelLL.setPadding(0, UiUtil.getDimenPixelSize(activity, R.dimen.popup_middle_margin_top), 0, UiUtil.getDimenPixelSize(activity, R.dimen.dp15));

		TextView msgTV = (TextView) dialog.findViewById(R.id.msgTV);
		ViewUtil.setHtmlText(msgTV, activity.getString(R.string.popup_message_be_de_p55, ticketCount));

		ImageView bannerIV = (ImageView) dialog.findViewById(R.id.bannerIV);
        if (!TextUtils.isEmpty(strImgRep)) {
        	// The background is made transparent before loading, so the fitted image is not drawn
        	// over the layout's default banner background.
        	bannerIV.setBackgroundResource(R.color.color_transparent);
        	ImageManager.getInstance(activity).displayImageFitWidth(bannerIV, strImgRep);
        }
        // A banner tap dismisses the dialog first, then reports the banner's view id as the
        // "which" value. It does not report a standard button constant.
        bannerIV.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				if ( listener != null )
					listener.onClick(dialog, v.getId());
			}
		});
		dialog.setCloseButton(listener);
		dialog.setKeyListener(listener);
		dialog.show();
		
		setCurrentDialog(dialog);
		
		return dialog;		
	}

	/**
	 * Sharing choice between the SMS and Kakao buttons. The caller tells them apart by the view id
	 * passed as "which".
	 */
	public static Dialog showChoiceShareService(Activity activity, final DialogInterface.OnClickListener listener) {
		Logger.verbose(">> showChoiceShareService()");
		if ( !canShowDialog(activity) )
			return null;
		
		final CommonDialog dialog = new CommonDialog(activity);
		dialog.addContentLayout(R.layout.dialog_choice_share_service);
		dialog.setTitle(R.string.popup_choice_share_service_title);
		dialog.setMessage(R.string.popup_choice_share_service_msg);

		// Shared handler that closes the dialog before notifying, so the caller may open the next
		// screen without this popup remaining.
		View.OnClickListener clickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				if ( listener != null )
					listener.onClick(dialog, v.getId());
			}
		};

		LinearLayout smsBT = (LinearLayout) dialog.findViewById(R.id.smsBT);
		LinearLayout kakaoBT = (LinearLayout) dialog.findViewById(R.id.kakaoBT);

		smsBT.setOnClickListener(clickListener);
		kakaoBT.setOnClickListener(clickListener);
		
		dialog.setCloseButton(listener);
		dialog.setKeyListener(listener);
		dialog.show();

		setCurrentDialog(dialog);
		
		return dialog;
	}

	/**
	 * Shows the referral-code dialog. recomCode is not passed to ReferralCodeDialog here. The
	 * positive button, close and key events go to the TextClickListener.
	 */
	public static Dialog showRecomCode(Activity activity, String recomCode, CommonDialog.TextClickListener listener) {
		Logger.verbose(">> showRecomCode()");
        if ( !canShowDialog(activity) )
			return null;
		
		final ReferralCodeDialog dialog = new ReferralCodeDialog(activity);
        dialog.setCloseButton(listener);
        dialog.setPositiveButton(android.R.string.yes, listener);
		dialog.setKeyListener(listener);
		dialog.show();

		setCurrentDialog(dialog);
		
		return dialog;
	}
	
	/**
	 * Notification consent dialog built on dialog_add_radio, with title, message, sub-message and
	 * a single positive button.
	 */
	public static Dialog showWhetherNoti(Activity activity, final CommonDialog.CheckClickListener listener) {
		Logger.verbose(">> showWhetherNoti()");
		if ( !canShowDialog(activity) )
			return null;
		
		final CommonDialog dialog = new CommonDialog(activity);
		dialog.addContentLayout(R.layout.dialog_add_radio);
		dialog.setTitle(R.string.popup_whether_noti_title);
		dialog.setMessage(R.string.popup_whether_noti_msg);
		dialog.setSubMessage(R.string.popup_whether_noti_sub_msg, false);
		dialog.setCloseButton(listener);
		dialog.setPositiveButton(android.R.string.yes, listener);
		dialog.setKeyListener(listener);
		dialog.show();
		
		setCurrentDialog(dialog);

		return dialog;
	}
	
	/**
	 * Age-limit notice with a sub-message and one OK button. Close and key events report to the
	 * same listener.
	 */
	public static Dialog showLimitAge(Activity activity, final DialogInterface.OnClickListener listener) {
		Logger.verbose(">> showLimitAge()");
		if ( !canShowDialog(activity) )
			return null;
		
		final CommonDialog dialog = new CommonDialog(activity);
		dialog.setTitle(R.string.popup_default_title);
		dialog.setMessage(R.string.popup_message_be_de_p05);
		dialog.setSubMessage(R.string.popup_message_be_de_p05_sub, false);
		dialog.setPositiveButton(android.R.string.ok, listener);
		dialog.setCloseButton(listener);
		dialog.setKeyListener(listener);
		dialog.show();
		
		setCurrentDialog(dialog);
		
		return dialog;
	}

	/**
	 * Payment or coupon confirmation whose title, message, buttons and detail rows depend on type.
	 * A null beCpnObInfo returns null before the activity check, so the current dialog is not
	 * dismissed in that case.
	 */
	public static Dialog showPayment(Activity activity, CommonBeCpnObInfo beCpnObInfo,
									  int type, final CommonDialog.TextClickListener listener) {
		Logger.verbose(">> showPayment() PopupId: " + type);

		if (beCpnObInfo == null) {
			Logger.debug("-- showPayment() CommonBeCpnObInfo is null!");
			return null;
		}
		
		if ( !canShowDialog(activity) )
			return null;
		
		final CommonDialog dialog = new CommonDialog(activity);
		dialog.addContentLayout(R.layout.dialog_payment);

		int titleId, negButtonId, posButtonId;
		String msg, subMsg;
		// Defaults: confirm title, yes/no buttons, empty message and sub-message. Each type case
		// below overrides only what differs.
		msg = subMsg = "";
		negButtonId = R.string.popup_button_no;
		posButtonId = R.string.popup_button_yes;
		titleId = R.string.popup_title_confirm;
		// Holds a View visibility value: 8 equals View.GONE and 0 equals View.VISIBLE. The text
		// input is hidden unless a case sets it to 0.
		int editTextPass = 8;
		// 0이 아니면 결제수단 행을 제거한다
		int layoutPass = 0;

		final TextView msgTV = (TextView) dialog.findViewById(R.id.msgTV);

		final ImageView goodsIV = (ImageView) dialog.findViewById(R.id.goodsIV);
		final TextView goodsNmTV = (TextView) dialog.findViewById(R.id.goodsNameTV);
		final TextView goodsPriceTV = (TextView) dialog.findViewById(R.id.goodsPriceTV);
		final TextView goodsPriceLabelTV = (TextView) dialog.findViewById(R.id.goodsPriceLabelTV);
		final TextView goodsPaymentTV = (TextView) dialog.findViewById(R.id.goodsPaymentTV);
		final TextView goodsPaymentLabelTV = (TextView) dialog.findViewById(R.id.goodsPaymentLabelTV);

		TextView subMsgTV = (TextView) dialog.findViewById(R.id.cancelSubMsgTV);
		String endDayStr = "- 까지";
		String exchEndDay = "- 까지";

		EditText edittext = (EditText) dialog.findViewById(R.id.edittext);
		TableLayout detailInfoTL = (TableLayout) dialog.findViewById(R.id.detailInfoTL);
		
		// Use-by date reformatted to yyyy.MM.dd plus the 까지 suffix. If the field is empty, the "-
		// 까지" placeholder remains.
		if (!TextUtils.isEmpty(beCpnObInfo.getCpnUseEndDay()))
        	endDayStr = DateUtil.convertDateFormat(DateUtil.getPattern(10), beCpnObInfo.getCpnUseEndDay(), "yyyy.MM.dd") + " 까지";

    	// Extended date = use-by day plus prodExchgDays. A non-numeric day count is logged and
    	// treated as 0, so the extended date equals the use-by date.
    	if (!TextUtils.isEmpty(beCpnObInfo.getCpnUseEndDay())
    			&& !TextUtils.isEmpty(beCpnObInfo.getProdExchgDays())) {
    		int prodExchgDays = 0;
    		try {
    			prodExchgDays = Integer.parseInt(beCpnObInfo.getProdExchgDays());
    		} catch (Exception e) {
    			Logger.error(e);
    		}
    		exchEndDay = DateUtil.addDays(beCpnObInfo.getCpnUseEndDay(), "yyyy.MM.dd", prodExchgDays);
    		exchEndDay = exchEndDay + " 까지";
    	}

		// Cases 100, 101, 104 and default blank both dates. The price row then shows the amount
		// and the payment row shows the payment method. Case 102 keeps both computed dates. Cases
		// 105 and 106 keep only the use-by date and drop the second row.
		switch (type) {
			case 100:
				msg = activity.getString(R.string.popup_payment_cancel_msg);
				endDayStr = "";
				exchEndDay = "";
				break;
			// Cases 101 and 104 set editTextPass to 0, so the text input becomes visible. They
			// also add a sub-message.
			case 101:
				msg = activity.getString(R.string.popup_payment_my_be_03_01_p02_msg);
				subMsg = activity.getString(R.string.popup_payment_my_be_03_01_p02_sub);
				editTextPass = 0;
				endDayStr = "";
				exchEndDay = "";
				break;
			case 102:
				msg = activity.getString(R.string.popup_payment_my_be_03_01_p03_msg);
				break;
			case 104:
				msg = activity.getString(R.string.popup_payment_cancel_msg);
				subMsg = activity.getString(R.string.popup_payment_my_be_03_01_p05_sub);
				editTextPass = 0;
				endDayStr = "";
				exchEndDay = "";
				break;
			// Cases 105 and 106 switch to a single confirm button (negButtonId -1 fails the check
			// below) and set layoutPass so the payment row is removed.
			case 105:
				titleId = R.string.popup_default_title;
				msg = activity.getString(R.string.popup_payment_my_be_03_01_p06_msg);
				posButtonId = R.string.button_confirm;
				exchEndDay = "";
				layoutPass = 8;
				negButtonId = -1;
				break;
			case 106:
				titleId = R.string.popup_default_title;
				msg = activity.getString(R.string.popup_payment_my_be_03_01_p07_msg);
				posButtonId = R.string.button_confirm;
				exchEndDay = "";
				layoutPass = 8;
				negButtonId = -1;
				break;
			default:
				endDayStr = "";
				exchEndDay = "";
				break;
		}
		// Title is applied only after the switch, because cases 105 and 106 replace it.
		dialog.setTitle(titleId);

		msgTV.setText(msg);

		if (TextUtils.isEmpty(subMsg)) {
			subMsgTV.setVisibility(View.GONE);
		} else {
			subMsgTV.setVisibility(View.VISIBLE);
			subMsgTV.setText(subMsg);
		}
		// editTextPass is passed straight to setVisibility, so only 0 or 8 should reach it.
		edittext.setVisibility(editTextPass);

		int imageSize = UiUtil.getDimenPixelSize(activity, R.dimen.payment_thumnail_size);
		ImageManager.getInstance(activity).displayImageResized(goodsIV, beCpnObInfo.getCpnImgRep(), imageSize, imageSize);
		detailInfoTL.setVisibility(View.VISIBLE);
		goodsNmTV.setText(beCpnObInfo.getCpnNm());
		// An empty endDayStr means the row shows the amount, for example 15000 formatted as
		// "15,000원". A date replaces the amount and relabels the row 사용기한.
		if (TextUtils.isEmpty(endDayStr)) {
			goodsPriceTV.setText(FormatUtils.formatNumber(beCpnObInfo.getPaymentAmt()) + "원");
		} else {
			goodsPriceTV.setText(endDayStr);
			goodsPriceLabelTV.setText("사용기한");
		}

		// With the second row kept and no extended date, the payment code selects the label:
		// PR00201 shows 신용카드 and PR00202 shows 휴대폰. Any other code leaves the layout's text. An
		// extended date shows instead under the 연장될 사용기한 label.
		if (layoutPass == 0) {
			if (TextUtils.isEmpty(exchEndDay)) {
				if ("PR00201".equals(beCpnObInfo.getPaymentMeansCd())) {
					goodsPaymentTV.setText("신용카드");
				} else if ("PR00202".equals(beCpnObInfo.getPaymentMeansCd())) {
					goodsPaymentTV.setText("휴대폰");
				}
			} else {
				goodsPaymentTV.setText(exchEndDay);
				goodsPaymentLabelTV.setText("연장될 사용기한");
			}

		} else {
			// Removing the second row also hides the divider line, so no separator is left below
			// the single remaining row.
			View middleLineV = dialog.findViewById(R.id.middleLineV);
			View tableRowTowTR = dialog.findViewById(R.id.tableRowTowTR);
			detailInfoTL.removeView(tableRowTowTR);
			ViewUtil.setVisibility(middleLineV, View.GONE);

		}

		dialog.setPositiveButton(posButtonId, listener);
		// Resource ids are positive, so -1 from cases 105 and 106 skips the negative button.
		if (negButtonId > 0)
			dialog.setNegativeButton(negButtonId, listener);
		dialog.setCloseButton(listener);
		dialog.setKeyListener(listener);
		dialog.show();

		setCurrentDialog(dialog);

		return dialog;
	}

	/**
	 * Displays only the first entry of the list, which must therefore hold at least one element.
	 * The View.OnClickListener is wired only to the close button.
	 */
	public static Dialog showMarketingPopup(Activity activity, List<MarketingViewData.MarketingPopupListInfo> list, View.OnClickListener listener) {
		Logger.verbose(">> showMKTool()");
		if ( !canShowDialog(activity) )
			return null;
		
		final MarketingPopupDialog dialog = new MarketingPopupDialog(activity); 
		dialog.setOwnerActivity(activity);
		dialog.setPopupInfo(list.get(0));
		dialog.setCloseButton(listener);
		dialog.show();		
		
		setCurrentDialog(dialog);
		
		return dialog;
	}

	/**
	 * Shows a titled error confirm unless the code is a TID-type error. It may rewrite the
	 * result's code to ERR_HTTP_<status>, and the listener in showServerError then sees that
	 * rewritten code.
	 */
	public static void showResponseErrorMsg (Activity act, final ServiceResult result, final DialogInterface.OnClickListener listener) {
		Logger.verbose(">> responseErrorMsg()");
		Logger.info("error ID : " + result.getServerResult());
		Logger.info("error isFinish : " + result.getStatusCode());
		Logger.info("error SOURCE : " + result.getCategory());
		Logger.info("error code : " + result.getCode());
		Logger.info("error msg : " + result.getMessage());
		
		// TID 오류는 팝업을 띄우지 않는다.
		if ( isTidError(result.getCode()) ) {
			return;
		}
		
		String title = act.getString(R.string.popup_default_title);
		String msg;
		String errorCode = result.getCode();
		boolean isNumericErr = true;
		ErrorInfo errInfo;
		// Numeric codes are looked up by number and non-numeric ones by name. isNumericErr records
		// which lookup was used, so that later steps can parse the code again.
		if ( NumberValidator.isNumeric(errorCode) )
			errInfo = ErrorUtil.getErrorInfo(Integer.parseInt(errorCode));
		else {
			errInfo = ErrorUtil.getErrorInfoByName(errorCode);
			isNumericErr = false;
		}
		
		
		// A non-empty code from the ErrorUtil lookup becomes the dialog title. Otherwise the
		// default popup title stays.
		if (errInfo != null && !TextUtils.isEmpty(errInfo.getCode()) ) {
			title = errInfo.getCode();
		}			
        
		boolean isServerError = isServerError(errorCode);

		// The server's own message is preferred unless the code is in the isServerError list.
		// Retryable codes also get the code appended through appendErrorMessage.
		if (!TextUtils.isEmpty(result.getMessage()) && !isServerError) {
			msg =  isRetryableError(result.getCode()) ? ErrorUtil.appendErrorMessage(result.getMessage(), result.getCode()) : result.getMessage();
		} else if ( errInfo != null && !TextUtils.isEmpty(errInfo.getMessage()) ) {
			// Falls back to the lookup's message, appending the numeric code for numeric errors or
			// the code string for retryable named errors.
			msg = isNumericErr ? ErrorUtil.appendErrorCode(errInfo.getMessage(), Integer.parseInt(errorCode)) : (isRetryableError(result.getCode()) ? ErrorUtil.appendErrorMessage(errInfo.getMessage(), result.getCode()) : errInfo.getMessage());
		} else {
			// Last resort when neither source has text. Trace for code "404" with empty message
			// and no lookup hit: msg becomes the HTTP error text and the code becomes
			// ERR_HTTP_404. The parse below then fails, so appendErrorMessage adds ERR_HTTP_404.
			msg = result.getMessage();
			
			if ( isNumericErr ) {
				int statusCode = Integer.parseInt(errorCode);
				// Only numeric codes in the 400–599 range are treated as HTTP failures. Other
				// numeric codes keep the server message or the generic error_req_0001 text.
				if ( statusCode >= 400 && statusCode < 600 ) {
					msg = act.getString(R.string.popup_http_error_msg);
					
					result.setCode("ERR_HTTP_" + errorCode);
				}
			}
			
			if (TextUtils.isEmpty(msg))
				msg = act.getString(R.string.error_req_0001);
			// Numeric codes are appended as numbers. A code that cannot be parsed, including a
			// rewritten ERR_HTTP_ code, falls into the catch and is appended as text.
			try {
				msg = ErrorUtil.appendErrorCode(msg, Integer.parseInt(result.getCode()));
			} catch (Exception e) {
				msg = ErrorUtil.appendErrorMessage(msg, result.getCode()); 
			}
		}


		// The listener is attached to OK, close and key events, and the dialog becomes current.
		showConfirmWithTitle(act, title, msg, listener);
	}

	/**
	 * Shows the error for result. On confirm it logs an analytics event for four specific codes,
	 * then closes screens according to the result's status code.
	 */
	public static void showServerError (final Activity activity, final ServiceResult result) {
		showResponseErrorMsg(activity, result, new DialogInterface.OnClickListener() {				
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Analytics runs only for the positive button. Any tracking exception is logged so
				// it cannot stop the screen handling below.
				if ( Dialog.BUTTON_POSITIVE == which ) {
					try {
						String errCode = result.getCode();
						
						if ( "TLS_BNM_0001".equals(errCode) ) {
							// 미션 수행불가 안내 알림
							AnalyticsTracker.trackActionEvent(
									"미션_수행_불가_안내_알림",
									"확인",
									"-");
						} else if ( "TLS_CPN_0018".equals(errCode) ) {
							AnalyticsTracker.trackActionEvent(
									"미션_수행_불가",
									"확인",
									"-");

						} else if ( "TLS_BNM_0022".equals(errCode) ) {
							// 미션 참여 완료
							AnalyticsTracker.trackActionEvent(
									"미션_참여_완료",
									"확인",
									"-");

						} else if ( "TLS_BNM_0005".equals(errCode) ) {
							// 혜택 추가 획득 불가 알림
							AnalyticsTracker.trackActionEvent(
									"혜택_추가_획득_불가_알림",
									"확인",
									"-");

						}
					} catch ( Exception e ) {
						Logger.error(e);
					}
				}
				
				// Runs for every button or key event: status 0 finishes every activity in
				// ActivityStack, status 2 finishes only this activity, and any other value leaves
				// the screens open.
				if ( result.getStatusCode() == 0 )
					ActivityStack.getInstance().finishAll();
				else if ( result.getStatusCode() == 2 )
					activity.finish();
			}
		});
	}
	
	/**
	 * Exact-match check against three codes. null returns false.
	 */
	public static boolean isTidError (String code) {
		return "ERR_TID_9999".equals(code) || "ERR_TID_1500".equals(code)
				|| "ERR_CUS_0012".equals(code);
	}
	
	/**
	 * Codes whose server message is ignored in favour of the local lookup text. Matching is exact
	 * and case-sensitive, and null returns false.
	 */
	public static boolean isServerError (String code) {
		return "ERR_REQ_9999".equals(code)
				|| "ERR_REQ_0001".equals(code) || "ERR_REQ_0002".equals(code) || "ERR_REQ_0003".equals(code)
				|| "ERR_REQ_0101".equals(code) || "ERR_REQ_0102".equals(code)
				/* 인증 오류 */
				|| "ERR_AUTH_0001".equals(code) || "ERR_AUTH_0002".equals(code) || "ERR_AUTH_0003".equals(code) || "ERR_AUTH_0004".equals(code)
				|| "ERR_AUTH_0005".equals(code) || "ERR_AUTH_0006".equals(code) || "ERR_AUTH_0007".equals(code) || "ERR_AUTH_0008".equals(code)
				|| "ERR_AUTH_0009".equals(code) || "ERR_AUTH_0101".equals(code) || "ERR_AUTH_0102".equals(code) || "ERR_AUTH_0201".equals(code)
				|| "ERR_AUTH_0204".equals(code)
				/* 네트워크 오류 */
				|| "ERR_NET_0001".equals(code) || "ERR_NET_0002".equals(code) || "ERR_NET_0003".equals(code) || "ERR_NET_0004".equals(code)
				|| "ERR_NET_0005".equals(code);
	}
	
	/**
	 * Codes that get the code string appended to the message. Every code here is also in
	 * isServerError except none; ERR_REQ_9999 and most ERR_AUTH codes are in the server list only.
	 */
	public static boolean isRetryableError (String code) {
		return "ERR_REQ_0001".equals(code) || "ERR_REQ_0002".equals(code) || "ERR_REQ_0003".equals(code)
				|| "ERR_REQ_0101".equals(code) || "ERR_REQ_0102".equals(code)
				|| "ERR_AUTH_0101".equals(code) 
				|| "ERR_NET_0001".equals(code) || "ERR_NET_0002".equals(code) || "ERR_NET_0003".equals(code) || "ERR_NET_0004".equals(code) || "ERR_NET_0005".equals(code);
	}
}
