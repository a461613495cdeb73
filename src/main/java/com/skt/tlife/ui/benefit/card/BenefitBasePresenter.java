/*
 * Base presenter for benefit card screens. It builds the launch bundle for the benefit detail page
 * from a BenefitInfo and opens that page through PageRegistry. It sends save and coupon-download
 * requests through RequestHandler and passes both outcomes to the shared handleResponse and
 * handleFailResponse. It holds the launch mode that subclasses set and test. When the view is
 * detached, it resolves the activity and context from the top of ActivityStack.
 */
package com.skt.tlife.ui.benefit.card;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.command.benefit.BenefitSaveRequest;
import com.skt.core.serverinterface.data.benefit.BenefitSaveData;
import com.skt.core.serverinterface.data.common.BenefitInfo;
import com.skt.core.serverinterface.data.common.EPaymentStautsCode;
import com.skt.core.serverinterface.data.my.common.EUseStatusCode;
import com.skt.tlife.manager.ActivityStack;
import com.skt.tlife.manager.PageRegistry;
import com.skt.tlife.ui.args.LaunchArgs;
import com.skt.tlife.ui.args.RequestHandler;
import com.skt.tlife.ui.base.BasePresenter;
import com.skt.tlife.ui.base.BaseView;
import com.skt.tlife.ui.base.BaseActivity;

public abstract class BenefitBasePresenter<T extends BaseView> extends BasePresenter<T> {

  /**
   * Set by subclasses; isDefaultMode compares it with 100.
   */
  private int launchMode;

  protected void goBenefitDetailPage(BenefitInfo benefit, final int launchSource) {
    Logger.verbose(">> goBenefitDetailPage()");

    PageRegistry.getInstance().launchPage(this.getContext(),
        makeBenefitDetailArgs(benefit, launchSource, false));
  }

  protected void goBenefitDetailPageWhenAdultContent(BenefitInfo benefit, final int launchSource) {
    Logger.verbose(">> goBenefitDetailPageWhenAdultContent()");

    PageRegistry.getInstance().launchPage(this.getContext(),
        makeBenefitDetailArgs(benefit, launchSource, true));
  }

  /**
   * Dereferences benefit and getUseStatusCd() without checks, so both must be non-null. The adult
   * path ignores launchSource, and both paths pass null for the fourth argument.
   */
  private Bundle makeBenefitDetailArgs(BenefitInfo benefit, final int launchSource,
      boolean isAdultYn) {

    String themeId = null;
    // themeId stays null when the theme is missing or its id is empty.
    if (benefit.getTheme() != null && !TextUtils.isEmpty(benefit.getTheme().getId())) {
      themeId = benefit.getTheme().getId();
    }

    String useStatus = benefit.getUseStatusCd().getCode();
    // A completed payment overrides the stored use status, so a paid benefit whose status is still
    // pending reaches the detail page with the USE_STATUS_COMPLETE code.
    if (EPaymentStautsCode.PAYMENT_STATUS_PAYMENT_COMPLETE == benefit.getPaymentStatusCd()) {
      useStatus = EUseStatusCode.USE_STATUS_COMPLETE.getCode();
    }

    Bundle args;
    if (isAdultYn) {
      args = LaunchArgs.createAdultArgs(benefit.getBeId(), themeId, null, useStatus, isAdultYn);
    } else {
      args = LaunchArgs.createBeArgs(launchSource, benefit.getBeId(), themeId, null, useStatus);
    }
    return args;

  }

  protected int getMemberTicketCount() {
    return getTicketCount();
  }

  protected int getLaunchMode() {
    return launchMode;
  }

  protected void setLaunchMode(int launchMode) {
    this.launchMode = launchMode;
  }

  protected boolean isDefaultMode() {
    return (100 == launchMode);
  }

  /**
   * A null request is only logged, so no callback runs. Success and error both go to the same
   * handlers as loadCouponDownData, so those handlers cannot tell the two requests apart.
   */
  protected void loadSaveBenefitData(final BenefitSaveRequest commandSet) {
    Logger.verbose(">> onLoadDataSaveBenefit()");

    if (commandSet == null) {
      Logger.info("-- onLoadDataSaveBenefit() BenefitSaveCommandSet is null");
      return;
    }

    new RequestHandler(getBaseActivity()).request(commandSet, RequestHandler.PopupMode.TRUE,
        new RequestHandler.ErrorCallback<BenefitSaveData>() {
          @Override
          public void onSuccess(BenefitSaveData benefitSaveData) {
            Logger.verbose(">> onLoadDataSaveBenefit::" + "onSuccess()");
            handleResponse(benefitSaveData);
          }

          @Override
          public void onError(ServiceResult error) {
            Logger.verbose(">> onLoadDataSaveBenefit::" + "onError()");
            handleFailResponse(error);
          }
        });
  }

  /**
   * Same flow as loadSaveBenefitData, but with the mission package's request type; the response is
   * still read as BenefitSaveData.
   */
  protected void loadCouponDownData(final com.skt.core.serverinterface.command.mission.BenefitSaveRequest commandSet) {
    Logger.verbose(">> onLoadDataCouponDown()");

    if (commandSet == null) {
      Logger.info("-- onLoadDataCouponDown() CouponDownCommandSet is null");
      return;
    }

    new RequestHandler(getBaseActivity()).request(commandSet, RequestHandler.PopupMode.TRUE,
        new RequestHandler.ErrorCallback<BenefitSaveData>() {
          @Override
          public void onSuccess(BenefitSaveData benefitSaveData) {
            Logger.verbose(">> onLoadDataCouponDown::" + "onSuccess()");
            handleResponse(benefitSaveData);
          }

          @Override
          public void onError(ServiceResult error) {
            Logger.verbose(">> onLoadDataCouponDown::" + "onError()");
            handleFailResponse(error);
          }
        });
  }

  @Override
  public BaseActivity getBaseActivity() {
    // When the view or the parent's activity is missing, the top activity is used instead. The
    // cast assumes it is a BaseActivity. If the stack is empty, the parent's value (possibly null)
    // is returned.
    if (this.getView() == null || super.getBaseActivity() == null) {
      Activity topActivity = ActivityStack.getInstance().getTopActivity();
      if (topActivity != null) {
        return (BaseActivity) topActivity;
      }
    }

    return super.getBaseActivity();
  }

  @Override
  public Context getContext() {
    // Falls back to the application context of the activity resolved above; getBaseActivity may
    // run twice here.
    if ((this.getView() == null || super.getContext() == null) && (getBaseActivity() != null)) {
      return getBaseActivity().getApplicationContext();
    }

    return super.getContext();
  }
}
