/*
 * Lets the member choose preferred categories in two grids, one for coupon products and one for
 * digital contents products, each with its own SelectListAdapter and both sharing one
 * CategorySavePresenter. onCreate attaches this activity to the presenter, asks it to load the
 * list and then sets up both grids. The presenter returns the items through showList, which splits
 * them by type code into couponList and digitalList and hands each list to its adapter. A tap in
 * either grid flips that item's flag and passes the presenter the deduplicated set of items
 * touched in both grids.
 */
package com.skt.tlife.ui.activity.my.mymembermanage;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.skt.common.log.Logger;
import com.skt.core.serverinterface.data.common.EMainCategory;
import com.skt.core.serverinterface.data.my.etc.SelectListData;
import com.skt.tlife.R;
import com.skt.tlife.analytics.AnalyticsTracker;
import com.skt.tlife.databinding.ActivityMyCategoryBinding;
import com.skt.tlife.ui.activity.my.mymembermanage.presenter.CategorySavePresenter;
import com.skt.tlife.ui.activity.my.mymembermanage.select.MemberSelectView;
import com.skt.tlife.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class PreferCategoryActivity extends BaseActivity implements MemberSelectView {

    private ActivityMyCategoryBinding binding;
    private CategorySavePresenter viewModel;
    private SelectListAdapter couponAdapter;
    private SelectListAdapter digitalAdapter;
    /**
     * Shared by both click listeners, so the set sent to the presenter mixes coupon and digital
     * items; repeated taps append duplicates that the HashSet later removes.
     */
    private List<SelectListData.SelectListInfo> selectedItems = new ArrayList<SelectListData.SelectListInfo>( );
    /**
     * Filled in the order handed to digitalAdapter, so a position in the digital grid indexes the
     * same item here.
     */
    private List<SelectListData.SelectListInfo> digitalList = new ArrayList<SelectListData.SelectListInfo>( );
    /**
     * Filled in the order handed to couponAdapter, so a position in the coupon grid indexes the
     * same item here.
     */
    private List<SelectListData.SelectListInfo> couponList = new ArrayList<SelectListData.SelectListInfo>( );
    /**
     * Collects every item showList receives, of any type, including types that go to neither grid.
     */
    private List<SelectListData.SelectListInfo> allItems = new ArrayList<SelectListData.SelectListInfo>( );
    List<SelectListData.SelectListInfo> selectedCategories;
    private SelectListData.SelectListInfo digitalItem;
    private SelectListData.SelectListInfo couponItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        binding = DataBindingUtil.setContentView( this, R.layout.activity_my_category );
        viewModel = new CategorySavePresenter( );
        viewModel.setView( this );
        viewModel.loadLoginTidData( false );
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
        couponAdapter = new SelectListAdapter( this, viewModel );
        digitalAdapter = new SelectListAdapter( this, viewModel );
        binding.dCategoryGrid.setExpanded( true );
        binding.lCategoryGrid.setExpanded( true );
        binding.setCategory( viewModel );
    }

    private void initData() {
        Logger.verbose( ">> initData()" );
        // Each grid gets its own adapter and a listener reading the matching list, so a position
        // from the digital grid never indexes couponList and the reverse.
        binding.dCategoryGrid.setAdapter( digitalAdapter );
        binding.lCategoryGrid.setAdapter( couponAdapter );
        binding.lCategoryGrid.setOnItemClickListener( couponItemClickListener );
        binding.dCategoryGrid.setOnItemClickListener( digitalItemClickListener );
    }

    @Override
    public void showList(SelectListData data) {
        allItems.addAll( data.getSelectList( ) );

        // Compares each item's type code with the two category codes; an item of any other type
        // lands in neither list and is not shown. For example, items typed coupon, digital, coupon
        // give couponList two entries and digitalList one.
        for( int i = 0 ; i < data.getSelectList( ).size( ) ; i++ ) {
            if( allItems.get( i ).getSelectItemType( ).getCode( ).equals( EMainCategory.COUPON_PRODUCT.getCode( ) ) ) {
                couponList.add( allItems.get( i ) );
            } else if( allItems.get( i ).getSelectItemType( ).getCode( ).equals( EMainCategory.DIGITAL_CONTENTS_PRODUCT.getCode( ) ) ) {
                digitalList.add( allItems.get( i ) );
            }
        }
        couponAdapter.addItems( couponList );
        digitalAdapter.addItems( digitalList );
    }

    private AdapterView.OnItemClickListener digitalItemClickListener = new AdapterView.OnItemClickListener( ) {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long effectImageUrl) {
            digitalItem = digitalList.get( position );
            // The flag is flipped on the shared object that digitalAdapter draws from, so
            // notifyDataSetChanged below shows the change.
            digitalItem.setSelectItemYn( !digitalItem.isSelectItemYn( ) );
            selectedItems.add( digitalItem );
            // Analytics is logged only on selecting, not on deselecting.
            if( digitalItem.isSelectItemYn( ) ) {
                AnalyticsTracker.trackActionEvent( "회원정보_관리", "카테고리_선택", digitalItem.getSelectItemCd( ) );
            }
            // Holds every item touched in either grid once each, including ones now deselected
            // with flag false.
            selectedCategories = new ArrayList<SelectListData.SelectListInfo>( new HashSet( selectedItems ) );
            viewModel.setCategories( selectedCategories );
            digitalAdapter.notifyDataSetChanged( );
        }
    };
    private AdapterView.OnItemClickListener couponItemClickListener = new AdapterView.OnItemClickListener( ) {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long effectImageUrl) {
            // Same steps as the digital listener, reading couponList and refreshing couponAdapter.
            couponItem = couponList.get( position );
            couponItem.setSelectItemYn( !couponItem.isSelectItemYn( ) );
            selectedItems.add( couponItem );
            if( couponItem.isSelectItemYn( ) ) {
                AnalyticsTracker.trackActionEvent( "회원정보_관리", "카테고리_선택", couponItem.getSelectItemCd( ) );
            }
            selectedCategories = new ArrayList<SelectListData.SelectListInfo>( new HashSet( selectedItems ) );
            viewModel.setCategories( selectedCategories );
            couponAdapter.notifyDataSetChanged( );
        }
    };
}
