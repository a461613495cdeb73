/*
 * Reads the current clipboard text. From Honeycomb on it uses the ClipData API, and below that the
 * older text ClipboardManager. Any failure, such as an empty clipboard or a clip with no text, is
 * logged and yields an empty string.
 */
package com.skt.tlife.dialog;

import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.Context;

import com.skt.common.log.Logger;
import com.skt.common.utility.DeviceInfo;

public class ClipboardHelper {

    @TargetApi(11)
    public static String getClipboardText(Context context) {
        String clipboardText = "";
        try {
            if (DeviceInfo.getApiLevelNumber() >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipdata = clipboard.getPrimaryClip();
                int itemCount = clipdata.getItemCount();
                // With several items the last one is read. With none, index 0 is requested and the
                // exception falls to the catch below.
                CharSequence clipStr = clipdata.getItemAt(itemCount > 0 ? itemCount - 1 : 0).getText();
                clipboardText = clipStr.toString();
            } else {
                android.text.ClipboardManager clipboard = (android.text.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboardText = clipboard.getText().toString();
            }
        } catch (Exception e) {
            Logger.error(e);
        }
        return clipboardText;
    }
}
