/*
 * Shows one image, whose URL comes from the Intent extra image_url, scaled to the display width in
 * an ImageView that PhotoViewAttacher makes pinch-zoomable up to 4x. Zoom buttons step the scale
 * by 0.1 around the view centre and report each step to UA tagging and analytics. The zoom control
 * layer appears on load, on button presses and on touch release, and a Handler message 100 hides
 * it five seconds later. Each showing cancels the pending message and restarts the countdown, and
 * onStop cancels it.
 */
package com.skt.tlife.ui.activity.benefit;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.skt.common.log.Logger;
import com.skt.common.utility.AppUtils;
import com.skt.common.utility.ViewUtil;
import com.skt.tlife.R;
import com.skt.tlife.analytics.AnalyticsTracker;
import com.skt.tlife.databinding.CouponInfoViewerBinding;
import com.skt.tlife.ua.UAHelper;
import com.skt.tlife.ui.args.ImageManager;
import com.skt.tlife.ui.base.BaseActivity;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 혜택 상세 이미지를 확대/축소하여 보여주는 액티비티  
 *
 */
public class BenefitDetailInfoImageActivity extends BaseActivity {

	private CouponInfoViewerBinding binding;
	
	private PhotoViewAttacher photoAttacher;
	/**
	 * Its message 100 hides the zoom control layer; no other message is handled.
	 */
	private Handler hideButtonHandler; // 줌 버튼 자동 숨기기 처리
	
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// layout contentView 설정 
		this.binding = DataBindingUtil.setContentView(this, R.layout.activity_coupon_info_viewer);
		
		// initView runs before loadImage so the attacher exists when the load callback updates it.
		initView(this.binding);
		loadImage(getIntent());
		
		AnalyticsTracker.trackPageView(111);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		
		// Removes a pending hide message so it does not fire after the screen has stopped.
		clearButtonHandler();
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		sendUATag("End", "자세히보기 종료");
		
		AnalyticsTracker.trackActionEvent("자세히보기", "종료", "-");
	}
	
	/**
	 * View 설정
	 * 
	 * @param binding {@link CouponInfoViewerBinding}
	 */
	private void initView(CouponInfoViewerBinding binding) {
		Logger.verbose(">> initView()");
		
		binding.setActivity(this);
		
		initPhotoViewAttacher(binding.imageViewer);
		initHideButtonHandler();
		
		// This listener replaces the attacher's own touch handling and forwards each event to the
		// attacher itself.
		if ((binding.imageViewer != null) && (this.touchListener != null)) {
			binding.imageViewer.setOnTouchListener(this.touchListener);
		}
	}

	/**
	 * PhotoViewAttacher 설정
	 * 
	 * @param view {@link ImageView}
	 */
	private void initPhotoViewAttacher(ImageView view) {
		Logger.verbose(">> initPhotoViewAttacher()");
		
		this.photoAttacher = new PhotoViewAttacher(view);
		this.photoAttacher.setMaximumScale(4.f);
		this.photoAttacher.setScaleType(ImageView.ScaleType.FIT_CENTER);
	}
	
	/**
	 * Intent 로 부터 이미지 데이터를 표시한다 
	 * @param intent 이미지 URL 을 담은 {@link Intent}
	 */
	private void loadImage(Intent intent){
		Logger.verbose(">> initData()");
		
		if( intent == null) {
			Logger.info("-- initData() Intent is null");
			return;
		}
		
		String imageUrl = intent.getStringExtra("image_url");
		Logger.info("++ initData() imageUrl: " + imageUrl);
		
		// A missing or empty URL leaves the viewer blank without any message.
		if(TextUtils.isEmpty(imageUrl)) {
			Logger.info("-- initData() imageUrl is null");
			return;
		}
		
		try {
			int width = AppUtils.getDisplayWidth(getBaseActivity());
			
			ImageManager.getInstance(getContext()).loadImageScaled(imageUrl, width, (ImageLoadingListener) new 
					SimpleImageLoadingListener() {
				// A failed load is ignored; the toast below only covers exceptions thrown while
				// starting the load.
				@Override
				public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
				}
				
				@Override
				public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
					try{
						binding.imageViewer.setImageBitmap(loadedImage);
						if( photoAttacher != null) {
							// update makes the attacher recompute its matrix for the new bitmap
							// before the buttons are shown.
							photoAttacher.update();
							showZoomButtonAndHidden();
						}
					}catch(Exception e) {
						Logger.error(e);
					}
				}
			});
		} catch (Exception e) {
			Logger.error(e);
			if(getContext()!= null)
				Toast.makeText(getContext(), getResources().getString(R.string.toast_not_display_coupon_detail_image), Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 *  화면 확대처리 한다 
	 *  
	 * @param view {@link View}
	 */
	public void onImageZoomIn(View view) {
		Logger.verbose(">> onImageZoomIn()");
		
		showZoomButtonAndHidden();
		zoomImage(1);
	}
	
	/**
	 * 화면 축소처리한다 
	 * @param view {@link View}
	 */
	public void onImageZoomOut(View view) {
		Logger.verbose(">> onImageZoomOut()");
		
		showZoomButtonAndHidden();
		zoomImage(-1);
	}
	
	/**
	 * 설정 비율 배율로 화면 축소 확대한다
	 * 
	 * @param nRate 	축소 확대 배율 값 
	 */
	private void zoomImage( int nRate ) {
		Logger.info(">> fittingScaleToImageView() zoomValue:  " + nRate);

		if(nRate == 1) {
			sendUATag("Expand", "자세히보기 확대");
			
			AnalyticsTracker.trackActionEvent("자세히보기", "확대", "-");
		} else {
			sendUATag("Cut", "자세히보기 축소");
			
			AnalyticsTracker.trackActionEvent("자세히보기", "축소", "-");
		}
		
		// Adds rate/10 to the current scale: at 1.0, zoom in gives (10 + 1) / 10 = 1.1 and zoom
		// out gives 0.9; the float scale makes this floating-point division.
		float nResult = (this.photoAttacher.getScale() * 10 + nRate)/10;
		
		int nPivotX = 0;
		int nPivotY = 0;
		// Pivots on the view centre, or on 0 along any axis where the view has no size yet.
		if(binding.imageViewer.getWidth() > 0) {
			nPivotX = binding.imageViewer.getWidth()/2;
		}
		if(binding.imageViewer.getHeight() > 0) {
			nPivotY = binding.imageViewer.getHeight()/2;
		}
		
		// Clamped to the minimum and maximum scale, bounds included, so repeated presses stop at
		// either end.
		if(nResult <= this.photoAttacher.getMinimumScale()) {
			nResult = this.photoAttacher.getMinimumScale();
		} else if(nResult >= this.photoAttacher.getMaximumScale()) {
			nResult = this.photoAttacher.getMaximumScale();
		}
		
		// Animated, so each step shows as a smooth zoom around the pivot.
		this.photoAttacher.setScale(nResult, nPivotX, nPivotY, true);
	}
	
	/**
	 * 이미지 Touch Listener  
	 */
	private View.OnTouchListener touchListener = new View.OnTouchListener() {
		
		@Override
		public boolean onTouch(View view, MotionEvent event) {
			Logger.verbose(">> onTouch()");
			
			// Every event goes to the attacher and is consumed; lifting the finger shows the zoom
			// buttons again and restarts their hide timer.
			photoAttacher.onTouch(view, event);
			if (MotionEvent.ACTION_UP == event.getAction()) {
				showZoomButtonAndHidden();
			}
			
			return true;
		}
	};
	
	public void onBackPress(View view) {
		Logger.verbose(">> onBackPress()");
		
		finishActivity();
	}
	
	/**
	 * 줌컨트롤 영역 핸들러
	 */
	private void initHideButtonHandler() {
		this.hideButtonHandler = new Handler() {
			
			@Override
			public void handleMessage(Message msg) {
				Logger.verbose(">> handleMessage()");
				
				if (null == msg) {
					return;
				}
				
				// 100 is the same code that showZoomButtonAndHidden sends and clearButtonHandler
				// removes.
				switch (msg.what) {
				case 100:
					Logger.verbose("++ handleMessage() 줌버튼을 숨긴다.");
					
					ViewUtil.setVisibility(binding.zoomControlLayer, View.GONE);
					break;
				default:
					break;
				}
			}
		};
	}

	/**
	 * 핸들러 제거
	 */
	private void clearButtonHandler() {
		Logger.verbose(">> clearButtonHandler()");

		if (null != this.hideButtonHandler) {
			this.hideButtonHandler.removeMessages(100);
		}
	}
	
	/**
	 * ZoomButton 의 표시와 숨기는 기능을 한다 
	 */
	private void showZoomButtonAndHidden() {
		Logger.verbose(">> showZoomButtonAndHidden()");
		
		if (null != this.hideButtonHandler) {
			// Removing the old message first means only the latest showing counts: touching at 0 s
			// and again at 3 s hides the buttons at 8 s, not 5 s.
			clearButtonHandler();

			this.hideButtonHandler.sendEmptyMessageDelayed(100, 5 * 1000);
		}

		ViewUtil.setVisibility(this.binding.zoomControlLayer, View.VISIBLE);
	}
	
	/**
	 * 혜택 UA 태그 입력 처리 
	 * @param action 태그 액션
	 * @param description 태그 설명
	 */
	private void sendUATag(String action,String description) {
		Logger.verbose(">> sendUATag() action: %s, 설명: UA-%s", action, description);
		
		// Only the action goes to UA, with null extra; the description is only logged.
		UAHelper.getInstance().uaAddTags(action, null); 
	}
}
