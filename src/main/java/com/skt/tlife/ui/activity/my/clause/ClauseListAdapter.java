/*
 * Renders each terms entry as one row whose text view carries the row position as its tag;
 * ClausePresenter.onItemClick reads that tag to find the clicked entry. Rows are reused through
 * the binding stored in the row's tag.
 */
package com.skt.tlife.ui.activity.my.clause;

import android.content.Context;
import android.content.res.ColorStateList;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.skt.core.serverinterface.data.my.member.ClauseData;
import com.skt.tlife.R;
import com.skt.tlife.databinding.ClauseItemBinding;
import com.skt.tlife.ui.args.BaseListAdapter;

public class ClauseListAdapter extends BaseListAdapter<ClauseData.MyClauseListInfo> {

    private ClausePresenter presenter;
    private ColorStateList defaultTextColors;

    public ClauseListAdapter(Context context, ClausePresenter presenter) {
        super(context, R.layout.view_clause_item);
        this.presenter = presenter;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ClauseItemBinding binding;
        if (convertView == null) {
            binding = DataBindingUtil.inflate(inflater, resourceId, parent, false);
            convertView = binding.getRoot();
            // The default colours are captured once, from a freshly inflated row, before any row
            // is recoloured, because a reused row may still hold the highlight colour.
            if (defaultTextColors == null) {
                defaultTextColors = binding.clauseText.getTextColors();
            }
            convertView.setTag(binding);

            // Connect binding to Presenter.
            binding.setClause(presenter);
        } else {
            binding = (ClauseItemBinding) convertView.getTag();
        }

        // 상세데이터 설정
        final ClauseData.MyClauseListInfo item = getItem(position);
        // The tag is set even for null items so click positions always match list positions.
        binding.clauseText.setTag(position);
        if (item != null && !TextUtils.isEmpty(item.getclauseNm())) {
            // Only the entry with exactly this name gets the color_ff3a48 colour; every other
            // named entry is reset to the captured default, which undoes the colour on reused
            // rows.
            if ("개인정보 처리방침".equals(item.getclauseNm())) {
                binding.clauseText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ff3a48));
            } else {
                binding.clauseText.setTextColor(defaultTextColors);
            }
            binding.clauseText.setText(item.getclauseNm());
        }

        return convertView;
    }

}
