/*
 * Base dialog that builds its window from a layout, finds the standard title, message, button and
 * panel views by id, and can size the panel from dimension resource ids. Callers set texts, then
 * bind the positive, negative or close view to one of four listener kinds. Every binding dismisses
 * on click and then reports which button fired, adding the checkbox state, the edit text or the
 * shared selectedIndex depending on the kind. buttonCount, raised by each non-close binding, lets
 * show hide the button panel when nothing was bound. show also skips display once the owner
 * activity is no longer alive.
 */
package com.skt.tlife.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.skt.common.log.Logger;
import com.skt.common.utility.ViewUtil;
import com.skt.tlife.R;
import com.skt.tlife.dialog.UiUtil;

public class CommonDialog extends Dialog {
	
	/**
	 * Receives the checked state of checkBox, or false when no checkbox was bound.
	 */
	public interface CheckClickListener {
        void onClick(DialogInterface dialog, int which, boolean boolVal);
    }

	/**
	 * Receives selectedIndex for the positive button and 0 for the others.
	 */
	public interface IndexClickListener {
        void onClick(DialogInterface dialog, int which, int selectedIndex);
    }
	
	/**
	 * Receives the text of editText, or an empty string when the content has no edit text.
	 */
	public interface TextClickListener {
		void onClick(DialogInterface dialog, int which, String text);
    }
	
	/**
	 * Mirrors setCancelable so the back-key listeners can decide whether to dismiss.
	 */
	private boolean cancelable = true;
	
	protected TextView titleView;
	protected TextView messageView;
	protected TextView subMessageView;
	
	protected ScrollView scrollView;
		
	protected Button positiveButton;
	protected Button negativeButton;
	protected LinearLayout closeButton;

	protected CheckBox checkBox;
	protected EditText editText;
	
	protected LinearLayout contentPanel;
	private RelativeLayout topPanel;
	protected LinearLayout parentPanel;
	
	private LinearLayout buttonPanel;
		
	protected LayoutInflater inflater;
	
	/**
	 * Shared with subclasses, which update it from list taps; read by the index listener when the
	 * positive button fires.
	 */
	protected int selectedIndex = 0;
	
	/**
	 * Count of bound non-close buttons; show hides the button panel when it is 0. Subclasses that
	 * wire a button themselves raise it directly.
	 */
	protected int buttonCount;
	/**
	 * Dimension resource ids, not pixel sizes; 0, the default for the first two constructors,
	 * skips the matching sizing step.
	 */
	private int dialogWidth;
	private int contentHeight;
		
	public CommonDialog(Context context) {
		super(context, R.style.AppDialog);
		// The context must be an Activity, or the cast throws ClassCastException; show later
		// checks this owner activity.
		setOwnerActivity((Activity) context);
		setContentView(R.layout.dialog_default);
		setupViews();
	}
	
	public CommonDialog(Context context, int layoutResId) {
		super(context, R.style.AppDialog);
		setOwnerActivity((Activity) context);
		setContentView(layoutResId);
		setupViews();
	}

	public CommonDialog(Context context, int dialogWidth, int contentHeight, int layoutResId) {
		super(context, R.style.AppDialog);
		setOwnerActivity((Activity) context);
		// Stored before setupViews, which reads both fields.
		this.dialogWidth = dialogWidth;
		this.contentHeight = contentHeight;
		setContentView(layoutResId);
		setupViews();
	}
	
	private void setupViews(){
		// Full-width window whose height follows the content.
		getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		setCanceledOnTouchOutside(false);
		
		inflater = LayoutInflater.from(getContext());

		parentPanel = (LinearLayout) findViewById(R.id.parentPanel);
		
		titleView = (TextView) findViewById(R.id.alertTitle);

		contentPanel = (LinearLayout) findViewById(R.id.contentPanel);
		scrollView = (ScrollView) findViewById(R.id.scrollView);
		messageView = (TextView) findViewById(R.id.message);
		subMessageView = (TextView) findViewById(R.id.subMessage);
		buttonPanel = (LinearLayout) findViewById(R.id.buttonPanel);
		
		positiveButton = (Button) findViewById(R.id.btn_positive);
		negativeButton = (Button) findViewById(R.id.btn_negative);
		
		topPanel = (RelativeLayout) findViewById(R.id.topPanel);
		closeButton = (LinearLayout) findViewById(R.id.btn_close);
		
		if( dialogWidth > 0 ) {
			// center the dialog at the requested width, or use a small margin on narrow screens
			int width = UiUtil.getDimenPixelSize(getContext(), dialogWidth);

			DisplayMetrics displayMetrics = new DisplayMetrics();
			getWindow().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

			int displayWidth = displayMetrics.widthPixels;

			int margin10;

			// Example at 3x density: a dp360 width is 1080 px. On a 1080 px screen the margin
			// becomes dp10, 30 px, giving a 1020 px panel. On a 1440 px screen the margin is 180
			// px and the panel stays 1080 px.
			if(displayWidth <= width)
				margin10 = UiUtil.getDimenPixelSize(getContext(), R.dimen.dp10);
			else
				margin10 = (displayWidth - width) / 2;

			// The cast assumes parentPanel sits inside a RelativeLayout.
			RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) parentPanel.getLayoutParams();
			param.width = displayWidth - (margin10 * 2);
			param.setMargins(margin10, margin10, margin10, margin10);

			parentPanel.setLayoutParams(param);
		}

		if( contentHeight > 0 ) {
			// The cast assumes contentPanel sits inside a FrameLayout; its padding is cleared so
			// the fixed height is all content.
			FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) contentPanel.getLayoutParams();
			param.height = UiUtil.getDimenPixelSize(getContext(), contentHeight);

			contentPanel.setLayoutParams(param);
			contentPanel.setPadding(0, 0, 0, 0);
		}
	}
	
	@Override
	public void setTitle(CharSequence title) {
		if( titleView != null ) {
			titleView.setText(title);
		}
	}
	
	@Override
	public void setTitle(int titleId) {
		if( titleView != null ) {
			titleView.setText(titleId);
		}
	}
	
	public void setMessage(String message) {
		if( messageView != null ) {
			// message must not be null. Raw newlines become HTML line breaks because the text is
			// rendered as HTML, where plain newlines do not break lines. CDATA markers are removed
			// so they do not show as text.
			message = message.replace("\n", "<BR>");
			message = message.replace("<![CDATA[", "");
			message = message.replace("]]>", "");
			
			ViewUtil.setHtmlText(messageView, message);
			messageView.setVisibility(View.VISIBLE);
			
			if( scrollView != null ) {
				scrollView.setVisibility(View.VISIBLE);
			}
		}
	}
	
	public void setMessage(int textId) {
		// Skips the string lookup when the layout has no message view.
		if( messageView != null ) {
			setMessage(getContext().getString(textId));
		}
	}
	
	public void setSubMessage(String message, boolean pad) {
		if( subMessageView != null ) {
			message = message.replace("\n", "<BR>");
			message = message.replace("<![CDATA[", "");
			message = message.replace("]]>", "");
			
			ViewUtil.setHtmlText(subMessageView, message);
			subMessageView.setVisibility(View.VISIBLE);
			
			if( scrollView != null ) {
				scrollView.setVisibility(View.VISIBLE);
			}

			// pad frames the sub message with a background and dp30 padding on every side.
			if( pad == true ) {
				subMessageView.setBackgroundResource(R.xml.background_f9f9f9_line_e2e2e2);
				
				int margin = UiUtil.getDimenPixelSize(getContext(), R.dimen.dp30);
				subMessageView.setPadding(margin, margin, margin, margin);
			}
		}
	}
	
	public void setSubMessage(int textId, boolean pad) {
		if( subMessageView != null ) {
			setSubMessage(getContext().getString(textId), pad);
		}
	}
	
	/**
	 * The id is looked up in the whole dialog, so call this after the layout holding the checkbox
	 * has been added, or checkBox stays null.
	 */
	public void bindCheckBox(int id) {
		checkBox = (CheckBox) findViewById(id);
	}
	
	public void addContentLayout(int layoutResId) {
		// Inflating with a null parent ignores the root's layout_ attributes, so the added view
		// gets the panel's default params.
		View contentView = inflater.inflate(layoutResId, null);
		contentPanel.addView(contentView);
		
		// Re-resolved after each added layout; editText ends up as the first view with that id in
		// the dialog, or null when there is none.
		editText = (EditText) findViewById(R.id.edittext);
	}
	
	public void setPositiveButton(String title, OnClickListener listener) {
		positiveButton.setText(title);
		bindButton(positiveButton, listener);
	}
	
	public void setPositiveButton(int textId, OnClickListener listener) {
		positiveButton.setText(textId);
		bindButton(positiveButton, listener);
	}
	
	public void setPositiveButton(int textId, CheckClickListener listener) {
		positiveButton.setText(textId);
		bindButton(positiveButton, listener);
	}
	
	public void setPositiveButton(int textId, IndexClickListener listener) {
		positiveButton.setText(textId);
		bindButton(positiveButton, listener);
	}
	
	public void setPositiveButton(int textId, TextClickListener listener) {
		positiveButton.setText(textId);
		bindButton(positiveButton, listener);
	}
	
	public void setNegativeButton(String title, OnClickListener listener) {
		negativeButton.setText(title);
		bindButton(negativeButton, listener);
	}
	
	public void setNegativeButton(int textId, OnClickListener listener) {
		negativeButton.setText(textId);
		bindButton(negativeButton, listener);
	}
	
	public void setNegativeButton(int textId, CheckClickListener listener) {
		negativeButton.setText(textId);
		bindButton(negativeButton, listener);
	}
	
	public void setNegativeButton(int textId, IndexClickListener listener) {
		negativeButton.setText(textId);
		bindButton(negativeButton, listener);
	}

	public void setNegativeButton(int textId, TextClickListener listener) {
		negativeButton.setText(textId);
		bindButton(negativeButton, listener);
	}
	
	/**
	 * A null listener still closes the dialog, since bindButton dismisses before any callback.
	 */
	public void setCloseButton(OnClickListener listener) {
		bindButton(closeButton, listener);
	}
	
	public void setCloseButton(int type, OnClickListener listener) {
		setCloseButton(listener);
	}
	
	public void setCloseButton(CheckClickListener listener) {
		// The default listener only dismisses, which bindButton has already done on click.
		if( listener == null ) {
			listener = new CheckClickListener() {
				public void onClick(DialogInterface dialog, int which,
						boolean boolVal) {
					dialog.dismiss();
				}
			};
		}
		
		bindButton(closeButton, listener);
	}
	
	public void setCloseButton(IndexClickListener listener) {
		if( listener == null ) {
			listener = new IndexClickListener() {
				public void onClick(DialogInterface dialog, int which, int index) {
					dialog.dismiss();
				}
			};
		}
		
		bindButton(closeButton, listener);
	}
	
	public void setCloseButton(TextClickListener listener) {
		if( listener == null ) {
			listener = new TextClickListener() {
				public void onClick(DialogInterface dialog, int which,
						String text) {
					dialog.dismiss();
				}
			};
		}
		
		bindButton(closeButton, listener);
	}
		
	/**
	 * Makes the view visible and wires a click that first dismisses, then maps the view id to
	 * BUTTON_POSITIVE, BUTTON_NEGATIVE or, for the close view, BUTTON_NEUTRAL. A view with any
	 * other id is dismissed with no callback. Binding the same button twice counts it twice.
	 */
	protected void bindButton(final View button, final OnClickListener listener) {
		if( button != null ) {
			button.setVisibility(View.VISIBLE);
			
			ViewUtil.setClickListener(button, new View.OnClickListener() {
				public void onClick(View v) {
					dismiss();
					
					if( listener != null ) {
						if( v.getId() == R.id.btn_positive ) {
							listener.onClick(CommonDialog.this
									, DialogInterface.BUTTON_POSITIVE);
						} else if( v.getId() == R.id.btn_negative ) {
							listener.onClick(CommonDialog.this
									, DialogInterface.BUTTON_NEGATIVE);
						} else if( v.getId() == R.id.btn_close ) {
							listener.onClick(CommonDialog.this
									, DialogInterface.BUTTON_NEUTRAL);
						}
					}
				}
			});
			
			// the close button does not count toward the button panel
			if( button.getId() != R.id.btn_close ) {
				buttonCount++;
			}
		}
	}
	
	protected void bindButton(final View button, final CheckClickListener listener) {
		if( button != null ) {
			button.setVisibility(View.VISIBLE);
			
			ViewUtil.setClickListener(button, new View.OnClickListener() {
				public void onClick(View v) {
					dismiss();
					
					if( listener != null ) {
						// Read at click time, so the value reflects the box when the button is
						// pressed.
						boolean boolVal = false;
						
						if( checkBox != null ) {
							boolVal = checkBox.isChecked();
						}
						
						if( v.getId() == R.id.btn_positive ) {
							listener.onClick(CommonDialog.this
									, DialogInterface.BUTTON_POSITIVE, boolVal);
						} else if( v.getId() == R.id.btn_negative ) {
							listener.onClick(CommonDialog.this
									, DialogInterface.BUTTON_NEGATIVE, boolVal);
						} else if( v.getId() == R.id.btn_close ) {
							listener.onClick(CommonDialog.this
									, DialogInterface.BUTTON_NEUTRAL, boolVal);
						}
					}
				}
			});
			
			if( button.getId() != R.id.btn_close ) {
				buttonCount++;
			}
		}
	}
	
	protected void bindButton(final View button, final IndexClickListener listener) {
		if( button != null ) {
			button.setVisibility(View.VISIBLE);
			
			ViewUtil.setClickListener(button, new View.OnClickListener() {
				public void onClick(View v) {
					dismiss();
					
					if( listener != null ) {
						// Only the positive button carries selectedIndex; the others always send
						// 0.
						if( v.getId() == R.id.btn_positive ) {
							listener.onClick(CommonDialog.this
									, DialogInterface.BUTTON_POSITIVE, selectedIndex);
						} else if( v.getId() == R.id.btn_negative ) {
							listener.onClick(CommonDialog.this
									, DialogInterface.BUTTON_NEGATIVE, 0);
						} else if( v.getId() == R.id.btn_close ) {
							listener.onClick(CommonDialog.this
									, DialogInterface.BUTTON_NEUTRAL, 0);
						}
					}
				}
			});
			
			if( button.getId() != R.id.btn_close ) {
				buttonCount++;
			}
		}
	}

	protected void bindButton(final View button, final TextClickListener listener) {
		if( button != null ) {
			button.setVisibility(View.VISIBLE);
			
			ViewUtil.setClickListener(button, new View.OnClickListener() {
				public void onClick(View v) {
					dismiss();
					
					if( listener != null ) {
						// Read at click time; without an edit text the listener gets an empty
						// string.
						String text = "";
						
						if( editText != null ) {
							text = editText.getText().toString();
						}
						
						if( v.getId() == R.id.btn_positive ) {
							listener.onClick(CommonDialog.this
									, DialogInterface.BUTTON_POSITIVE, text);
						} else if( v.getId() == R.id.btn_negative ) {
							listener.onClick(CommonDialog.this
									, DialogInterface.BUTTON_NEGATIVE, text);
						} else if( v.getId() == R.id.btn_close ) {
							listener.onClick(CommonDialog.this
									, DialogInterface.BUTTON_NEUTRAL, text);
						}
					}
				}
			});
			
			if( button.getId() != R.id.btn_close ) {
				buttonCount++;
			}
		}
	}
	
	public void setKeyListener(final OnClickListener listener) {
		setOnKeyListener(new OnKeyListener() {
			public boolean onKey(DialogInterface dialog, int keyCode,
					KeyEvent event) {
				// On a completed back-key release this dismisses only when cancelable, but always
				// notifies the listener with BUTTON_NEUTRAL. It consumes the event so the default
				// back handling does not also run; other keys return false and pass through.
				if( keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP
						&& !event.isCanceled() ) {
					if( cancelable == true ) {
						dialog.dismiss();
					}
					
					if( listener != null ) {
						listener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
					}
					
					return true;
				}
				
				return false;
			}
		});
	}
	
	public void setKeyListener(final CheckClickListener listener) {
		setOnKeyListener(new OnKeyListener() {
			public boolean onKey(DialogInterface dialog, int keyCode,
					KeyEvent event) {
				if( keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP
						&& !event.isCanceled() ) {
					if( cancelable == true ) {
						dialog.dismiss();
					}
					
					if( listener != null ) {
						boolean boolVal = false;
						
						if( checkBox != null ) {
							boolVal = checkBox.isChecked();
						}
						
						listener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL, boolVal);
					}
					
					return true;
				}
				
				return false;
			}
		});
	}

    public void setKeyListener(final TextClickListener listener) {
        setOnKeyListener(new OnKeyListener() {
			public boolean onKey(DialogInterface dialog, int keyCode,
					KeyEvent event) {
				if( keyCode == KeyEvent.KEYCODE_BACK
						&& event.getAction() == KeyEvent.ACTION_UP
						&& !event.isCanceled() ) {
					if( cancelable == true ) {
						dialog.dismiss();
					}

					if( listener != null ) {
						String text = "";
						
						if( editText != null ) {
							text = editText.getText().toString();
						}
						
						listener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL, text);
					}

					return true;
				}

				return false;
			}
		});
    }
	
	@Override
	public void setCancelable(boolean flag) {
		super.setCancelable(flag);
		
		// Mirrored after the platform call so the key listeners see the same value.
		cancelable = flag;
	}

	@Override
	public void show() {
		// A visible checkbox gets dp15 of bottom padding under the content; only the bottom
		// changes, so repeated calls set the same value.
		if( checkBox != null && checkBox.getVisibility() == View.VISIBLE ) {
			contentPanel.setPadding(
					contentPanel.getPaddingLeft()
					, contentPanel.getPaddingTop()
					, contentPanel.getPaddingRight()
					, UiUtil.getDimenPixelSize(getContext(), R.dimen.dp15));
		}
		
		// hide the button panel when no button was bound
		if( buttonCount == 0 && buttonPanel != null ) {
			buttonPanel.setVisibility(View.GONE);
		}
		
		// Skips display when UiUtil.isActivityAlive reports false for the owner activity.
		if( !UiUtil.isActivityAlive(getOwnerActivity()) ) {
			return;
		}
		
		try {
			// Exceptions from showing the window are logged instead of thrown.
			super.show();
		} catch( Exception e ) {
			Logger.error(e);
		}
	}
	
}
