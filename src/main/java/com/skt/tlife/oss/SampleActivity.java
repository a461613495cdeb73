/*
 * A demo screen for two utilities: one button sends the typed URL to UrlShortener and shows the
 * result, and the other draws a barcode for the typed text through BarCode. onCreate inflates the
 * layout and initView binds and resets the widgets, and onClick routes the button taps.
 * onDestroy's clearUi releases the shortener and drops every view reference, so the view fields
 * are only valid between those two calls.
 */
package com.skt.tlife.oss;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.skt.common.log.Logger;
import com.skt.common.utility.UrlShortener;
import com.skt.common.utility.barcode.BarCode;
import com.skt.tlife.R;
import com.skt.tlife.dialog.UiUtil;
import com.skt.tlife.ui.base.BaseActivity;

/**
 * OSS 사용 샘플용 화면 기본 구현.
 *
 */
public class SampleActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * View references, bound in initView and set to null in clearUi.
	 */
	EditText m_etUrlShortener;
	TextView m_tvUrlShortener;
	Button   m_btUrlShortenerAction;
	EditText m_etBarcode;
	ImageView m_iBarcode;
	Button   m_btBarcodeAction;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.verbose(">> onCreate()");
		
		setContentView(R.layout.activity_sample);
		// Must follow setContentView, because findViewById searches the inflated layout.
		initView();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		clearUi();
	}

	/**
	 * 초기 화면 구성 
	 */
	private void initView() {
		Logger.verbose(">> initView()");
		
		m_etUrlShortener = findViewById(R.id.SP_ET_URLSHORTENER_INPUT);
		m_tvUrlShortener = findViewById(R.id.SP_TV_URLSHORTENER_OUTPUT);
		m_btUrlShortenerAction = findViewById(R.id.SP_BT_URLSHORTENER_ACTION);
		m_etBarcode = findViewById(R.id.SP_ET_BARCODE_INPUT);
		m_iBarcode = findViewById(R.id.SP_IV_BARCODE_IMAGE);
		m_btBarcodeAction = findViewById(R.id.SP_BT_BARCODE_ACTION);
		// The activity is the single listener for both buttons; onClick tells them apart by view
		// id.
		m_btUrlShortenerAction.setOnClickListener(this);
		m_btBarcodeAction.setOnClickListener(this);

		// The screen starts with empty inputs, no shortened text and no barcode bitmap.
		m_etUrlShortener.setText("");
		m_tvUrlShortener.setText("");
		m_etBarcode.setText("");
		m_iBarcode.invalidate();
		m_iBarcode.setImageBitmap(null);
	}

	/**
	 * 해당 화면이 소멸될때 UI 해제.
	 */
	private void clearUi() {
		Logger.verbose(">> clearUI()");

		// The shortener is released before the fields are cleared, and the barcode view has its
		// bitmap removed before its reference is dropped.
		UrlShortener.clearAllocation();
		m_etUrlShortener = null;
		m_tvUrlShortener = null;
		m_btUrlShortenerAction = null;

		m_etBarcode = null;
		if( m_iBarcode != null ){
			m_iBarcode.invalidate();
			m_iBarcode.setImageBitmap(null);
			m_iBarcode = null;
		}
		m_btBarcodeAction = null;
	}
	
	/*  ************************************************************************************************************  *
	 *  View Action
     *  ************************************************************************************************************  */
	@Override
	public void onClick(View view) {
		Logger.verbose(">> onClick()");

		if( view != null ){
			// Taps that UiUtil.isDoubleClick reports as repeats are ignored, and ids other than
			// the two buttons do nothing.
			if (!UiUtil.isDoubleClick()) {
				switch (view.getId()) {
					case R.id.SP_BT_URLSHORTENER_ACTION:
						shortenUrl();
						break;

					case R.id.SP_BT_BARCODE_ACTION:
						showBarcode();
						break;
				}
			}
		}
	}

	/**
	 * URL 단축기능
	 */
	private void shortenUrl() {
		Logger.verbose(">> functionUrlShortener()");

		// Empty input only shows a toast and sends nothing.
		if(TextUtils.isEmpty(m_etUrlShortener.getText())){
			showToast("변환 시킬 URL 넣으세요.");
		}
		else{
			final String url = m_etUrlShortener.getText().toString();
			// The no-argument Handler binds to the calling thread's looper, here the main thread,
			// so handleMessage may update the TextView directly. The result is read from the
			// "KEY_SHORT_URL" entry of the message data.
			UrlShortener.getShortenUrl(url , new Handler() {
				@Override
				public void handleMessage(Message msg) {
					String strMessage = msg.getData().getString("KEY_SHORT_URL");
					m_tvUrlShortener.setText("변환전 : " + url + "\n 변환후 : " + strMessage);
				}
			});
		}
	}

	/**
	 * 입력한 넘버로 바코드 이미지를 만든다.
	 */
	private void showBarcode() {
		Logger.verbose(">> functionBarCode()");

		// Empty input only shows a toast; otherwise the entered text is passed unchanged together
		// with the target ImageView.
		if(TextUtils.isEmpty(m_etBarcode.getText())){
			showToast("바코드 넘버를 넣으세요.");
		}
		else{
			String strTxt = m_etBarcode.getText().toString();
			BarCode.makeBarCode(m_iBarcode, strTxt);
		}
	}

	/**
	 * 토스트 메시지 
	 * 
	 * @param strMessage 보여줄 메시지 
	  */
	private void showToast(String strMessage){
		Logger.verbose(">> showToast()");
		// Shown on the base context for the long duration.
		Toast.makeText(getBaseContext(), strMessage, Toast.LENGTH_LONG).show();	
	}
}
