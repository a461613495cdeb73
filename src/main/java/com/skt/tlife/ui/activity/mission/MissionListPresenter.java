/*
 * Drives a mission list screen: it loads missions from the server, keeps the chosen sort order,
 * and sends taps on attendance, sort and mission rows to dialogs, requests or other screens.
 * attachView registers this presenter on the event bus and records the entry time, and detachView
 * undoes the registration and drops the view, so the view callbacks here expect a view to be
 * attached. loadMainData fetches the first page and replaces mainData and missionList, while
 * loadMissionPage appends later pages using the same sort. sortIndex is shared by the sort dialog
 * and both requests, and previousSortIndex lets a failed reload restore it.
 */
package com.skt.tlife.ui.activity.mission;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import com.skt.common.log.Logger;
import com.skt.common.prefs.PrefsStore;
import com.skt.common.utility.DateUtil;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.policy.PolicyManager;
import com.skt.core.serverinterface.command.mission.AttendanceCheckRequest;
import com.skt.core.serverinterface.command.mission.MissionListRequest;
import com.skt.core.serverinterface.command.mission.MissionMainRequest;
import com.skt.core.serverinterface.data.common.CommonInterfaceData;
import com.skt.core.serverinterface.data.common.EMissionStatusCode;
import com.skt.core.serverinterface.data.mission.MissionMainData;
import com.skt.core.serverinterface.data.mission.common.CommonMissionBasicInfo;
import com.skt.core.serverinterface.data.mission.common.EMissionSortTypeCode;
import com.skt.core.serverinterface.data.mission.common.MissionListInfo;
import com.skt.core.serverinterface.data.service.LoginOidcVerifyData;
import com.skt.core.session.SessionState;
import com.skt.tlife.R;
import com.skt.tlife.analytics.AnalyticsTracker;
import com.skt.tlife.dialog.DialogUtils;
import com.skt.tlife.dialog.UiUtil;
import com.skt.tlife.ui.args.BusProvider;
import com.skt.tlife.ui.args.LaunchArgs;
import com.skt.tlife.ui.args.RequestHandler;
import com.skt.tlife.ui.base.BasePresenter;
import com.skt.tlife.ui.base.BaseView;
import com.skt.tlife.ui.customview.CustomTitleBar;
import com.skt.tlife.ui.dialog.CommonDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 설    명:	미션 리스트 화면의 PresentModule
 *
 */
public class MissionListPresenter extends BasePresenter {
	/**
	 * 전체 데이터
	 */
	private MissionMainData mainData;

	/**
	 * 리스트 데이터
	 */
	private List<MissionListInfo> missionList = new ArrayList<>();

	/**
	 * 정렬 순서 Spinner의 현재 값
	 */
	private int sortIndex;

	/**
	 * 정렬 순서 Spinner이 이전 값 : 데이터 갱신 오류시 되돌리기 위한 값
	 */
	private int previousSortIndex;

	/**
	 * View
	 */
	private MissionListView view;

    /**
     * Returns the same MissionListView reference as getView, so it is null after detachView.
     */
    public BaseView getBaseView() {
        return getView();
    }

	// ============================================================= //
	// Basic
	// ============================================================= //

	// ------------------------------------------------------------- //
	// Braodcation 처리

	/**
	 * View를 연결하고 이벤트 버스에 등록한다.
	 *
	 * @param view
	 */
	public void attachView(MissionListView view) {
		this.view = view;
		// The two Otto @Subscribe handlers below, for the title bar and login results, only
		// receive events while this presenter is registered.
		BusProvider.getBus().register(this);

		// Stores the server clock from SessionState rather than the device clock, under a fixed
		// key in the named preferences store.
		saveMissionZoneEntryTime();

		AnalyticsTracker.trackPageView(getActivityId());
		AnalyticsTracker.trackActionEvent("Main", "-", "");
	}

	/**
	 * Broadcast를 중단한다.
	 * activity Destroy시 호출된다.
	 */
	public void detachView() {
		AnalyticsTracker.trackActionEvent("Main", "이전", "-");

		// Unregistering before clearing view means no bus event reaches a handler once the view is
		// gone.
		BusProvider.getBus().unregister(this);
		view = null;
	}

    public MissionListView getView() {
        return view;
    }

    /**
	 * 로그 저장을 위해 미션존에 진입한 시각을 Preferences로 저장한다.
	 */
	private void saveMissionZoneEntryTime() {
		Logger.verbose(">> saveMissionZoneEntryTime()");
		PrefsStore.getNamedInstance(getContext(), "SHARED_PREF_NAME_STORAGE_INTRO").putLong("quick_link_mission_zone", SessionState.getInstance().getServerTimeMillis());
	}

	/**
	 * 정렬 순서 항목 String 값등 조회
	 */
	private String[] getSortTypeNames() {
		// The array is one slot shorter than the enum because ordinal 0 is skipped, so dialog
		// position p maps to enum ordinal p+1. For example, four constants give three names taken
		// from ordinals 1 to 3, which matches the +1 used when building requests.
		int codesize = EMissionSortTypeCode.values().length;
		String[] codeName = new String[codesize - 1];
		// MISSION_SORT_TYPE_NONE이 앞에 있으므로 1부터 View로 표시
		for (int i = 1; i < codesize; i++) {
			if(EMissionSortTypeCode.values()[i] != EMissionSortTypeCode.MISSION_SORT_TYPE_NONE) {
				codeName[i - 1] = EMissionSortTypeCode.values()[i].getDesc();
			}
		}
		return codeName;
	}

	/**
	 * 출석체크 Object 조회
	 */
	public CommonMissionBasicInfo getReVisitInfo() {
		// Null until loadMainData has succeeded at least once.
		if (mainData != null) return mainData.getReVisitObject();
		else return null;
	}

	/**
	 * 출석체크 여부 확인
	 */
	public boolean isAttended() {
		// True only when the attendance object exists and is in GAIN_COMPLETE state. The confirm
		// handler in checkTodayAttendance sets that state locally after a successful check.
		return (getReVisitInfo() != null
				&& getReVisitInfo().getMsStat() == EMissionStatusCode.MISSION_STATUS_CODE_GAIN_COMPLETE);
	}

    /**
     * 현재 선택된 정렬 순서 이름
     */
	public String getSortTypeName() {
        // sortIndex is a position in the names array, not an enum ordinal, and it starts at 0,
        // which is the first type after the skipped ordinal.
        return getSortTypeNames()[sortIndex];
	}

	/**
	 * Returns the live list, which loadMainData clears and refills and loadMissionPage appends to.
	 */
	public List<MissionListInfo> getMissionList() {
		return missionList;
	}

	/**
	 * 미션 한개의 정보 조회
	 *
	 * @param position 리스트 상의 index 위치. 0,1은 헤더이므로 값에서 2를 빼주면 실제 리스트의 index가 된다.
	 */
	public MissionListInfo getMissionInfo(int position) {
		// Header가 2개 있으므로 2를 뺌
		try {
			// Positions 0 and 1 are header rows, so position 2 maps to element 0. Header positions
			// or positions past the end throw, and the exception is logged and null is returned.
			return missionList.get(position - 2);
		} catch (IndexOutOfBoundsException e) {
			Logger.error(e);
		} catch (Exception e) {
			Logger.error(e);
		}
		return null;
	}

	// ============================================================= //
	// Click Control
	// ============================================================= //
	/**
	 * 출석체크 버튼 클릭 처리
	 *
	 * @param v
	 */
	public void onAttendanceClick(View v) {
		// Repeated taps are dropped so one click cannot start the flow twice.
		if (UiUtil.isDoubleClick()) return;

		if(v.getId() == R.id.attendanceBT) {
			Logger.debug(">> onClickToAttendance(ATTENDANCE)");
            // Before the first load succeeds there is no attendance data, so the tap is only
            // logged.
            if(mainData == null) {
				Logger.verbose("-- onClickToAttendance() mMainData is Null!!");
			}
            else if (isMdnLoggedIn()) { // login 되었으면?
                // An attendance already gained opens the ticket screen, and otherwise a new
                // attendance request is sent.
                if(isAttended()) {	// 출석체크 현황보기
                    if (getReVisitInfo() != null) {
                        AnalyticsTracker.trackActionEvent("Main", "미션", "출석체크_현황보기");

                        goPage(LaunchArgs.createMissionTicketArgs(getActivityId(),
                                getReVisitInfo().getMsId(), getReVisitInfo().getTicketMsId()));
                    }
                }
                else {		// 출석체크 하기
                    checkTodayAttendance();
                }
            }
            else if (isAutoLoginAvailable()) {
                AnalyticsTracker.trackActionEvent("Main", "미션", "회원_전환하기");
                doTransTid();
            }
            else {
                AnalyticsTracker.trackActionEvent("Main", "미션", "로그인하기");
                doLogin();
            }
        }
	}

	/**
	 * 정렬순서 설정창은 표시하기
	 *
	 * @param v
	 */
	public void onSortClick(View v) {
		if (UiUtil.isDoubleClick()) return;

        if(v.getId() == R.id.sortSpinnerTV) {
			Logger.verbose(">> onClickToSortBox()");
			// The dialog preselects the current sortIndex and reports the chosen position.
			DialogUtils.showListChoice(getBaseActivity(), R.string.mission_name, getSortTypeNames(), sortIndex,
					new CommonDialog.IndexClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which, int position) {
							if (which == DialogInterface.BUTTON_POSITIVE) {

								AnalyticsTracker.trackActionEvent("Main", "미션", "미션정렬선택팝업");

								// Choosing the same position does nothing. previousSortIndex is
								// saved first so the error path of loadMainData can restore it.
								if (sortIndex != position) {
									previousSortIndex = sortIndex;
									sortIndex = position;
									// The view is refreshed before the first page is requested
									// again with the new sort.
									view.refreshList();
									loadMainData();
								}
							}
						}
					});
		}
	}

    /**
     * 서비스를 요청한다.
     *
     * @param v
     */
    public void onMissionItemClick(View v) {
        if (UiUtil.isDoubleClick()) return;

        Logger.verbose(">> onItemClickToList()");
        // The row tag must be an Integer position, or this cast throws. Negative positions are
        // ignored.
        int position = (Integer) v.getTag();

        if (position >= 0) {
            MissionListInfo item = getMissionInfo(position);
            if (item == null) {
                Logger.verbose("-- MissionListInfo item is null!");
                return;
            }

            // Stops here when checkJoinable has shown a blocking dialog.
            if (!checkJoinable(getBaseActivity(), item.getDpEndDt(), item.getMsStat() == EMissionStatusCode.MISSION_STATUS_CODE_SUCCESS, item.getMsSktYn())) return;

            AnalyticsTracker.trackActionEvent("Main", "미션", item.getMsId());

            goPage(LaunchArgs.createMissionArgs(getActivityId(), item.getMsId(), item.getTicketMsId()));
        }
    }

	// ============================================================= //
	// Utilities
	// ============================================================= //

	/**
	 * 응모 가능 여부에 따라 메시지 표시 및 응모 가능 여부 반환
	 *
	 * @param activity
	 * @param dpEndDate 응모 마감일
	 * @param completed 응모 완료 여부
	 * @param msSktYn 미션 SKT 전용 여부
	 */
	public static boolean checkJoinable(Activity activity, String dpEndDate, boolean completed, boolean msSktYn) {
       /*
		           다른번호 (로밍 포함)                           SKT
       미션 특정 비SKT 회원 응모 기회 제공        O               O
       미션 특정 SKT 회원 응모 기회 제공              X               O
       */
		boolean isLoggedIn = false;
		// All flags default to false. If PolicyManager throws, flags read before the failure keep
		// their values and the rest stay false.
		boolean isMDNUser = false;
		boolean isSKT = false;

		try {
			isMDNUser = PolicyManager.getExistingInstance().isMdnUser();
			isLoggedIn = PolicyManager.getExistingInstance().isLoggedIn();
			isSKT = PolicyManager.getExistingInstance().isSkt();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}

		// Users who are neither logged in nor MDN users skip every check and get true.
		if(isLoggedIn || isMDNUser) {

			// 응모마감일시
            String dplEndDtStr = DateUtil.convertDate(10, dpEndDate, 10);
			// 서버현재시간
			String serverCurrentDateTime = DateUtil.formatTime(10, SessionState.getInstance().getServerTimeMillis());

			// 서버 현재 날짜부터 응모마감일까지의 일수 차이 (음수이면 마감됨)
            int diffDay = DateUtil.diffDaysDpDate(serverCurrentDateTime, dplEndDtStr);
			// diffDay is the number of days from the server's current date to the entry end date.
			// If the end date was yesterday, diffDay is -1 and the closed dialog is shown.
			Logger.debug("++ diffDay=" + diffDay);

			// The checks run in order: closed entry first, then already completed, then SKT-only
			// missions for non-SKT users. Each one shows its own dialog and returns false.
			if (diffDay < 0) {
				DialogUtils.showConfirmById(activity, R.string.popup_mission_join_disabled_msg, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						AnalyticsTracker.trackActionEvent("참여_완료한_Mission_선택한_경우_알림", "확인", "-");
					}
				});

				return false;
			} else if (completed) {
				DialogUtils.showConfirmById(activity, R.string.popup_mission_complete_msg, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						AnalyticsTracker.trackActionEvent("참여_완료한_Mission_선택한_경우_알림", "확인", "-");
					}
				});

				return false;
			} else if(msSktYn && !isSKT) {
				// Only a mission marked SKT-only is blocked, and only for users whose policy says
				// they are not SKT.
				DialogUtils.showConfirmById(activity, R.string.popup_mission_skt_only_msg, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						AnalyticsTracker.trackActionEvent("Non_SKT_회원_권한_안내_팝업", "확인", "-");
					}
				});

				return false;
			}
		}

		return true;
	}

	/**
	 * GNB 클릭 이벤트 수신시, Activity가 활성 상태이면 회원 전환 또는 로그인을 진행한다.
	 *
	 * @param gnb
	 */
	@com.squareup.otto.Subscribe
	public void onEventFromGnb(CustomTitleBar gnb) {
		Logger.verbose(">> onEventFromGnb()");
		// Events that arrive while the activity is paused are dropped, not queued.
		if (getBaseActivity().isPaused()) return;

        if (isAutoLoginAvailable()) {
            AnalyticsTracker.trackActionEvent("Main", "미션", "회원_전환하기");
            doTransTid();
        }
        else {
            AnalyticsTracker.trackActionEvent("Main", "미션", "로그인하기");
            doLogin();
        }

	}

	/**
	 * 로그인 결과 수신.
	 *
	 * @param result 회원요청 결과 정보
	 */
	@com.squareup.otto.Subscribe
	public void onEventFormLoginResult(LoginOidcVerifyData result) {
		Logger.verbose(">> onEventFormLoginResult()");
		// After a login result arrives, the first page is reloaded so the screen reflects the
		// member's state.
		if (getBaseActivity().isPaused()) return;

		loadMainData();
	}

	/**
	 * 미션주간+미션전체 서버연동 (페이지 0)
	 */
	public void loadMainData() {
		Logger.verbose(">> onLoadMainData()");

		// The page size is 30, and the same 30 is passed to showPage and used by loadMissionPage.
		MissionMainRequest request = new MissionMainRequest(30);
		// sortIndex+1 turns the dialog position into the enum ordinal, the inverse of the mapping
		// in getSortTypeNames.
		request.setSortType(EMissionSortTypeCode.values()[sortIndex + 1]); // MISSION_SORT_TYPE_NONE 이 0번에 존재함

		new RequestHandler(getBaseActivity())
                .request(request, RequestHandler.PopupMode.TRUE, new RequestHandler.ErrorCallback<MissionMainData>() {
					@Override
                    public void onSuccess(MissionMainData result) {
						Logger.verbose(">> onLoadMainData() onSuccess()");
						// Page 0 replaces both mainData and the whole list, dropping any pages
						// appended earlier.
						mainData = result;

						view.showPage(result.getTotCnt(), 30);

						missionList.clear();
						// A null mission list from the server leaves the list empty.
						if (mainData.getMsList() != null)
							missionList.addAll(mainData.getMsList());

						view.showLoading();
					}

					@Override
                    public void onError(ServiceResult result) {
						Logger.verbose(">> onLoadListData() onError()");
						DialogUtils.showServerError(getBaseActivity(), result);

						// 정렬순서 이전 값으로 원복 처리
						sortIndex = previousSortIndex;
						// sortIndex has just been set back to the previous value, so the page
						// count is reset to zero and the view is refreshed with the old sort. On a
						// load that follows no sort change, previousSortIndex is still its default
						// of 0.
						view.showPage(0, 30);
						view.refreshList();
					}
				});
	}

	/**
	 * 미션 목록 서버 연동 (0 페이지 이외)
	 */
	public void loadMissionPage(final int toPage) {
		Logger.verbose(">> onLoadListData() page=" + toPage);

		// Uses the current sort, so pages fetched after a sort change follow the new order.
		// Success only appends and leaves the total and mainData alone, and only a success
		// callback is supplied here.
		MissionListRequest request = new MissionListRequest(toPage, 30);
		request.setSortType(EMissionSortTypeCode.values()[sortIndex + 1]); // MISSION_SORT_TYPE_NONE 이 0번에 존재함

		new RequestHandler(getBaseActivity())
				.request(request, RequestHandler.PopupMode.FALSE, new RequestHandler.SuccessCallback<MissionMainData>() {
					@Override
					public void onSuccess(MissionMainData result) {
						Logger.verbose(">> onLoadListData() onSuccess()");

                        if (result.getMsList() != null) {
                            missionList.addAll(result.getMsList());
                            view.showMissions(result.getMsList());
                        }
					}
				});
	}

	/**
	 * 오늘 미션 출석체크하기
	 */
	public void checkTodayAttendance() {
		Logger.verbose(">> doTodayAttendanceCheck()");

		AnalyticsTracker.trackActionEvent("Main", "미션", "출석체크");

		// Without attendance data from the first page, no request is sent.
		CommonMissionBasicInfo item = getReVisitInfo();

		if (item != null) {
			AttendanceCheckRequest request = new AttendanceCheckRequest(true);
			request.setMsId(item.getMsId());
			request.setTicketMsId(item.getTicketMsId());

			new RequestHandler(getBaseActivity())
                    .request(request, RequestHandler.PopupMode.TRUE, new RequestHandler.ErrorCallback<CommonInterfaceData>() {
				@Override
                public void onSuccess(CommonInterfaceData result) {
					Logger.verbose(">> doTodayAttendanceCheck() onSuccess()");

					// The local status changes to gained only after the user dismisses the success
					// dialog, not when the response arrives.
					DialogUtils.showConfirmWithTitleById(getBaseActivity(),
                            R.string.attendance_check, R.string.check_complete, new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									// 출석 완료 상태로 변경하고 화면에 반영한다.
									getReVisitInfo().setMsStat(EMissionStatusCode.MISSION_STATUS_CODE_GAIN_COMPLETE);

									view.hideLoading();

									AnalyticsTracker.trackActionEvent("Non_SKT_회원_권한_안내_팝업", "확인", "-");
								}
							});
				}

				@Override
                public void onError(ServiceResult result) {
					Logger.verbose(">> doCheckAttendance() onError()");

					// 이미 출석체크가 완료되었을 때 처리
					if("TLS_BNM_0014".equals(result.getCode())) {
						// The server code TLS_BNM_0014 is handled as attendance already done, and
						// choosing the positive button opens the ticket screen.
						DialogUtils.showYesNoWithTitleById(getBaseActivity(),
								R.string.attendance_check, R.string.check_already_completed, new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										if (which == DialogInterface.BUTTON_POSITIVE) {
                                            if (getReVisitInfo() != null) {
                                                goPage(LaunchArgs.createMissionTicketArgs(getActivityId(), getReVisitInfo().getMsId(), getReVisitInfo().getTicketMsId()));
                                            }
										}
									}
								});
					} else {
						// Any other error code gets the general server error dialog, and the
						// attendance state is left unchanged.
						DialogUtils.showServerError(getBaseActivity(), result);
					}
				}
			});
		}
	}
}
