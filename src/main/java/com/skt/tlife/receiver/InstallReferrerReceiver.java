/*
 * Reads the Play Store install referrer and turns it into a pending deep link: the referrer query
 * is parsed into a Bundle and handed to PageRegistry as its pending bundle. Other actions are
 * ignored.
 */
package com.skt.tlife.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.skt.common.log.Logger;
import com.skt.tlife.dialog.DeepLinkHelper;
import com.skt.tlife.manager.PageRegistry;

/**
 * 구글스토어 referrer 파라미터 수신
 *
 */
public class InstallReferrerReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		Logger.verbose(">> onReceive()");

		// google install referrer intent
		if( "com.android.vending.INSTALL_REFERRER".equals(intent.getAction()) )
		{
			Logger.debug("++ Intent.ACTION_INSTALL_REFERRER");
			try {
				Bundle bundle = intent.getExtras();

				String strParam 	= "";
				strParam = bundle.getString("referrer", "");
				Logger.debug("++ referrer : " + strParam);
				if( !TextUtils.isEmpty(strParam) ) {
					strParam = "tlife://launch?" + strParam;
					Uri uri = Uri.parse(strParam);
					Bundle sBundle = DeepLinkHelper.parseUriToBundle(uri);
					if( sBundle != null ){
						Logger.forceLog("++ bundle : " + sBundle.toString());

						// 페이지 이동용 번들 설정 
						PageRegistry.getInstance().setPendingBundle(sBundle);
					}
				}
			}
			catch (Exception e) {
				Logger.error(e);
			}	
		}
	}
}
