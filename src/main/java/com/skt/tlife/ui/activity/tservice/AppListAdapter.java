/*
 * Renders one list row per app entry with icon, title, subtitle, the isSktOnlyYn tag, and an
 * install badge plus reward-ticket label that show only while the app can still be installed for a
 * reward. Row views are recycled through the binding kept in each view's tag, and every row this
 * adapter inflates is bound to the single presenter given at construction.
 */
package com.skt.tlife.ui.activity.tservice;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import com.skt.common.utility.AppUtils;
import com.skt.common.utility.ViewUtil;
import com.skt.core.serverinterface.data.main.recommend.AppListInfo;
import com.skt.tlife.R;
import com.skt.tlife.databinding.TserviceItemBinding;
import com.skt.tlife.dialog.UiUtil;
import com.skt.tlife.ui.args.BaseListAdapter;
import com.skt.tlife.ui.args.ImageManager;

public class AppListAdapter extends BaseListAdapter<AppListInfo> {
    private TServiceMainPresenter item;
    private int iconSize;

    public AppListAdapter(Context context, TServiceMainPresenter item) {
        super(context, R.layout.view_tservice_item);
        this.item = item;
        iconSize = UiUtil.getDimenPixelSize(getContext(),R.dimen.tservice_icon_size);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        TserviceItemBinding tserviceItemBinding = null;
        // A binding is created only for a new view and stored in its tag; recycled views reuse it,
        // so the presenter is set once per view.
        if (convertView == null) {
            tserviceItemBinding = DataBindingUtil.inflate(inflater, resourceId, parent, false);
            tserviceItemBinding.setItem(this.item);
            convertView = tserviceItemBinding.getRoot();
            convertView.setTag(tserviceItemBinding);
        } else {
            tserviceItemBinding = (TserviceItemBinding) convertView.getTag();
        }

        AppListInfo appListInfo = getItem(position);
        if (appListInfo != null) {
            // Rewritten on every bind because a recycled row would otherwise keep the position of
            // the row it showed before.
            tserviceItemBinding.mItemLayout.setTag(position);
            ViewUtil.setBackgroundRes(tserviceItemBinding.appIconView, R.color.color_white);
            ImageManager.getInstance(getContext())
                    .displayImage(tserviceItemBinding.appIconView, appListInfo.getAppIconUrl(), iconSize);

            tserviceItemBinding.titleView.setText(appListInfo.getAppTitle());
            tserviceItemBinding.descriptionView.setText(appListInfo.getAppSubTitle());
            tserviceItemBinding.skyOnlyTagView.setVisibility(appListInfo.isSktOnlyYn() ? View.VISIBLE : View.GONE);

            // Installable means not yet participated and package not installed; if either
            // condition fails, both the install badge and the ticket label are hidden.
            boolean isInstallable = !appListInfo.isParticipateYn()
                    && !AppUtils.isAppInstalled(this.item.getContext(), appListInfo.getPkgNm());
            tserviceItemBinding.appInstallView.setVisibility(isInstallable ? View.VISIBLE : View.GONE);
            tserviceItemBinding.rewardTicketView.setVisibility(isInstallable ? View.VISIBLE : View.GONE);
            // Example: installable with amount 0 shows the badge but no label; installable with
            // amount 50 shows the ticket string formatted with "50".
            if(tserviceItemBinding.rewardTicketView.getVisibility() == View.VISIBLE) {
                if (appListInfo.getRewardTicketAmt() == 0) {
                    tserviceItemBinding.rewardTicketView.setVisibility(View.GONE);
                } else {
                    tserviceItemBinding.rewardTicketView.setText(this.item.getContext().getString(R.string.mission_get_ticket, String.valueOf(appListInfo.getRewardTicketAmt())));
                }
            }
        }
        return convertView;
    }
}
