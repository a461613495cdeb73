/*
 * Static UI helpers for dimensions, drawables, thumbnail URLs, layout checks and text measuring.
 * They also include a double-click guard whose last-click time is shared by every caller in the
 * process.
 */
package com.skt.tlife.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.skt.common.config.AppConfig;
import com.skt.common.utility.AppUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class UiUtil {

    /**
     * Holds the elapsed-realtime milliseconds of the last click isDoubleClick accepted; it starts
     * at 0.
     */
    private static long lastClickTime = 0;

    public static int getDimenPixelSize(Context activity, int id) {
        return activity.getResources().getDimensionPixelSize(id);
    }

    public static String buildThumbnailUrl(String url, int width, int height, int crop, int quality) {

        if (TextUtils.isEmpty(url)) {
            return null;
        }

        try {
            // The whole source URL is encoded, so its own '?' and '&' stay inside the url
            // parameter instead of adding parameters.
            url = URLEncoder.encode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String clientKey = "tlife";

        String baseUrl = AppConfig.isDevServer ? "http://203.0.113.10:8080/thumbnail?url=" : "http://thumbnail.example/thumbnail?url=";

        String thumbnailUrl = baseUrl + url;
        // Width is capped at 720 and omitted when zero or negative, e.g. 1080 gives "&width=720"
        // and 0 adds nothing. Height has no cap.
        if (width > 0) {
            // width는 최대 720 px
            thumbnailUrl += "&width=" + (720 < width ? 720 : width);
        }
        if (height > 0) {
            thumbnailUrl += "&height=" + height;
        }

        // crop, quality and the client key are always appended, whatever their values.
        thumbnailUrl += "&crop=" + crop + "&quality=" + quality + "&clientKey=" + clientKey;

        return thumbnailUrl;
    }


    public static boolean isDoubleClick() {
        // A click judged a double click does not update lastClickTime. So with a 300 ms timeout,
        // clicks at 0, 200 and 400 ms give false, true and false, each measured from the first
        // click.
        if (SystemClock.elapsedRealtime() - lastClickTime <= ViewConfiguration.getDoubleTapTimeout()) {
            return true;
        }

        lastClickTime = SystemClock.elapsedRealtime();

        return false;
    }

    public static Drawable getDrawableWithBounds(Context activity, int id, int widthId, int heightId) {

        Drawable drawable = activity.getResources().getDrawable(id);

        if (drawable == null) {
            return null;
        }

        int drawableWidth = 0;
        int drawableHeight = 0;

        // A missing dimension resource is printed and leaves that side at 0.
        try {
            drawableWidth = getDimenPixelSize(activity, widthId);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            drawableHeight = getDimenPixelSize(activity, heightId);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        drawable.setBounds(0, 0, drawableWidth, drawableHeight);

        return drawable;
    }

    /**
     * 세로 길이가 가로의 140%(1.4) 이상이면 태블릿이라고 결정,
     * @param act Activity
     * @return boolean
     */
    public static boolean isTabletLayout(Activity act) {
        int width = AppUtils.getDisplayWidth(act);
        int height = AppUtils.getDisplayHeight(act);

        float rate = 1.4f;

        // Height is divided by width. For example, a 1080 by 1920 display gives about 1.78 and
        // returns true, while 1600 by 2000 gives 1.25 and returns false.
        if (rate <= height * 1.0f / width * 1.0f) {
            return true;
        }

        return false;
    }


    public static int getListViewHeight(ListView listView) {

        ListAdapter listAdapter = listView.getAdapter();

        // The list is measured without constraints, and its measured height is multiplied by the
        // item count. One divider height per item is then added, e.g. 100, 5 items and divider 2
        // give 510.
        listView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int totalHeight = listView.getMeasuredHeight() * listAdapter.getCount();

        int height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount()));

        return height;
    }

    public static boolean isActivityAlive(Activity activity) {

        // A missing window also counts as not alive.
        if (activity == null || activity.isFinishing() || activity.getWindow() == null) {
            return false;
        }

        return true;
    }

    public static int getTextWidth(int textSize, String text) {
        Paint paint = new Paint();
        Rect textBounds = new Rect();
        paint.setTextSize(textSize);
        // getTextBounds gives the tight box around the glyphs, so the width leaves out any extra
        // spacing.
        paint.getTextBounds(text, 0, text.length(), textBounds);
        int textWidth = textBounds.width();

        return textWidth;
    }
}
