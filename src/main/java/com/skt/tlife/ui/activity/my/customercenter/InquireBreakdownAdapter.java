/*
 * Renders each entry of the user's inquiry history as a data-bound list row showing category,
 * registration date, title and an answered or pending badge. The presenter is bound to every row
 * so row-level handlers can reach it, and each row's layout is tagged with its current position.
 */
package com.skt.tlife.ui.activity.my.customercenter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import com.skt.core.serverinterface.data.my.common.EQuestionStatusCode;
import com.skt.core.serverinterface.data.my.noti.QuestionListData;
import com.skt.tlife.R;
import com.skt.tlife.databinding.InquireBreakdownListItemBinding;
import com.skt.tlife.ui.activity.my.customercenter.presenter.QuestionListPresenter;
import com.skt.tlife.ui.args.BaseListAdapter;

public class InquireBreakdownAdapter extends BaseListAdapter<QuestionListData.MyInqrList> {
    private QuestionListPresenter presenter;
    public InquireBreakdownAdapter(Context context, QuestionListPresenter presenter) {
        super(context, R.layout.view_inquirebreakdown_list_item);
        this.presenter = presenter;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        InquireBreakdownListItemBinding binding;

        if (convertView == null) {
            // The binding is created once per new row and kept in the view's tag; the presenter is
            // attached only then because it is the same for every row.
            binding = DataBindingUtil.inflate(inflater, resourceId, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
            binding.setItem(presenter);
        } else {
            binding = (InquireBreakdownListItemBinding) convertView.getTag();
        }

        QuestionListData.MyInqrList item = getItem(position);

        // Rewritten on every bind because a recycled row may now show a different position.
        binding.inquireLayout.setTag(position);

        if (item != null) {

            // A null category leaves the label empty; otherwise its description is wrapped in
            // square brackets.
            binding.content.setText(item.getCategoryCd() == null ? "" : "["+item.getCategoryCd().getQuestionDesc()+"]");
            binding.date.setText(item.getRegDt());
            binding.title.setText(item.getTitle());

            // Only the complete-answer status code gets the completion badge; every other status
            // shows the deferred badge.
            if (item.getStatus().getQuestionStatusCode().equals(EQuestionStatusCode.QUESTION_STATUS_COMPLETE_ANSWER.getQuestionStatusCode()))
                binding.inquireView.setBackgroundResource(R.drawable.co_img_completion); //답변완료 이미지
            else
                binding.inquireView.setBackgroundResource(R.drawable.co_img_defer);//답변지연 이미지

        }
        return convertView;
    }
}
