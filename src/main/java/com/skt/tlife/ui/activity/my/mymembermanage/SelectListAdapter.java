/*
 * Adapts SelectListData.SelectListInfo items to grid cells inflated through data binding; the
 * interest and category grids both use it. getView reuses the binding kept in a recycled cell's
 * tag, colors the cell gray or red from the item's selection flag and sets the item's name as its
 * text.
 */
package com.skt.tlife.ui.activity.my.mymembermanage;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;

import com.skt.core.serverinterface.data.my.etc.SelectListData;
import com.skt.tlife.R;
import com.skt.tlife.databinding.MissionDetailInterestListItemBinding;
import com.skt.tlife.ui.activity.my.mymembermanage.presenter.CategorySavePresenter;
import com.skt.tlife.ui.args.BaseListAdapter;

public class SelectListAdapter extends BaseListAdapter<SelectListData.SelectListInfo> {

    private CategorySavePresenter viewModel;
    /**
     * Replaced on every getView call by a new object carrying the code and flag of the item drawn
     * last.
     */
    SelectListData.SelectListInfo lastBoundInfo;

    public SelectListAdapter(Context context, CategorySavePresenter viewModel) {
        super( context, R.layout.view_mission_detail_interest_list_item );
        this.viewModel = viewModel;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MissionDetailInterestListItemBinding binding;
        // A new cell is inflated without attaching to the parent and keeps its binding as the tag,
        // so recycled cells skip inflation.
        if( convertView == null ) {
            ViewDataBinding viewDataBinding = DataBindingUtil.inflate( inflater, resourceId, parent, false );
            binding = (MissionDetailInterestListItemBinding) viewDataBinding;
            convertView = binding.getRoot( );
            convertView.setTag( binding );
        } else {
            binding = (MissionDetailInterestListItemBinding) convertView.getTag( );
        }
        final SelectListData.SelectListInfo info = getItem( position );

        // Unselected colors are set first because a recycled cell may still carry the red colors
        // of the item it showed before.
        binding.interestListItemRL.setBackgroundResource( R.color.color_e2e2e2 );
        binding.interestListItemTV.setTextColor( getContext( ).getResources( ).getColor( R.color.color_666666 ) );
        if( info.isSelectItemYn( ) == true ) {
            binding.interestListItemRL.setBackgroundResource( R.color.color_ff3a48 );
            binding.interestListItemTV.setTextColor( getContext( ).getResources( ).getColor( R.color.color_ff3a48 ) );
        }

        // SelectListInfo is a non-static inner class, so it is created through an instance of
        // SelectListData.
        SelectListData.SelectListInfo newInfo = new SelectListData( ).new SelectListInfo( );
        newInfo.setSelectItemCd( info.getSelectItemCd( ) );
        newInfo.setSelectItemYn( info.isSelectItemYn( ) );
        lastBoundInfo = newInfo;
        binding.interestListItemTV.setText( info.getSelectItemNm( ) );
        return convertView;
    }
}
