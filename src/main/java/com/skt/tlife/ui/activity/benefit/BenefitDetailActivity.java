/*
 * Shows the detail screen for one benefit, driven by a BenefitDetailPresenter that onCreate builds
 * from the launching Intent and attaches to this activity. The layout is built only in
 * showLoading, which binds the content view, sets up the list and asks the presenter for display
 * data. The result comes back through showResult, which fills the adapter, builds the countdown or
 * status header, and inflates either the payment or the deal button stub. Scrolling the list
 * switches between that header and the plain title. Lifecycle events go to the presenter, and
 * onDestroy detaches and drops it, after which presenter-guarded callbacks return early.
 */
package com.skt.tlife.ui.activity.benefit;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.ViewStubCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.skt.common.log.Logger;
import com.skt.common.utility.ViewUtil;
import com.skt.core.benefit.BenefitUtils;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.data.benefit.BenefitDetailData;
import com.skt.core.serverinterface.data.common.BenefitCardData;
import com.skt.core.serverinterface.data.common.CommonBeCpnObInfo;
import com.skt.tlife.R;
import com.skt.tlife.databinding.ActivityBenefitDetailBinding;
import com.skt.tlife.databinding.BenefitEmptyLayoutBinding;
import com.skt.tlife.databinding.CardButtonLayerBinding;
import com.skt.tlife.databinding.CustomTitlebarBinding;
import com.skt.tlife.databinding.ViewPaymentButtonLayerBinding;
import com.skt.tlife.dialog.DialogUtils;
import com.skt.tlife.ui.base.BaseActivity;
import com.skt.tlife.ui.benefit.card.BenefitCardDisplayer;
import com.skt.tlife.ui.benefit.card.BenefitPaymentPresenter;
import com.skt.tlife.ui.customview.DayTimerView;

/**
 * 혜택 단품의 상세 화면 
 *
 */
public class BenefitDetailActivity extends BaseActivity implements BenefitActivity {
	
	/**
	 * Created in onCreate and set to null in releaseResources; methods that may run after destroy
	 * check it for null first.
	 */
	private BenefitDetailPresenter presenter;
	private ActivityBenefitDetailBinding binding;
	private RecyclerView recyclerView;
	private TextView titleTextView;
	private RelativeLayout headerLayout;
	/**
	 * Built once by loadHeaderCounterView and reused afterwards; stays null when the end date type
	 * builds no header.
	 */
	private View headerView = null;
	private BenefitDetailAdapter adapter;
	
	/**
	 * Only set in showResult for purchase history, where updatePaymentButton binds it as the
	 * payment layer's model.
	 */
	private BenefitPaymentPresenter purchaseDetailView = null;

    private BenefitCardDisplayer dealButtonManager;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only the presenter is created here; binding, recyclerView and adapter stay null until
		// showLoading builds the layout.
		loadPresenter(getIntent());
	}

	@Override
	protected void onResume() {
		super.onResume();
		onLifeCycle(0);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		onLifeCycle(2);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Must run before releaseResources, which nulls the presenter that onLifeCycle
		// dereferences without a check.
		onLifeCycle(4);
		releaseResources();
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		
		// The back action is tagged after super has begun finishing the activity, so only the null
		// check guards the presenter.
		if(presenter!=null)	
			presenter.sendUATag("Back", "혜택상세 Back", null);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (isActive()) {
			return;
		}
		
		Logger.debug("resultCode=" + resultCode + ", requestCode=" + requestCode);

		// 700 passes the adult verification result code to the presenter. A cancelled 800 result
		// marks a popup as pending and returns without calling super; every other path falls
		// through to the base class.
		if(requestCode == 700) {
			Logger.debug("++ onActivityResult() 성인 인증 후 처리한다. ");
			if(presenter!=null) {
				presenter.onAuthResult(resultCode); 
			}
		}else if(requestCode == 800){
			if(resultCode == Activity.RESULT_CANCELED){
				if(presenter!=null) {
					presenter.setPopupPending(true);
				}
				return;
			}
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * 해당 클래스의 화면 처리 구현을 담담하는 Presenter 설정한다.
	 * 
	 * @param intent	{@link Intent}
	 */
	private void loadPresenter(Intent intent) {
		Logger.verbose(">> loadPresenter()");
		
		this.presenter = new BenefitDetailPresenter(intent);
		presenter.attachView(this);
	}
	
	/**
	 * Binding 설정 
	 */
	private void initBinding() {
		
		// Reads the presenter's use status, so it can only run after loadPresenter has created the
		// presenter.
		preventScreenCapture();
		
		binding = DataBindingUtil.setContentView(this, R.layout.activity_benefit_detail);
		
		CustomTitlebarBinding header = binding.titleBar.getBinding();
		// Without the title bar binding, headerLayout stays null, so loadHeaderCounterView still
		// builds a header view but never adds it to the layout.
		if( header == null ) {
			Logger.info("++ setLoadLayoutView() ViewCustomTitlebarBinding is null");
			return;
		}
		
		headerLayout = header.rootLayout;
		titleTextView = header.title;
	}
	
	/**
	 * 상태값에 따라 Capture 방지 설정 
	 */
	private void preventScreenCapture() {
		// 화면 캡쳐 방지 기능 처리
		if (this.presenter.isUseStatusComplete()) {
			Logger.info("++ setPreventScreenCaptureIfHoneyComb() 화면 캡쳐 방지 기능 활성화 처리함");
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
					WindowManager.LayoutParams.FLAG_SECURE);
		}
	}
	
	/**
	 *  화면 표시 설정 
	 */
	private void initViewAndData() {
		Logger.verbose(">> initViewAndData()");
		
		this.dealButtonManager = BenefitCardDisplayer.create(this, 110);
		
		initLayout();
		getDisplayData();
	}

	@Override
	public void showLoading() {
		// Binding must come first because setupRecyclerView, reached through initViewAndData,
		// reads binding.benefitList.
		initBinding();
		initViewAndData(); 
	}
	
	@Override
	public void showResult(Object data) {
		Logger.verbose(">> updateAll()");
		
		// Anything other than a BenefitDetailData, including null, leaves the screen unchanged.
		if(data==null||!(data instanceof BenefitDetailData)) { 
			return;
		}
		
		BenefitDetailData dealData = (BenefitDetailData)data;
		// Purchase history gets a fixed title; otherwise the benefit's category name becomes the
		// title.
		setTitle( presenter.isPurchaseHistory() ? getString(R.string.benefit_purchase_detail_description_title) : dealData.getBenefit().getCategoryNm());
		
		// The header is created only on the first result; later calls only refresh its status text
		// and header or title visibility.
		loadHeaderCounterView();
		
		adapter.setBenefitDetailData(dealData);
		adapter.setExtraItemCount(presenter.getSeriesCount());

		// The presenter compares the adapter's taken and use status codes; when it reports a
		// change, the rows already laid out are removed before notifyDataSetChanged rebinds the
		// list.
		if (recyclerView != null && recyclerView.getChildCount() > 0) {
			if (presenter.hasStatusChanged(adapter.getBeTakenStatusCode(), adapter.getUseStatusCode())) {
				Logger.info("++ updateAll() 리스트의 이전 레이아웃을 제거하고 새로 갱신한다. ");
				recyclerView.removeAllViews();
			}
		}
		
		adapter.notifyDataSetChanged();
		
		// Exactly one button layer is inflated: the payment layer for purchase history, with its
		// presenter loaded first because updatePaymentButton binds it as the model, otherwise the
		// deal layer.
		if(presenter.isPurchaseHistory()){
			purchaseDetailView = new BenefitPaymentPresenter();
			purchaseDetailView.loadSaveBenefitData(this);
			purchaseDetailView.setBenefitDetail(dealData);
			
			doInflateViewStubCompat(binding.paymentButtonLayerStub);
		}else{
			doInflateViewStubCompat(binding.buttonLayerStub);
		}
	}

	public void onSeriesItemOnClick(View v){
		if( presenter == null) {
			Logger.info("-- onSeriesItemOnClick() BeneiftDeatailPresenter is null");
			return;
		}
		
		presenter.onSeriesItemOnClick(v);
	}

	/**
	 * 혜택 카드 데이터에 따라 버튼을 표시한다
	 * @param binding {@link CardButtonLayerBinding}
	 */
	public void updateDealButton(CardButtonLayerBinding binding){
		Logger.verbose(">> updateDealButton()");
		
		// Runs once the deal button stub is inflated; a benefit without info leaves the layer in
		// its layout defaults.
		BenefitDetailData data = this.presenter.getBenefitDetailData();
		if( data.getBenefit() == null) {
			Logger.info("-- updateDealButton() BenefitInfo is null");
			return;
		}

		this.dealButtonManager.displayButtonLayer(binding, data.getBenefit().getBenefitCardData());
	}

	public void updatePaymentButton(ViewPaymentButtonLayerBinding binding){
		BenefitDetailData data = this.presenter.getBenefitDetailData();
		if( data.getBenefit() == null) {
			Logger.info("-- updatePaymentButton() BenefitInfo is null");
			return;
		}

		BenefitCardData cardData = data.getBenefit().getBenefitCardData();
		// The use status code and the taken coupon pick the button type; -1 means nothing to
		// offer, so the whole layer is hidden.
		int onePayButtonType = BenefitUtils.getPaymentButtonStatus(data.getBenefit().getUseStatusCd(), cardData.getTakenCouponData());
		if( -1 == onePayButtonType ) {
			Logger.info("++ updatePaymentButton() 버튼은 노출할 게 없다.");
			ViewUtil.setVisibility(binding.rootLayout, View.GONE);
			return;
		}

		// 100 keeps the layout's default buttons, 200 reveals the extension button and its margin
		// only when the taken coupon allows a period extension, 300 relabels the second button as
		// a return request, and any other value keeps the defaults.
		switch(onePayButtonType) {
		case 100:// 결제 취소 버튼 
			Logger.info("++ updatePaymentButton() 버튼은 결제취소로 노출한다.");
			break;
		case 200:// 기간 연장이 가능하면 연장 버튼을 노출한다.
			{
				CommonBeCpnObInfo info = cardData.getTakenCouponData();
				if( info != null && info.isPeriodExtnePosbYn() ){
					ViewUtil.setVisibility(binding.firstButton, View.VISIBLE);
					ViewUtil.setVisibility(binding.paymentButtonMarginView, View.VISIBLE);
				}
			}
			break;
		case 300:// 반품요청
			ViewUtil.setTextResource(binding.secondButton, R.string.payment_history_detail_button_req_return);
			break;
		default:
			break;
		}

		// Reached for every type except -1, binding the payment presenter created in showResult as
		// the layer's model.
		binding.setModel(this.purchaseDetailView);
	}

	@Override
	public void showMessage(final String title, final String message) {
		
		// The list is replaced by the empty layout under a fixed error title; the title argument
		// never reaches the title bar and is only appended to the message.
		ViewUtil.setVisibility(this.binding.benefitList, View.GONE);
		
		String errorTitle = getString(R.string.empty_data_title);
		
		this.binding.titleBar.setTitle(errorTitle);
		
		final ViewStubCompat stub = this.binding.emptyStub;
		// A stub with no parent has already been inflated, and inflating it again would throw, so
		// a second error leaves the first one on screen.
		if(stub==null || stub.getParent() == null) {
			Logger.info("-- updateEmptyData() ViewStubCompat is null");
			return;
		}
		
		// With an empty message the empty layout keeps its default content. Otherwise the
		// listener, registered before inflate, shows the message followed by the title in
		// brackets: message "Timeout" and title "E01" give "Timeout", a line break, then "[E01]".
		if(!TextUtils.isEmpty(message)) {
			stub.setOnInflateListener(new ViewStubCompat.OnInflateListener() {
				@Override
				public void onInflate(ViewStubCompat stub, View inflated) {
					if(inflated==null) 
						return;
					
					String text = message + "\n[" + title + "]";
					BenefitEmptyLayoutBinding itemBinding = DataBindingUtil.bind(inflated);
					if( itemBinding != null ) {
						ViewUtil.setVisibility(itemBinding.errorMessageTV, View.VISIBLE);
						ViewUtil.setText(itemBinding.errorMessageTV, text);
					}
				}
			});
		}
		
		stub.inflate();
		// Hides the bottom button layer so no deal or payment buttons remain over the empty
		// layout.
		hideEmptyView();
	}

	/**
	 * 헤더 뷰의 표시 여부를 설정하고, 타이틀은 그 반대로 표시한다
	 * 
	 * @param visible 헤더 뷰의 표시 값
	 */
	public void onVisibilityHeaderView(int visible) {
		Logger.verbose(">> onVisibilityHeaderView() nVisibility: " + visible);
		
		ViewUtil.setVisibility(this.headerView, visible);
		// The title always takes the opposite state: GONE for the header shows the title, while
		// VISIBLE or INVISIBLE hides it.
		ViewUtil.setVisibility(this.titleTextView, View.GONE == visible ? View.VISIBLE : View.GONE);
	}
	
	@Override
	public void showBenefitDetail(ServiceResult result) {
		DialogUtils.showServerError(getBaseActivity(), result);
	}

	@Override
	public void hideLoading() {
		Logger.info(">> onExitActivity()");
		finish(); 
	}

	@Override
	public void onResumeChanged(boolean isChanged) {
		Logger.info(">> onRefreshView()");
		
		// A change (a new barcode) reopens this screen in the completed use state; otherwise the
		// display data is requested again.
		if(isChanged) {
			if(this.presenter != null && getContext() != null)
				this.presenter.resetActivity(this.presenter.loadLoginTidData(true));
		} else {
			getDisplayData();
		}
	}

	@Override
	public void refresh() {
		Logger.info(">> doRefresh()");
		
		onResumeChanged(false);
	}
	
	public void onBackButtonWhenEmpty(View view){
		Logger.verbose(">> onBackButtonWhenEmpty()");
		finishActivity();
	}

	/**
	 * 액티비티에서 필요한 라이프 싸이클 이벤트를 발생한다.
	 * 
	 * @param nEvent 이벤트 값 (0: resume, 2: pause, 4: destroy)
	 */
	private void onLifeCycle(int nEvent) {
		Logger.verbose(">> onLifeCycle()");
		
		// Only resume (0) and destroy (4) reach the presenter; pause (2) falls into the default
		// branch and does nothing.
		switch (nEvent) {
		case 0:
			this.presenter.onResume();
			break;
		case 4:
			this.presenter.onDestroy();
			break;
		default:
			break;
	}
	}

	/**
	 * 데이터 전달을 요청한다
	 */
	private void getDisplayData() {
		Logger.info(">> getDisplayData()");
		
		this.presenter.loadDisplayData();
	}
	
	/**
	 * 해당 레이아웃의 기본 UI 설정
	 */
	private void initLayout() {
		loadTitleBar();
		setupRecyclerView();
	}
	
	/**
	 * 타이틀 바를 설정한다 
	 */
	private void loadTitleBar() {
		Logger.verbose(">> loadTitleBar()");
		setTitle("");
	}

	/**
	 * 카운터가 표시되는 헤더 뷰를 설정한다 
	 */
	private void loadHeaderCounterView(){
		Logger.verbose(">> loadHeaderCounterView()");
		
		if( presenter == null) {
			Logger.info("++ loadHeaderCounterView() mPresenter is null");
			return;
		}
		
		// 0 and 1 build a DayTimerView header, 1 showing the timer alone; 2 inflates a header
		// showing the presenter's status text; any other value builds no header.
		final int endDateType = this.presenter.getEndDateType();
		
		// 헤더 뷰 설정 구성을 담당한다
		Runnable createHeaderView = null;
		switch(endDateType) {
		case 0:
		case 1:
			// 타이머가 설정된 헤더를 구성한다.
			createHeaderView = new Runnable() {
				@Override
				public void run() {
					DayTimerView dayTimerView = new DayTimerView(getApplicationContext());
					
					// When no end date display is needed the timer keeps its default view type,
					// but the end date is still set.
					if( presenter.needsEndDateDisplay() ) {
						
						dayTimerView.setViewType(110);
						
						if( 1 == endDateType ) 
							dayTimerView.setTimerOnlyType(true);
					} 
					
					dayTimerView.setEndDate( presenter.getDisplayEndDate() );
					headerView = dayTimerView;
				}
			};
			break;
		case 2:
			// 타이머가 없는 설정인 헤더 뷰를 구성한다.
			createHeaderView = new Runnable() {
				@Override
				public void run() {
					headerView = View.inflate(getApplicationContext(), R.layout.view_benefit_layer_header_bigdeal, null);
					if(!TextUtils.isEmpty(presenter.getStatusText())){
						ViewUtil.setText((TextView)headerView.findViewById(R.id.remainCntTextTV), 
								presenter.getStatusText());
					}
				}
			};
			break;
		default:
			createHeaderView = null;
			break;
		}
		
		// The header is built only while headerView is still null, so later results keep the same
		// view instead of stacking new ones in the title bar.
		if( createHeaderView != null && this.headerView == null) {
			createHeaderView.run();
			
			if( this.headerView != null && this.headerLayout != null) {
				RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				layoutParam.addRule(RelativeLayout.CENTER_IN_PARENT);
				this.headerLayout.addView(headerView, layoutParam);
				
				// 헤더 뷰를 가운데 정렬로 추가한 뒤 숨기고, 타이틀을 표시한다
				onVisibilityHeaderView(View.GONE);
			}
		}
		
		// For the status header the text is refreshed on every result, because the header itself
		// is built only once.
		if( 2 == endDateType && !TextUtils.isEmpty(presenter.getStatusText())){
			ViewUtil.setText((TextView)headerView.findViewById(R.id.remainCntTextTV), 
					presenter.getStatusText());
		}
		
		// Matches header or title to the list's current position at once instead of waiting for
		// the next scroll.
		onChangeVisibilityItemPosition(this.recyclerView); 
	}
	
	/**
	 * 주어진 recyclerview 를 설정한다 
	 */
	private void setupRecyclerView() {
		this.adapter = new BenefitDetailAdapter();
		this.recyclerView = this.binding.benefitList;
		this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		this.recyclerView.setAdapter(adapter);
		
		// Each onScrolled callback posts its own check 200 ms later, so the header state follows
		// where scrolling settles; checks still queued after destroy return early because the
		// presenter is null.
		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(final RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				recyclerView.postDelayed(new Runnable() {
					@Override
					public void run() {
						onChangeVisibilityItemPosition(recyclerView);
					}
				}, 200);
			}
		});
	}
	
	/**
	 * 헤더 레이아웃을 상태에 따라서 표시하거나 숨기는 처리한다 
	 * @param rv 혜택 목록 {@link RecyclerView}
	 */
	public void onChangeVisibilityItemPosition(RecyclerView rv) {
		if( this.presenter == null || rv == null) {
			Logger.info("-- onChangeVisibilityItemPosition() mPresenter/recyclerView is null");
			return;
		}
		
		// -1 is the end date type that builds no header, so the title is left as it is.
		if(-1 == this.presenter.getEndDateType()) return;
		
		int nFirst = ((LinearLayoutManager)rv.getLayoutManager()).findFirstVisibleItemPosition();
		
		// A negative position means no row is visible, as with an empty list.
		if( nFirst < 0) {
			Logger.info("-- onChangeVisibilityItemPosition() nFirst: " + nFirst);
			return;
		}
		
		int nVisibility = View.GONE;
		// The header shows only while the adapter reports the first visible row as under the deal
		// layer; otherwise the title shows instead.
		if( this.adapter.isUnderDisplayDealLayer(nFirst) ) {
			nVisibility = View.VISIBLE;
		}
		
		Logger.info("++ onChangeVisibilityItemPosition() #HEADER VIEW: %d, FirstPosition: %d", nVisibility, nFirst);
		onVisibilityHeaderView(nVisibility);
	}

	@Override
	public void finishActivity() {
		Logger.info(">> finishActivity()");
		super.finishActivity();
	}
	
	private void setTitle(String str) {
		if( binding == null || binding.titleBar == null){
			return;
		}
		binding.titleBar.setTitle(str);
	}
	
	private void bindInflated(ViewDataBinding binding) {
		// A null or unrelated binding matches neither type and is ignored.
		if(binding instanceof CardButtonLayerBinding) {
			updateDealButton((CardButtonLayerBinding)binding); 
		}else if(binding instanceof ViewPaymentButtonLayerBinding) {
			updatePaymentButton((ViewPaymentButtonLayerBinding)binding); 
		}
	}
	
	private void hideEmptyView(){
		if( binding == null ) return;
		
		ViewUtil.setVisibility(binding.bottomButtonLayer, View.GONE);
	}

	public BenefitDetailPresenter getPresenter(){
		return this.presenter;
	}
	
	/**
	 * 지연 생성이 필요한 ViewStubCompat 에 대해서 inflate 처리함
	 * 
	 * @param stubCompat {@link ViewStubCompat}
	 */
	protected void doInflateViewStubCompat(ViewStubCompat stubCompat) {
		Logger.verbose(">> doInflateViewStubCompat()");
		
		if( stubCompat==null ) {
			Logger.info("-- doInflateViewStubCompat() ViewStubCompat is null");
			return;
		}
		
		// A stub with no parent was already inflated, so the existing view is found by its
		// inflated id and bound directly. Otherwise the listener is registered before inflate so
		// the new view is bound as soon as it appears.
		if(stubCompat.getParent()==null) {
			Logger.info("-- doInflateViewStubCompat() ViewStubCompat getParent() is null");
			bindInflated(getButtonDataBinding(stubCompat.getInflatedId()));
		} else {
			stubCompat.setOnInflateListener(new ViewStubCompat.OnInflateListener() {
				@Override
				public void onInflate(final ViewStubCompat stub, final View inflated) {
					bindInflated(DataBindingUtil.bind(inflated));
				}
			});
			stubCompat.inflate();
		}
	}
	
	protected ViewDataBinding getButtonDataBinding(int nTargetId) {
		ViewDataBinding tmp = null;
		View v = this.binding.getRoot().findViewById(nTargetId);
		
		// Returns null when no view has that id, which bindInflated then ignores.
		if(v==null) {
			Logger.info("-- getButtonDataBinding() ##### v is null");
		}else {
			tmp = DataBindingUtil.bind(v);
		}
		
		return tmp;
	}

	/**
	 * 해제 작업을 처리한다 
	 */
	private void releaseResources(){
		
		// Stops further scroll checks, then detaches the presenter before dropping it so it no
		// longer holds this activity.
		if(this.recyclerView != null){
			this.recyclerView.clearOnScrollListeners();
		}
		
		if(this.presenter != null) {
			this.presenter.detachView();
			this.presenter = null;
		}
	}
	
}
