/*
 * Feeds an expandable list where each group row shows an item's title and holds exactly one child
 * row that renders a description as HTML. Group and child data come from two lists indexed by the
 * same group position, so children must have at least as many entries as groups. Views are
 * recycled through holder objects kept in each view's tag.
 */
package com.skt.tlife.ui.activity.my.customercenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.skt.common.utility.ViewUtil;
import com.skt.core.serverinterface.data.my.common.CommonDetailInfo;
import com.skt.tlife.R;

import java.util.List;

public class GuideExpandableAdapter extends BaseExpandableListAdapter {

    private LayoutInflater inflater;
    /**
     * Group titles; its size sets the group count.
     */
    private List<CommonDetailInfo> groups;
    /**
     * Read by group position only, one entry per group; the child position is never used to index
     * it.
     */
    private List<CommonDetailInfo> children;

    public GuideExpandableAdapter(Context context, List<CommonDetailInfo> groups, List<CommonDetailInfo> children) {
        this.groups = groups;
        this.children = children;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every group has exactly one child, whatever the data holds.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getGroupItem(groupPosition);
    }

    public CommonDetailInfo getGroupItem(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {//하단리스트
        return getChildItem(groupPosition, childPosition);
    }

    public CommonDetailInfo getChildItem(int groupPosition, int childPosition) {
        return children.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // IDs are plain positions and hasStableIds returns false, so the list does not track rows
        // across data changes by ID.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final GroupViewHolder groupHolder;
        if (convertView == null) {
            // A row is inflated only when no recycled view is offered; the holder goes into the
            // tag so later calls can reuse it.
            convertView = inflater.inflate(R.layout.view_guideitem, null);

            groupHolder = new GroupViewHolder();
            groupHolder.titleView = (TextView) convertView.findViewById(R.id.Guide_title);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupViewHolder) convertView.getTag();
        }

        groupHolder.titleView.setText(getGroupItem(groupPosition).getTitle());

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final ChildViewHolder childHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.view_guideweb, null);

            childHolder = new ChildViewHolder();
            convertView.setTag(childHolder);
        } else {
            childHolder = (ChildViewHolder) convertView.getTag();
        }

        // Indexed by group position, so the single child shows the entry at the same index as its
        // group.
        CommonDetailInfo childtItem = children.get(groupPosition);

        // Looked up again on every call, so even a recycled holder points at this view's text.
        childHolder.descriptionView = (TextView) convertView.findViewById(R.id.SUBTITLE);
        ViewUtil.setHtmlText(childHolder.descriptionView, childtItem.getDesc());

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children cannot be selected, so taps on the description are not handled as child clicks.
        return false;
    }

    private class GroupViewHolder {
        private TextView titleView;

    }

    private class ChildViewHolder {
        private TextView descriptionView;
    }
}
