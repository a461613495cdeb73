/*
 * Draws one grid cell per ItemSettings from the presenter's day list. For each cell it shows the
 * item value, adds a highlight background when the item is today and enabled, greys out disabled
 * items, and shows the attendance icon for visible items. The ViewHolder remembers the label's
 * inflated background and text colors so that a recycled cell is reset before the state of its new
 * item is applied.
 */
package com.skt.tlife.ui.activity.mission;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.skt.tlife.R;
import com.skt.tlife.data.setting.ItemSettings;

import java.util.Calendar;
import java.util.List;

public class AttendanceGridAdapter extends BaseAdapter {

    private Context context;
    /**
     * Replaced with a fresh instance on every getView call, so today's date is read again for each
     * cell.
     */
    private Calendar calendar;
    /**
     * Taken once from presenter.getDayItems in the constructor; getCount and getItem read that
     * reference.
     */
    private List<ItemSettings> items;
    private LayoutInflater inflater;
    private MissionDetailPresenter presenter;

    public AttendanceGridAdapter(Context context, MissionDetailPresenter presenter) {
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.presenter = presenter;
        this.items = presenter.getDayItems();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so ids are stable only while the list order stays the same.
        return position;
    }

    /**
     * Caches the cell views together with the label's original background and text colors, so
     * recycled cells can be restored.
     */
    private class ViewHolder {
        ImageView icon;
        TextView label;
        Drawable labelBackground;
        ColorStateList labelTextColors;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemSettings item = (ItemSettings)getItem(position);

        ViewHolder holder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.view_attendance_check_grid_item, parent, false);
            holder = new ViewHolder();

            holder.icon = (ImageView) convertView.findViewById(R.id.gridviewItemIV);
            holder.label = (TextView) convertView.findViewById(R.id.gridviewItemTV);
            // Captured only when the cell is first inflated, so these hold the layout defaults and
            // not a state applied later.
            holder.labelBackground = holder.label.getBackground();
            holder.labelTextColors = holder.label.getTextColors();

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.label.setText(item.getValue());

        calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so one is added to get the month number used in the key.
        int month = (calendar.get(Calendar.MONTH) + 1);
        Integer date = calendar.get(Calendar.DATE);

        // Builds the key for today by joining the year with the presenter's padded month and day;
        // it is compared with item.getName to find today's cell.
        String newDate = year + presenter.padTwoDigits(month) + presenter.padTwoDigits(date);
        // Resets every styled property first, because a recycled cell may still show the icon,
        // highlight or grey text of its previous item.
        holder.icon.setVisibility(View.GONE);
        holder.label.setBackgroundDrawable(holder.labelBackground);
        holder.label.setTextColor(holder.labelTextColors);

        // Today's cell gets the highlight background only when it is enabled; a disabled today
        // keeps the default background.
        if(newDate.equals(item.getName())) {
            if(item.isEnabled()) {
                holder.label.setBackgroundResource(R.drawable.co_btn_calendar_attend_02);
            }
        }

        if(!item.isEnabled()) {
            holder.label.setTextColor(ContextCompat.getColor(context, R.color.color_b0b0b0));
        }

        // Visible items show the attendance icon; all others keep it gone from the reset above.
        if(item.isVisible()) {
            holder.icon.setVisibility(View.VISIBLE);
            holder.icon.setImageResource(R.drawable.co_btn_calendar_attend_01);
        }

        return convertView;
    }
}
