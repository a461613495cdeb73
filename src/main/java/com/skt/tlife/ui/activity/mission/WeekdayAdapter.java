/*
 * Supplies seven fixed weekday labels, Sunday through Saturday, to a grid, in the same
 * Sunday-first order that MissionDetailPresenter uses for its day cells. Each cell inflates the
 * attendance-check grid item once and caches its TextView in the view's tag for reuse.
 */
package com.skt.tlife.ui.activity.mission;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.skt.tlife.R;

import java.util.ArrayList;
import java.util.List;

public class WeekdayAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;

    /**
     * The order of this list is the column order.
     */
    List<String> labels= new ArrayList<>();

    public WeekdayAdapter(Context context) {
        this.context = context;
        this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        labels.add("일");
        labels.add("월");
        labels.add("화");
        labels.add("수");
        labels.add("목");
        labels.add("금");
        labels.add("토");
    }


    @Override
    public int getCount() {
        return labels.size();
    }

    @Override
    public Object getItem(int position) {
        return labels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every position reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        String label = (String) getItem(position);

        GridViewHolder holder = null;

        // A new cell is inflated only when there is no view to recycle; a recycled view already
        // holds its holder in the tag.
        if(convertView == null) {
            convertView = inflater.inflate(R.layout.view_attendance_check_grid_item, parent, false);

            holder = new GridViewHolder();
            holder.label = (TextView) convertView.findViewById(R.id.gridviewItemTV);

            // 메타 데이터 설정
            convertView.setTag(holder);
        } else {
            holder = (GridViewHolder) convertView.getTag();
        }

        holder.label.setText(label);


        return convertView;
    }

    private class GridViewHolder {
        TextView label;
    }
}
