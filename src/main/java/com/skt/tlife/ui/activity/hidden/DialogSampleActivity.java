/*
 * Sample screen that exercises the DialogUtils dialogs. Each button id in onClick opens one
 * dialog, mostly filled with the app_name string. The dialog listeners show a toast naming the
 * button pressed or the value chosen. initView and initData only write a log line, and no state is
 * kept beyond the layout binding.
 */
package com.skt.tlife.ui.activity.hidden;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.skt.common.log.Logger;
import com.skt.tlife.R;
import com.skt.tlife.databinding.DialogSampleBinding;
import com.skt.tlife.dialog.DialogUtils;
import com.skt.tlife.dialog.UiUtil;
import com.skt.tlife.ui.base.BaseActivity;
import com.skt.tlife.ui.dialog.CommonDialog;

public class DialogSampleActivity extends BaseActivity {

	// ◆ 전역변수 ======================================
	DialogSampleBinding binding;

	// ◆ 함수 구현 ======================================
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_dialog_sample);
        initView();
        initData();
    }
    
	//==============================
	// Internal Functions.
	//==============================
    private void initView() {
        Logger.verbose(">> initView()");
    }
    
    private void initData() {
        Logger.verbose(">> initData()");
    }
    
	//==============================
	// Event Listener
	//==============================
    public void onClick(View v) {
        //------------------------------------------------
        // Skip for double click
        //------------------------------------------------
        if (UiUtil.isDoubleClick() == true) {
            return;
        }

        // Dispatches on the clicked view's id; ids not listed fall to default and do nothing.
        switch (v.getId()) {
            case R.id.oneBtnDefaultMsgBT: {
                // Shows two message dialogs in a row, the first without a title and the second
                // with one.
                DialogUtils.showMessageById(getBaseActivity(), R.string.app_name);
                DialogUtils.showMessageWithTitleById(getBaseActivity(), R.string.app_name, R.string.app_name);
                break;
            }
            case R.id.twoBtnDefaultMsgBT: {
                // Button labels come from the platform's ok and no strings; the listener reports
                // which of the two was pressed.
                DialogUtils.showCustomButtonsById(getBaseActivity(), R.string.app_name, R.string.app_name,
                      android.R.string.ok, android.R.string.no,
                      new DialogInterface.OnClickListener() {
                          @Override
                          public void onClick(DialogInterface dialog, int which) {
                              switch (which) {
                                  case DialogInterface.BUTTON_POSITIVE: showToast("BUTTON_POSITIVE"); break;
                                  case DialogInterface.BUTTON_NEGATIVE: showToast("BUTTON_NEGATIVE"); break;
                                  default:
                                      break;
                              }
                          }
                      });
                break;
            }
            case R.id.defaultListBT: {
                // Shows the my_inquire_type array as a single-choice list with index 0
                // preselected; only a positive press reports the chosen index.
                DialogUtils.showSingleChoiceById(getBaseActivity(), R.string.app_name, R.array.my_inquire_type, 0,
                        new CommonDialog.IndexClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which, int selectIndex) {
                                switch (which) {
                                    case DialogInterface.BUTTON_POSITIVE: showToast("Selection Position = " + selectIndex); break;
                                    default:
                                        break;
                                }
                            }
                        });
                break;
            }
            case R.id.alertAndSubMsgBT: {
                // With a null listener, this class takes no action on any button of this dialog.
                DialogUtils.showConfirmWithNegativeById(getBaseActivity(), R.string.app_name, R.string.app_name, R.string.app_name, null);
                break;
            }
            case R.id.confirmAndSubMsgBT: {
                // As above, no listener is given, so the choice is not handled here.
                DialogUtils.showChoiceById(getBaseActivity(), R.string.app_name, R.string.app_name, R.string.app_name, null);
                break;
            }
            case R.id.logoutBT: {
                // The listener receives the dialog's checkbox state, which is shown only after a
                // positive press.
                DialogUtils.showLogout(getBaseActivity(), new CommonDialog.CheckClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        switch (which) {
                            case DialogInterface.BUTTON_POSITIVE: showToast("Selection isChecked = " + isChecked); break;
                            default:
                                break;
                        }
                    }
                });
                break;
            }
            case R.id.mdnLoginBT: {
                DialogUtils.showTlifeLogin(getBaseActivity(), new CommonDialog.CheckClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        switch (which) {
                            // This dialog puts the pressed view's id in which rather than a
                            // DialogInterface button constant, so the cases compare against layout
                            // ids.
                            case R.id.mdnLoginBT: showToast("간편 로그인, isChecked="+isChecked); break;
                            case R.id.tidLoginBT: showToast("TID 로그인, isChecked="+isChecked); break;
                            default:
                                break;
                        }
                    }
                });
                break;
            }
            case R.id.ticketChargBT: {
                // Fixed image URL for the sample banner dialog.
                String url = "https://lh3.googleusercontent.com/_f9BRox3zeGGgFUrL9IC3gRNvNJQOvpmaVe9jHOkf0A3aNlk8v-TKi-aAouM-Sa9iW0=w300-rw";
                // The number 120 is passed through unchanged; a tap on the banner image view
                // reports bannerIV in which.
                DialogUtils.showTicketChargeStation(getBaseActivity(), 120, url, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case R.id.bannerIV:
                                showToast("배너 선택");
                                break;
                            default:
                                break;
                        }
                    }
                });
                break;
            }
            case R.id.shareServiceBT: {
                DialogUtils.showChoiceShareService(getBaseActivity(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            // As with the login dialog, which holds the id of the share button
                            // that was pressed.
                            case R.id.smsBT:
                                showToast("메세지");
                                break;
                            case R.id.kakaoBT:
                                showToast("카카오톡");
                                break;
                            default:
                                break;
                        }
                    }
                });
                break;
            }
            case R.id.referralCodeBT: {
                // Passes the fixed string "aaaaa"; a positive press returns the text entered in
                // the dialog.
                DialogUtils.showRecomCode(getBaseActivity(), "aaaaa", new CommonDialog.TextClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, String text) {
                        switch (which) {
                            case DialogInterface.BUTTON_POSITIVE:
                                showToast("input text = " + text);
                                break;
                            default:
                                break;
                        }
                    }
                });
                break;
            }
            case R.id.whetherNotiBT: {
                DialogUtils.showWhetherNoti(getBaseActivity(), new CommonDialog.CheckClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        switch (which) {
                            // A positive press reports the checkbox state, in the same way as the
                            // logout dialog.
                            case DialogInterface.BUTTON_POSITIVE: showToast("Selection isChecked = " + isChecked); break;
                            default:
                                break;
                        }
                    }
                });
                break;
            }
            default:
                break;
        }

    }
}
