/*
 * Listens for storage mount-state broadcasts. On unmount, removal or eject it stores 1 under
 * "content_box_type" in the preferences store named "SHARED_PREF_NAME_SETTINGS". The one instance
 * from getInstance keeps the current receiver, so register must run before unregister has anything
 * to release. Both methods work through the Context passed in.
 */
package com.skt.tlife.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.skt.common.log.Logger;
import com.skt.common.prefs.PrefsStore;

public class MediaMountMonitor {

  /**
   * Created on the first getInstance call; later calls return the same object.
   */
  private static MediaMountMonitor instance;

  public static MediaMountMonitor getInstance() {
    if (instance == null)
      instance = new MediaMountMonitor();

    return instance;
  }

  /**
   * Replaced by each register call. Before the first register it is null, and unregister then does
   * nothing.
   */
  private MediaStateReceiver receiver;

  /**
   * Builds a filter for mount, unmount, removal, scanner and eject broadcasts and registers a new receiver
   * on every call. Registration errors are logged, not thrown, and the same instance is returned
   * for chaining.
   */
  public MediaMountMonitor register(Context context) {
    IntentFilter intentFilter = new IntentFilter(Intent.ACTION_MEDIA_MOUNTED);
    intentFilter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
    intentFilter.addAction(Intent.ACTION_MEDIA_REMOVED);
	    intentFilter.addAction(Intent.ACTION_MEDIA_SCANNER_STARTED);
	    intentFilter.addAction(Intent.ACTION_MEDIA_SCANNER_FINISHED);
    intentFilter.addAction(Intent.ACTION_MEDIA_EJECT);
    // Media broadcasts carry the storage location as a file URI in their data. A filter with
    // actions but no data scheme does not match intents that have data, so this line is what lets
    // any of them through.
    intentFilter.addDataScheme("file");

    receiver = new MediaStateReceiver();
    try {
      context.registerReceiver(receiver, intentFilter);
    } catch (Exception e) {
      Logger.error(e);
    }
    return this;
  }

  public void unregister(Context context) {
    if (receiver != null) {
      try {
        context.unregisterReceiver(receiver);
      } catch (Exception e) {
        Logger.error(e);
      }
    }
  }

  private class MediaStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
      if (intent.getAction().equals(Intent.ACTION_MEDIA_MOUNTED)) {

      }

      // Unmount, removal and eject each store 1 under the same key, so the stored value does not
      // record which of them happened.
      if (intent.getAction().equals(Intent.ACTION_MEDIA_UNMOUNTED)) {
        PrefsStore prefs = PrefsStore.getNamedInstance(context, "SHARED_PREF_NAME_SETTINGS");
        prefs.putInt("content_box_type", 1);
      }

      if (intent.getAction().equals(Intent.ACTION_MEDIA_REMOVED)) {
        PrefsStore prefs = PrefsStore.getNamedInstance(context, "SHARED_PREF_NAME_SETTINGS");
        prefs.putInt("content_box_type", 1);
      }

      if (intent.getAction().equals(Intent.ACTION_MEDIA_EJECT)) {
        PrefsStore prefs = PrefsStore.getNamedInstance(context, "SHARED_PREF_NAME_SETTINGS");
        prefs.putInt("content_box_type", 1);
      }
    }
  }
}
