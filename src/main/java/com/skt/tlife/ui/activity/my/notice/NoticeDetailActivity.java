/*
 * Screen showing one notice. It reads a notice id from the launching intent, asks a
 * NoticeDetailPresenter to fetch it, and fills in the title, date, text, optional image and
 * optional link button when the presenter calls showDetail. The presenter is also bound to the
 * layout as its notice item. It must be attached before initData, since loadDetail calls back into
 * this view.
 */
package com.skt.tlife.ui.activity.my.notice;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.skt.common.log.Logger;
import com.skt.common.utility.AppUtils;
import com.skt.tlife.R;
import com.skt.tlife.databinding.NoticeDetailBinding;
import com.skt.tlife.dialog.UiUtil;
import com.skt.tlife.ui.args.ImageManager;
import com.skt.tlife.ui.base.BaseActivity;

public class NoticeDetailActivity extends BaseActivity implements NoticeDetailView {

    private NoticeDetailBinding binding;
    private String noticeId;
    private NoticeDetailPresenter presenter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_notice_detail);

        // presenter initialize
        presenter = new NoticeDetailPresenter();
        presenter.attachView(this);

        initView();
        initData();
    }

    private void initView() {
        Logger.verbose(">> initView()");

        binding.setNoticeItem(presenter);
    }

    private void initData() {
        Logger.verbose(">> initData()");

        Intent intent = getIntent();
        // With no intent there is nothing to load, so the screen closes.
        if ( null == intent ) {
            Logger.info("--return Intent is Null!!!");
            finish();
        } else {
            // The id arrives as a string extra and is parsed as a decimal int; a non-numeric value
            // makes parseInt throw NumberFormatException.
            noticeId = intent.getExtras().getString("NOTICE_ID");
            presenter.loadDetail(Integer.parseInt(noticeId));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void showDetail() {
        binding.titleText.setText(presenter.getTitle());
        binding.dateText.setText(presenter.getRegDate());
        binding.descText.setText(presenter.getDesc());


        // Width limit for the image is the screen width minus the dp12 dimension on each side; for
        // example, a 1080 px screen with a 36 px dimension gives 1080 - 72 = 1008 px.
        final int maxWidth = AppUtils.getDisplayWidth(getBaseActivity()) - UiUtil.getDimenPixelSize(getContext(), R.dimen.dp12) * 2;

        // The image view is hidden when there is no image path, and a load starts only for a
        // visible view.
        binding.imageView.setVisibility(TextUtils.isEmpty(presenter.getImagePath()) ? View.GONE : View.VISIBLE);
        if (binding.imageView.getVisibility() == View.VISIBLE) {
            ImageManager.getInstance(getContext()).loadImageScaled(presenter.getImagePath(), maxWidth, new SimpleImageLoadingListener(){
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    try {
                        int width    = loadedImage.getWidth(); //원본 이미지 width
                        int height    = loadedImage.getHeight(); //원본 이미지 height

                        // Height is scaled to keep the aspect ratio at maxWidth; for example,
                        // 800x600 with maxWidth 1008 gives 600 * 1008 / 800 = 756. A zero width or
                        // any other failure is caught and logged.
                        int newSquareHeight  = height * maxWidth / width;
                        binding.imageView.getLayoutParams().height = newSquareHeight;
                        binding.imageView.setImageBitmap(loadedImage);

                    } catch (Exception e) {
                        Logger.error(e);
                    }
                }
            });
        }

        // The button is shown only when a link name exists, and that name becomes its text.
        binding.closeButton.setVisibility(TextUtils.isEmpty(presenter.getLinkName()) ? View.GONE : View.VISIBLE);
        if (binding.closeButton.getVisibility() == View.VISIBLE)
            binding.closeButton.setText(presenter.getLinkName());
    }
}
