/*
 * Dialog asking for a referral code in an edit text below the default message. Its positive button
 * checks the trimmed code, which must be only letters and digits and 6 to 10 characters long. A
 * failing code replaces the message with an error text, and a passing one goes to the caller's
 * TextClickListener. The dialog is not dismissed in either case.
 */
package com.skt.tlife.ui.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.skt.common.log.Logger;
import com.skt.tlife.R;

public class ReferralCodeDialog extends CommonDialog {
	private EditText codeInput;

	public ReferralCodeDialog(Activity activity) {
		super(activity);
		setupViews();
	}
	
	private void setupViews(){
		Logger.verbose(">> initUI()");
		addContentLayout(R.layout.dialog_recom_code);
		setTitle(R.string.popup_default_title);
		setMessage(R.string.popup_referral_code_msg);
		
		codeInput = (EditText) findViewById(R.id.edittext);
	}
	
	@Override
	public void setPositiveButton(int textId, final TextClickListener listener) {
		positiveButton.setText(textId);
		positiveButton.setVisibility(View.VISIBLE);
		
		positiveButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				String code = codeInput.getText().toString().trim();
				
				// For example, "ab12" fails on length, "ab-123" fails the pattern and "Ab12cd"
				// passes.
				if (!code.matches("[0-9a-zA-Z]*") || code.length() < 6|| 10 < code.length()){
					setMessage(R.string.popup_referral_code_fail_msg);
				} else {
					if( listener != null ) {
						listener.onClick(ReferralCodeDialog.this, BUTTON_POSITIVE, code);
					}
				}
			}
		});
		
		// Raised here because this binding skips bindButton, so show keeps the button panel
		// visible.
		buttonCount++;
	}
}
