package com.skt.tlife.ui.customview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.skt.tlife.R;

/**
 * Deal button of a benefit card: a label on one or two lines and an optional small sub-info line.
 * Type 0 is the plain button, type 1 the basic deal shown beside an addition deal. A restricted
 * button looks dimmed but still takes taps (the tap explains why the deal is closed); a disabled
 * one takes none.
 */
public class DealButton extends RelativeLayout {

    private static final int COLOR_MAIN = 0xFFFF3A48;
    private static final int COLOR_WHITE = 0xFFFFFFFF;
    private static final int COLOR_RESTRICTED = 0xFFD6D6D6;
    private static final int COLOR_RESTRICTED_TEXT = 0xFF666666;
    private static final int COLOR_DISABLED = 0xFFB0B0B0;

    private final TextView labelText;
    private final View twoLinesLayout;
    private final TextView firstLineText;
    private final TextView secondLineText;
    private final TextView subInfoText;

    private int type;
    private boolean restricted;

    public DealButton(Context context) {
        this(context, null);
    }

    public DealButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_custom_deal_button, this, true);
        labelText = (TextView) findViewById(R.id.dealLabelTV);
        twoLinesLayout = findViewById(R.id.dealTwoLinesLL);
        firstLineText = (TextView) findViewById(R.id.dealFirstLineTV);
        secondLineText = (TextView) findViewById(R.id.dealSecondLineTV);
        subInfoText = (TextView) findViewById(R.id.dealSubInfoTV);
        setClickable(true);
        refresh();
    }

    public void setLabelToOneLine(String label) {
        labelText.setText(label);
        labelText.setVisibility(VISIBLE);
        twoLinesLayout.setVisibility(GONE);
    }

    public void setLabelToTwoLines(String first, String second) {
        firstLineText.setText(first);
        secondLineText.setText(second);
        twoLinesLayout.setVisibility(VISIBLE);
        labelText.setVisibility(GONE);
    }

    /** An empty sub-info hides the line. */
    public void setSubInfo(String subInfo) {
        subInfoText.setText(subInfo);
        subInfoText.setVisibility(TextUtils.isEmpty(subInfo) ? GONE : VISIBLE);
    }

    public void setType(int type) {
        this.type = type;
        refresh();
    }

    /** Dimmed but still enabled; setEnabled ends it. */
    public void setRestrictedState() {
        super.setEnabled(true);
        restricted = true;
        refresh();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        restricted = false;
        refresh();
    }

    private void refresh() {
        int background;
        int text;
        if (!isEnabled()) {
            background = COLOR_DISABLED;
            text = COLOR_WHITE;
        } else if (restricted) {
            background = COLOR_RESTRICTED;
            text = COLOR_RESTRICTED_TEXT;
        } else if (type == 1) {
            background = COLOR_WHITE;
            text = COLOR_MAIN;
        } else {
            background = COLOR_MAIN;
            text = COLOR_WHITE;
        }
        setBackgroundColor(background);
        for (TextView view : new TextView[]{labelText, firstLineText, secondLineText, subInfoText}) {
            view.setTextColor(text);
        }
    }
}
