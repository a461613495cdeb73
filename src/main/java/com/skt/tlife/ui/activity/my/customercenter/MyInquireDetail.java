/*
 * Shows one inquiry in detail, with its title, date, body and category, plus the answer panel once
 * the inquiry has been answered. The ID comes from the launching intent's INQUIRE_ID string extra.
 * QuestionDetailPresenter loads it and calls showDetail, which reads every field back from the
 * presenter.
 */
package com.skt.tlife.ui.activity.my.customercenter;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.skt.common.log.Logger;
import com.skt.core.serverinterface.data.my.common.EQuestionStatusCode;
import com.skt.tlife.R;
import com.skt.tlife.databinding.ActivityInquireDetailBinding;
import com.skt.tlife.ui.activity.my.customercenter.presenter.QuestionDetailPresenter;
import com.skt.tlife.ui.activity.my.customercenter.view.QuestionDetailView;
import com.skt.tlife.ui.base.BaseActivity;

public class MyInquireDetail extends BaseActivity implements QuestionDetailView {
    private ActivityInquireDetailBinding binding;

    private QuestionDetailPresenter presenter;
    /**
     * Stays 0 when the extra is missing or not a number, and that value is still passed to
     * loadDetail.
     */
    private int inquireId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_inquredetail);
        presenter = new QuestionDetailPresenter();
        presenter.attachView(this);
        initView();
        initData();
    }

    private void initView() {
        Logger.verbose(">> initView()");
    }

    private void initData() {
        Logger.verbose(">> initData()");

        Intent intent = getIntent();

        if (intent == null) {
            Logger.debug("--return Intent is Null!!!");
            // Without an intent the screen closes and no load is started.
            finish();
        } else {
            Bundle bundle = intent.getExtras();
            try {
                // A null bundle or a non-numeric string lands in the catch block and is only
                // logged.
                inquireId = Integer.parseInt(bundle.getString("INQUIRE_ID"));
            } catch (Exception e) {
                Logger.error(e);
            }
            presenter.loadDetail(inquireId);
        }
    }

    @Override
    public void showDetail() { //문의내역화면 상세보기

        binding.inquireTitleText.setText(presenter.getTitle());
        binding.inquireDateText.setText(presenter.getRegDate());
        binding.descriptionText.setText(presenter.getDescription());
        binding.inquireContentText.setText(presenter.getCategory() == null ? "" : "["+presenter.getCategory().getQuestionDesc()+"]");

        // The answer panel is shown only for the complete-answer status and hidden for every other
        // status.
        if (presenter.getStatus() == EQuestionStatusCode.QUESTION_STATUS_COMPLETE_ANSWER) {
            binding.ansLayout.setVisibility(View.VISIBLE);
            binding.ansIdText.setText(presenter.getAndroidId());
            binding.ansDescriptionText.setText(presenter.getAnswerDescription());
            binding.ansDateText.setText("답변일"+": "+ presenter.getAnswerDate());
            // Replaces the plain ID set above with the labelled form.
            binding.ansIdText.setText("ID 관리자:"+"("+presenter.getAndroidId()+")");

        } else if ((presenter.getStatus() != EQuestionStatusCode.QUESTION_STATUS_COMPLETE_ANSWER)) {
            binding.ansLayout.setVisibility(View.GONE);
        }

    }
}
