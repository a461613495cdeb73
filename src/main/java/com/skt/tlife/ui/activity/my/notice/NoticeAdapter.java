/*
 * List adapter that renders each notice row through data binding. Every row binding gets the
 * shared NoticeListPresenter as its model, and the row layout is tagged with its position so the
 * click handler can find which notice was chosen.
 */
package com.skt.tlife.ui.activity.my.notice;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import com.skt.common.utility.ViewUtil;
import com.skt.core.serverinterface.data.my.noti.NoticeListData;
import com.skt.tlife.R;
import com.skt.tlife.databinding.ViewNoticeItemBinding;
import com.skt.tlife.ui.args.BaseListAdapter;

public class NoticeAdapter extends BaseListAdapter<NoticeListData.MyNoticeList> {
    private NoticeListPresenter presenter;

    public NoticeAdapter(Context context, NoticeListPresenter presenter) {
        super(context, R.layout.view_notice_item);
        this.presenter = presenter;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewNoticeItemBinding binding = null;

        // A new row is inflated once and its binding is stored in the view tag; a recycled row
        // reuses that binding, so the model is set only when the row is created.
        if (convertView == null) {
            binding = DataBindingUtil.inflate(inflater, resourceId, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
            binding.setModel(presenter);
        } else {
            binding = (ViewNoticeItemBinding)convertView.getTag();
        }

        NoticeListData.MyNoticeList item = getItem(position);

        // The position tag is rewritten on every bind because a recycled row may now show a
        // different item.
        binding.noticeLayout.setTag(position);

        binding.noticeDateText.setText(item.getRegDt());
        ViewUtil.setHtmlText(binding.noticeTitleText, item.getNoticeTitle());

        return convertView;
    }
}
