/*
 * Shows the time left until an end date, as D-n plus hours, minutes and seconds, and keeps it
 * current. Every setter and the attach call go through update. update works out the remaining time
 * from the clock, writes the texts and, while time remains and the view is attached, posts the
 * tick runnable once. The tick clears its flag and calls update again, so the count keeps itself
 * going until zero or detach.
 */
package com.skt.tlife.ui.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.skt.common.utility.DateUtil;
import com.skt.tlife.R;

import java.util.Locale;

/**
 * Counts down to an end date: "D-n" while whole days remain, then the hours, minutes and seconds
 * left (with setTimerOnlyType(true) the hours run on past a day and no "D-n" is shown). The
 * display is refreshed every tick interval while the view is attached and stops at 00:00:00.
 */
public class DayTimerView extends LinearLayout {

    /** The view type of the benefit detail page, whose counter is drawn larger. */
    private static final int VIEW_TYPE_DETAIL = 110;
    /**
     * One day in milliseconds: 86,400,000.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    private final TextView dayText;
    private final View timerLayout;
    private final TextView hourText;
    private final TextView minuteText;
    private final TextView secondText;

    private boolean timerOnly;
    /**
     * Below zero means no end has been set, which shows 00:00:00 and never ticks.
     */
    private long endTime = -1;
    private int tickInterval = 1000;
    /**
     * Guards against posting a second tick while one is waiting, so repeated setter calls do not
     * speed up the count.
     */
    private boolean ticking;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            ticking = false;
            update();
        }
    };

    public DayTimerView(Context context) {
        this(context, null);
    }

    public DayTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(context);
        View dayLayout = inflater.inflate(R.layout.view_counter_d_day_animation, this, false);
        timerLayout = inflater.inflate(R.layout.view_counter_timer_animation, this, false);
        addView(dayLayout);
        addView(timerLayout);
        dayText = (TextView) dayLayout.findViewById(R.id.dDayTV);
        hourText = (TextView) timerLayout.findViewById(R.id.hourTV);
        minuteText = (TextView) timerLayout.findViewById(R.id.minuteTV);
        secondText = (TextView) timerLayout.findViewById(R.id.secondTV);
        // The view is not yet attached here, so the texts are filled but no tick is posted.
        update();
    }

    public void setViewType(int viewType) {
        float size = viewType == VIEW_TYPE_DETAIL ? 18 : 14;
        for (TextView text : new TextView[]{dayText, hourText, minuteText, secondText}) {
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }
    }

    public void setTimerOnlyType(boolean timerOnly) {
        this.timerOnly = timerOnly;
        update();
    }

    /** The end as the server sends it, "yyyy-MM-dd HH:mm:ss" (or without the seconds). */
    public void setEndDate(String endDate) {
        endTime = parse(endDate);
        update();
    }

    public void setTickInterval(int tickInterval) {
        // Zero or negative falls back to one second; the new interval applies from the next post.
        this.tickInterval = tickInterval > 0 ? tickInterval : 1000;
    }

    private static long parse(String date) {
        if (date == null || date.trim().isEmpty()) {
            return -1;
        }
        String text = date.trim();
        // A text longer than 16 characters, the length of the form without seconds, takes pattern
        // 10; 16 or fewer take pattern 12.
        String pattern = text.length() > 16 ? DateUtil.getPattern(10) : DateUtil.getPattern(12);
        return DateUtil.parseToMillis(pattern, text);
    }

    private void update() {
        // Example: 90,061,000 ms left gives 1 day and a rest of 3,661 s, shown as D-1 with
        // 01:01:01. With timerOnly the same time shows 25:01:01 and no D-n.
        long remaining = endTime < 0 ? 0 : Math.max(0, endTime - System.currentTimeMillis());
        long days = remaining / DAY;
        boolean showDays = !timerOnly && days > 0;
        long rest = showDays ? remaining % DAY : remaining;
        long seconds = rest / 1000;
        dayText.setText(String.format(Locale.US, "D-%d", days));
        ((View) dayText.getParent()).setVisibility(showDays ? VISIBLE : GONE);
        hourText.setText(String.format(Locale.US, "%02d", seconds / 3600));
        minuteText.setText(String.format(Locale.US, "%02d", (seconds / 60) % 60));
        secondText.setText(String.format(Locale.US, "%02d", seconds % 60));
        if (remaining > 0 && getWindowToken() != null && !ticking) {
            ticking = true;
            postDelayed(tick, tickInterval);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        update();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Dropping the waiting tick and its flag stops the count while off screen and lets the
        // next attach post afresh.
        removeCallbacks(tick);
        ticking = false;
        super.onDetachedFromWindow();
    }
}
