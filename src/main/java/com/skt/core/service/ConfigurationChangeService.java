/*
 * Unbound service that, as soon as it is created, shows a long toast telling the user the app is
 * closing because device settings changed, and then stops itself.
 */
package com.skt.core.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.widget.Toast;

import com.skt.common.log.Logger;

@SuppressLint("Registered")
public class ConfigurationChangeService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		Logger.verbose(">> ConfigurationChangeService()");

		Toast.makeText(this, "단말 설정이 변경되어 T freemium plus를 종료합니다.", Toast.LENGTH_LONG).show();
		stopSelf();
	}
}
