/*
 * Lets the member pick interests from a grid. onCreate binds the layout, creates a
 * CategorySavePresenter with this activity as its MemberSelectView, builds the grid adapter and
 * asks the presenter to load the list. The presenter delivers items through showList, which fills
 * itemList and the adapter in the same order so grid positions index itemList. Each tap flips that
 * item's selection flag, redraws the grid and hands the presenter the deduplicated set of every
 * item touched so far.
 */
package com.skt.tlife.ui.activity.my.mymembermanage;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.skt.common.log.Logger;
import com.skt.core.serverinterface.data.my.etc.SelectListData;
import com.skt.tlife.R;
import com.skt.tlife.analytics.AnalyticsTracker;
import com.skt.tlife.databinding.MyInterestBinding;
import com.skt.tlife.ui.activity.my.mymembermanage.presenter.CategorySavePresenter;
import com.skt.tlife.ui.activity.my.mymembermanage.select.MemberSelectView;
import com.skt.tlife.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

//**************************************
// 관심사 선택(회원정보)
//**************************************
public class InterestActivity extends BaseActivity implements MemberSelectView {

    private MyInterestBinding binding;
    /**
     * Every tapped item is appended on each tap, even when it is already present. The same objects
     * are kept, so deselected items stay here with their flag false.
     */
    private List<SelectListData.SelectListInfo> selectedItems = new ArrayList<SelectListData.SelectListInfo>( );
    private SelectListAdapter adapter;
    private SelectListData.SelectListInfo selectedItem;
    private List<SelectListData.SelectListInfo> selectedList;
    private CategorySavePresenter viewModel;
    /**
     * Mirrors the adapter's items in the same order; the click listener indexes it by grid
     * position.
     */
    private List<SelectListData.SelectListInfo> itemList = new ArrayList<SelectListData.SelectListInfo>( );

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView( this, R.layout.activity_my_interest );
        viewModel = new CategorySavePresenter( );
        viewModel.setView( this );
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        viewModel.detachView( );
        super.onDestroy( );
    }

    private void initView() {
        Logger.verbose( ">> initView()" );
        //그리드에 넣을 부분
        adapter = new SelectListAdapter( this, viewModel );
        binding.interestGridView.setExpanded( true );
        binding.interestGridView.setAdapter( adapter );
        binding.interestGridView.setOnItemClickListener( itemClickListener );
        binding.setInterestItem( viewModel );
    }

    private void initData() {
        Logger.verbose( ">> initData()" );
        viewModel.loadLoginTidData( true );
    }

    @Override
    public void showList(SelectListData data) {
        // Both lists get the same items in the same order, keeping a grid position equal to an
        // index in itemList; a later call appends to both.
        itemList.addAll( data.getSelectList( ) );
        adapter.addItems( data.getSelectList( ) );
    }

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener( ) {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long effectImageUrl) {
            selectedItem = itemList.get( position );
            // The flag lives on the shared object that the adapter reads when it draws, so
            // notifyDataSetChanged below shows the new state.
            selectedItem.setSelectItemYn( !selectedItem.isSelectItemYn( ) );
            selectedItems.add( selectedItem );

            // Analytics is logged only when the tap selects the item, not when it deselects it.
            if( selectedItem.isSelectItemYn( ) ) {
                AnalyticsTracker.trackActionEvent( "회원정보_관리", "관심사_선택", selectedItem.getSelectItemCd( ) );
            }

            adapter.notifyDataSetChanged( );
            // The HashSet drops repeated taps: tapping A, B, A leaves selectedItems as [A, B, A]
            // and selectedList holding A and B once each, in no fixed order, with A's flag now
            // false.
            selectedList = new ArrayList<SelectListData.SelectListInfo>( new HashSet( selectedItems ) );
            viewModel.setCategories( selectedList );
        }
    };
}
