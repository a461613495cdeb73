package com.skt.tlife.ui.args;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.skt.common.config.AppConfig;
import com.skt.common.log.Logger;
import com.skt.common.utility.DeviceInfo;
import com.skt.common.utility.FileUtil;
import com.skt.common.utility.StringUtil;
import com.skt.core.benefit.BenefitUtils;
import com.skt.core.downloader.data.DownloadRequestInfo;
import com.skt.core.downloader.data.DownloadState;
import com.skt.core.downloader.download.data.DefaultDownloadItem;
import com.skt.core.downloader.download.data.DownloadData;
import com.skt.core.downloader.download.request.ItemRequest;
import com.skt.core.downloader.download.request.RequestState;
import com.skt.core.downloader.download.request.RequestType;
import com.skt.core.downloader.listener.ProgressListener;
import com.skt.core.downloader.listener.StateListener;
import com.skt.core.downloader.worker.DownloadTask;
import com.skt.core.serverinterface.data.benefit.CommonSeriesListInfo;
import com.skt.core.serverinterface.data.common.CommonMultiMediaObInfo;
import com.skt.core.serverinterface.data.common.EMainCategory;
import com.skt.core.serverinterface.data.my.box.ContentsboxListData;
import com.skt.tlife.R;
import com.skt.tlife.analytics.AnalyticsTracker;
import com.skt.tlife.dialog.DialogUtils;
import com.skt.tlife.dialog.UiUtil;
import com.skt.tlife.linkage.XViewerLinkage;
import com.skt.tlife.manager.ActivityStack;
import com.skt.tlife.manager.ExternalAppLauncher;
import com.skt.tlife.ua.UAHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * 콘텐츠 다운로드 처리
 */
public class DownloadController extends Observable implements ProgressListener, StateListener
{
	/**
	 * Built when the class is first loaded. Building it also builds uiHandler, so every queued UI
	 * message runs on the looper of whichever thread loaded this class.
	 */
	private static DownloadController sInstance = new DownloadController();

	private XViewerLinkage networkHelper;
	
	private DownloadRequestInfo requestInfo;

	private String pageId;
	
	private String uaAction;
	
	private List<String> uaTags;

	/**
	 * @return 인스턴스
	 */
	public static DownloadController getInstance() {
		return sInstance;
	}
	
	/** {@inheritDoc} */
	@Override
	public void onProgress(DownloadTask downloadTask, long currentSize, long totalSize) {
		Logger.verbose(">> handleDownloadProgress()");
		Logger.info("++ handleDownloadProgress() #DLM CurrentSize: %s, TotalSize: %s",currentSize ,totalSize);
		// Every progress tick posts its own 100 message to the UI thread.
		updateDownload(downloadTask, DownloadState.PROGRESS);
	}

	/** {@inheritDoc} */
	@Override
	public void onStateChanged(DownloadTask rsContentDownloadTask, DownloadState eDownloadState,
			int nCode) {
		Logger.verbose(">> handleDownloadState()");
		Logger.info("++ handleDownloadState() #DLM EDownloadState: %s, nCode: %s", eDownloadState,nCode);
		
		// On failure, the popup message (102 or 103) is queued before the 100 update. The handler
		// runs them in that order.
		if(DownloadState.FAILED == eDownloadState) {
			updateFail(rsContentDownloadTask, nCode);
		}		
		updateDownload(rsContentDownloadTask, eDownloadState);		
	}
	
	
	/**
	 * 옵져버로 업데이트함
	 */
	private Handler uiHandler = new Handler(Looper.myLooper()){
		 @Override 
	     public void handleMessage(Message msg)
	     { //핸들러 호출. UI 업데이트. 
			 if(msg != null) {
				 switch (msg.what) {
				case 100: {
					Logger.info("++ handleMessage() #DLM UI업데이트 Data:  " + msg.obj);
					updateUI2(msg.obj);
					break;
				}// case 100
				case 101: {//다운로드 완료 Toast
					Context context = com.skt.core.downloader.download.DownloadController.getInstance().getContext();
					Logger.info("++ updateDownload() #DLM 다운로드 완료 Toast");
					if(context != null) {
						Toast.makeText(context, (String)msg.obj, Toast.LENGTH_SHORT).show();
					}
					break;
				}
				case 102: {
					if(msg.obj instanceof DownloadRequestInfo) {
						DownloadRequestInfo downloadRequestInfo = (DownloadRequestInfo)msg.obj;
						String tag = "";
						if(!TextUtils.isEmpty(downloadRequestInfo.getVolumeName())) {
							// The volume name wins over the number. With no name and volume number
							// 3, the suffix is "[3]". With neither, no suffix is added.
							tag = "["+downloadRequestInfo.getVolumeName()+"]";
						} else if(downloadRequestInfo.getVolumeNo() > 0) {
							tag = "["+downloadRequestInfo.getVolumeNo()+"]";
						}
						// The content ID is passed as a String, so confirming this popup goes down
						// the restart branch of downloadAfterPopup. A null activity is replaced
						// by the top activity.
						showDownloadPopup(null, downloadRequestInfo.getTitle(),downloadRequestInfo.getPid(), true, tag);									
					}
					break;
				}//case 102:
				case 103: {
					showDownloadErrorPopup(getCurrentActivity(), 109);
					break;
				}//case 103:
				default:
					break;
				 }
			 }
	     }
    };

	/**
	 * UI 업데이트
	 * 
	 * @param data ContentsDownload
	 */
	private void updateUI2(Object data) {
		Logger.verbose(">> updateUI() ");
		if(data instanceof DownloadRequestInfo) {
			requestInfo = (DownloadRequestInfo)data;
			setChanged();//notify!! 를 부르기 위해서는 setChanged()가 먼저 호출되어야 한다.
			
			String title = requestInfo.getTitle();
			if(TextUtils.isEmpty(title)) {
				title = requestInfo.getPid();
			}
			Logger.info("CS: %d, TS: %d", requestInfo.getCurrentSize(), requestInfo.getTotalSize());
			//완료일 경우 requestInfo 를 초기화한다.
			if(requestInfo.getTotalSize() <= requestInfo.getCurrentSize()) {
				requestInfo = null;
			}
			
			notifyObservers(title);//단행본/시리즈 가 타이틀로 셋팅됨..
		}		
	}

	/**
	 * 다운로드 모듈 초기화
	 * 
	 * @param context Context
	 */
	public void init(Context context) {
		com.skt.core.downloader.download.DownloadController downloadManager = com.skt.core.downloader.download.DownloadController.getInstance();
		// Both listeners are attached before the manager is initialised. The extra state listener
		// is cleared on every call, including repeat calls from the viewer entry points.
		downloadManager.setProgressListener(this);
		downloadManager.setStateListener(this);
		downloadManager.init(context);
		downloadManager.setExtraStateListener(null);
	}
	
	/** */
	public void destroy() {
		Logger.info(">> destroy()");
		// Only removes observers. The manager still holds this instance as its progress and state
		// listener.
		deleteObservers();
	}
	
	/**
	 * 페이지에서 TAP_ACTION_EVENT 와 UA 태그 전송을 하기 위해 필요한 정보 설정
	 * @param pageId 페이지명
	 * @param uaAction UA 액션
	 * @param uaTags UA 태그
	 */
	public void setPageInfo(String pageId, String uaAction, List<String> uaTags) {
		// The singleton keeps these values across screens, and runViewer and downloadAfterPopup
		// overwrite uaAction. Call this again before each page's downloads.
		this.pageId = pageId;
		this.uaAction = uaAction;
		this.uaTags = uaTags;
	}
	
	/**
	 * 다운로드 진행
	 * 
	 * @param object 다운로드할 콘텐츠 정보 Object
	 */
	public void doDownload(Activity activity, Object object) {
		Logger.verbose(">> doDownload()");
		Bundle bundle = null;
		String tag = "";
		// Only the series branch leaves bundle null. The bundle == null branch below relies on this
		// to cast object back to CommonMultiMediaObInfo.
		if (object instanceof CommonMultiMediaObInfo) {
			CommonMultiMediaObInfo info = (CommonMultiMediaObInfo) object;
			if (info.getSeriesYn()) {//시리즈
				tag = info.getContentNm();
				sendPageLog("전체_다운로드");
			} else {//단권
				bundle = new Bundle();
				bundle.putString("EXTRA_UP_CONTENT_ID", info.getUpContentId());
				// A single volume is taken from the first element of its series list, and is ""
				// when the list is null or empty. EXTRA_IS_SERIES is not set here, so it reads as
				// false later.
				bundle.putString("EXTRA_CONTENT_ID", getSeriesContentId(info, 0));
				bundle.putString("EXTRA_CONTENT_NAME", info.getContentNm());
				bundle.putSerializable("EXTRA_COMIC", info.getCategoryId());
				sendPageLog("다운로드");
			}
		} else if (object instanceof CommonSeriesListInfo) {
			CommonSeriesListInfo info = (CommonSeriesListInfo) object;
			bundle = new Bundle();
			bundle.putString("EXTRA_UP_CONTENT_ID", info.getUpContentId());
			bundle.putString("EXTRA_CONTENT_ID", info.getContentId());
			bundle.putString("EXTRA_CONTENT_NAME", BenefitUtils.getSeriesDisplayName(info));
			bundle.putSerializable("EXTRA_COMIC", info.getCategoryId());
			bundle.putBoolean("EXTRA_IS_SERIES", true);
			sendPageLog("다운로드");
		} else if (object instanceof ContentsboxListData.ContentsListInfo) {//MyBox항목
			ContentsboxListData.ContentsListInfo info = (ContentsboxListData.ContentsListInfo) object;
			bundle = new Bundle();
			bundle.putString("EXTRA_UP_CONTENT_ID", info.getUpContentsId());
			bundle.putString("EXTRA_CONTENT_ID", info.getContentsId());
			bundle.putString("EXTRA_CONTENT_NAME", info.getProdNm());
			// An empty category maps to NONE, the COMIC code maps to COMIC, and any other value
			// maps to EBOOK.
			bundle.putSerializable("EXTRA_COMIC", 
					((TextUtils.isEmpty(info.getCategoryId())) ? EMainCategory.NONE : ((EMainCategory.COMIC.getCode().equals(info.getCategoryId())) ? EMainCategory.COMIC : EMainCategory.EBOOK)));
			bundle.putBoolean("EXTRA_IS_SERIES", false);
			sendPageLog("다운로드");
		} else if (object instanceof DownloadData){//DownloadHome 에서 다운로드 진행시
			DownloadData data = (DownloadData)object;
			bundle = new Bundle();
			bundle.putString("EXTRA_UP_CONTENT_ID", data.getUpContentId());
			bundle.putString("EXTRA_CONTENT_ID", data.getContentId());
			bundle.putString("EXTRA_CONTENT_NAME", data.getContentNm());
			bundle.putSerializable("EXTRA_COMIC", data.getCategoryId());
			bundle.putBoolean("EXTRA_IS_SERIES", data.getActive());
			sendPageLog("다운로드_재실행");
		} else {
			Logger.info("-- doDownloadSingleItem() 지원하는 Object가 아니다. ");
			return;
		}
		
		if (bundle == null) {//시리즈 다운로드
			showDownloadPopup(activity, tag, object, isResumeForSeries((CommonMultiMediaObInfo) object) , "");	
		} else {//시리즈 형태가 되는 단권 콘텐츠 정보
			
			String strContentId = bundle.getString("EXTRA_CONTENT_ID");
			// A finished local copy opens the viewer without any popup. Only when that fails does
			// the active-state check decide whether to show the download popup.
			if(hasContentForSingleItem(strContentId, isComic(bundle))) {//이미 다운로드된 파일/폴더 존재시 뷰어로 이동
				runViewer(activity, strContentId);
			} else if(canDownload(bundle.getString("EXTRA_CONTENT_ID"))) {//다운로드 가능한 상태일 경우만 다운로드 진행
				showDownloadPopup(activity, bundle.getString("EXTRA_CONTENT_NAME"), bundle, isResume(strContentId),"");
			} else {//다운로드 진행상태 등일 경우는 클릭해도 별다른 동작을 하지 않고, 로그만 남긴다.
				Logger.info("-- doDownload() 다운로드 진행 상태라서 다운로드 처리하지 않음.");
			}
		}
	}
	
	/**
	 * 시리즈 항목의 콘텐츠 ID 반환
	 * 
	 * @param info CommonMultiMediaObInfo
	 * @param nPosition 리스트 index
	 * @return 추출된 콘텐츠 ID
	 */
	public String getSeriesContentId(CommonMultiMediaObInfo info, int nPosition) {
		// Returns "" for a null info, a null or empty list, or a null element. A position outside
		// the list still throws from List.get.
		String strContentId = "";
		if (info == null || info.getBeConList() == null
				|| info.getBeConList().size() == 0) {
		} else {
			CommonSeriesListInfo data = info.getBeConList().get(nPosition);
			if (data == null) {
			} else {
				strContentId = data.getContentId();
			}
		}
		return strContentId;
	}
	
	/**
	 * 다운로드/스캔/취소 선택 후
	 * 
	 * @param object 다운로드할 콘텐츠 정보 Object
	 */
	private void downloadAfterPopup(Activity activity, Object object) {
		String pid = "";

		// A String means a retry from the failure popup. It is checked before the viewer-installed
		// test, so retries go ahead even without the viewer.
		if (object instanceof String) {
			Logger.info("++ downloadAfterPopup() 다운로드 실패로 재 다운로드 진행");
			requestRestartDownload((String) object);
		}
		else if (!checkNetwork(activity)) {// 뷰어앱이 없어 설치하러 이동한다.
			Logger.info("++ downloadAfterPopup() 뷰어앱이 없어 설치하러 이동한다.");
			runViewer(activity, pid);
		} else if (object instanceof CommonMultiMediaObInfo) {
			Logger.info("++ downloadAfterPopup() 다운로드 진행 상태라서 여기서는 할게 없다. ");
			// 시리즈 다운로드 추가
			doDownloadSeries((CommonMultiMediaObInfo) object);
		} else if (object instanceof Bundle) {
			Logger.info("++ downloadAfterPopup() 다운로드 진행 상태라서 여기서는 할게 없다. ");

			// Must be set before sendUaTag, which sends whatever uaAction holds at that moment.
			uaAction = "Download";//UA 전송을 위한 정보이며, 이 타이밍에는 값이 없다. 그래서 다시 셋팅.
			sendUaTag("다운로드");
			
			Bundle bundle = (Bundle) object;
			download(false, bundle.getString("EXTRA_CONTENT_ID"), bundle
					.getString("EXTRA_UP_CONTENT_ID"), bundle
					.getString("EXTRA_CONTENT_NAME"), isComic(bundle),
					bundle.getBoolean("EXTRA_IS_SERIES"));
		} else {
			Logger.info("-- downloadAfterPopup() 다운로드할 Object 타입이 올바르지 못함");
		}
	}
	
	/**
	 * Bundle 정보 중 웹툰/e북에 따른 분기
	 * 
	 * @param bundle Bundle
	 * @return 웹툰 true, e북 false
	 */
	private boolean isComic(Bundle bundle) {	
		boolean isComic = false;
		try {
			// A missing category reads as e-book (false). A failed cast or lookup is logged and
			// also yields false.
			if (bundle.getSerializable("EXTRA_COMIC") != null) {
				isComic = BenefitUtils.isComic((EMainCategory) bundle.getSerializable("EXTRA_COMIC"));			
			}
		} catch (Exception e) {
			Logger.info("++ isComic() 카테고리 체크하다 오류가 발생됨.");
			Logger.error(new Object[]{e});
		}
		return isComic;
	}

	
	/**
	 * 시리즈  다운로드
	 * 
	 * @param info CommonMultiMediaObInfo
	 */
	private void doDownloadSeries(CommonMultiMediaObInfo info) {
		CommonSeriesListInfo data = null;
		if (info == null || info.getBeConList() == null
				|| info.getBeConList().size() == 0) {
			Logger.info("-- doDownloadSeries() CommonMultiMediaObInfo/List<CommonSeriesListInfo> is null");
		} else {
			List<CommonSeriesListInfo> beConList = info.getBeConList();
			boolean isComic = BenefitUtils.isComic(info.getCategoryId());
			//순서를 역순으로 다운로드를 진행 되도록 한다.
			for(int i = beConList.size() -1 ; i >= 0 ; i--) {
				if((data = beConList.get(i)) == null) {
					Logger.info("++ doDownloadSeries() CommonSeriesListInfo is null");
				} else {
					String strTitle = BenefitUtils.getSeriesDisplayName(data);
					//이미 다운로드 완료된 항목은 다운로드 되지 않게 수정
					if(hasContentForSingleItem(data.getContentId(), isComic)) {
						Logger.info("++ doDownloadSeries() 다운로드 완료된 콘텐츠라 다운로드 하지 않는다.");
					} else {
						Logger.info("++ doDownloadSeries() #ORDER id: %d, ContentId: %s Title: %s", i, data.getContentId(), strTitle);
						// isStart is true, so each item is sent as START with its resume flag set
						// from any existing record.
						download(true, data.getContentId(), info.getContentId(), strTitle, isComic, true);
					}
				}
			}
		}
	}
	
	/**
	 * XViewer 에서 다운로드 재 진행
	 * 
	 * @param context Context
	 * @param strContentId 콘텐츠 아이디
	 */
	public void doStartDownload(Context context, String strContentId, String upContentId, boolean isComic, boolean isSeries) {
		Logger.verbose(">> doStartDownload() from Viewer strContentId: " + strContentId);
		// Re-registers this controller with the manager, since the viewer may call in before any
		// screen has done so.
		init(context);
		download(false, strContentId, upContentId, null, isComic, isSeries);
	}
	
	/**
	 * XViewer에서 다운로드 중지
	 * 
	 * @param context Context
	 * @param strContentId 콘텐츠 아이디
	 */
	public void doStopViewerDownload(Context context, String strContentId, int itemCount, String innerPath) {//XViewerController에서 호출해서 사용
		Logger.verbose(">> doStopDownload() from Viewer strContentId: " + strContentId);
		init(context);
		stopDownload(strContentId);
	}
	
	/**
	 * 다운로드 중지
	 * 
	 * @param strContentId 콘텐츠 아이디
	 */
	public void stopDownload(String strContentId){//XViewerController에서 호출해서 사용
		Logger.verbose(">> doStopDownload()");
		// A STOP request carries only the content ID; no type, title or series flag is set.
		DefaultDownloadItem item = new DefaultDownloadItem(RequestState.STOP);
		item.setPid(strContentId);
		requestDownload(item);
		sendPageLog("다운로드_중지");
	}
	
	/**
	 * 시리즈 목록의 다운로드 완료 상태인지 체크
	 * 
	 * @param beConList List<CommonSeriesListInfo>
	 * @param isComic 웹툰/e북 구분
	 */
	public boolean hasDownloadCompletedForSeries(List<CommonSeriesListInfo> beConList, boolean isComic) {
		// An empty list passes the loop and returns true. A null list returns false.
		if(beConList != null) {
			for(CommonSeriesListInfo info : beConList) {
				String strContentId = info.getContentId();
				DownloadData downloadData = getDownloadData(strContentId);
				// Any item without local files makes the series incomplete. Files present with no
				// record count as done. Statuses not listed, such as COMPLETED or READY, also let
				// the loop continue.
				if(hasContentFile(com.skt.core.downloader.download.DownloadController.getInstance().getContext(), strContentId, isComic)) {
					if(downloadData != null) {
						switch(downloadData.getStatus()) {		
						case PARTREADY:
						case PREPARING:
						case PREPARED:
						case STARTED:
						case STOPPED:
						case FAILED:
						case PATH_TOTALSIZE:
						case STOPPED_NOT_DOWNLOAD:
						case ALLSTOPPED:
						case PROGRESS: {
							Logger.info("-- hasDownloadCompletedForSeries() #DLM 다운로드 진행 중");	
							return false;
						}
						default: {//다운로드 완료 상태
							Logger.info("-- hasDownloadCompletedForSeries() #DLM 다운로드 상태값이 아니다.");
							break;
						}
						}
					} else {
						Logger.info("-- hasDownloadCompletedForSeries() #DLM 파일 존재, 다운로드 아님.");
					}
				} else {
					Logger.info("-- hasDownloadCompletedForSeries() #DLM 파일이 없다.");
					return false;
				}
			}
			Logger.info("-- hasDownloadCompletedForSeries() #DLM 전체가 다운로드 완료 상태");
			return true;
		} else {		
			Logger.info("-- hasDownloadCompletedForSeries() #DLM List<CommonSeriesListInfo> is null");				
		}
		return false;
	}
	
	/**
	 * 단행본 콘텐츠 존재 여부
	 * 
	 * @param strContentId 콘텐츠 ID
	 * @param isComic 웹툰/e북 구분
	 * @return 콘텐츠 존재시 true
	 */
	public boolean hasContentForSingleItem(String strContentId, boolean isComic) {
		boolean hasContent = false;
		// True only when the files exist and either there is no record, its status is null, or its
		// status is COMPLETED. Every other status returns false even when the files are present.
		if(hasContentFile(com.skt.core.downloader.download.DownloadController.getInstance().getContext(), strContentId, isComic)) {
			DownloadData data = getDownloadData(strContentId);
			if (data == null || data.getStatus() == null  ) {//콘텐츠 파일은 존재하고 다운로드 정보가 없으면 콘텐츠가 있는 것으로 본다.
				Logger.info("-- hasContentForSingleItem() 파일이 존재 & 다운로드 상태 아님. ");
				hasContent = true;
			} else {
				switch(data.getStatus()){
					case COMPLETED: {//데이터의 상태값이 완료상태
						hasContent = true;
						break;
					}
					case READY:
					case PROGRESS:
					case PREPARED:
					case PREPARING:
					case PARTREADY:
					case STARTED:
					case STOPPED:
					case FAILED:
					case PATH_TOTALSIZE:
					case STOPPED_NOT_DOWNLOAD:
					case ALLSTOPPED:
					default: {
						hasContent = false;
						break;
					}
				}
			}
		} else {
			Logger.info("-- hasContentForSingleItem() 파일이 존재하지 않는다. ");
		}
		
		return hasContent;
	}
	
	/**
	 * 콘텐츠 파일/폴더 유무 체크
	 * 
	 * @param context Context
	 * @param strContentId 콘텐츠ID
	 * @param isComic 웹툰/e북 구분
	 * @return 파일/폴더 유무
	 */
	private boolean hasContentFile(Context context, String strContentId, boolean isComic) {
		boolean hasContent = false;
		if (context != null) {
			List<String> filePathList = new ArrayList<String>();

			// Comics are looked up as ".zip" and e-books as ".epub", each in locations 0 and 2.
			if (isComic) {
				filePathList.add(FileUtil.makeFilePath(context, 
						0, isComic, 
						strContentId + ".zip"));
				filePathList.add(FileUtil.makeFilePath(context, 
						2, isComic, 
						strContentId + ".zip"));
			} else {
				filePathList.add(FileUtil.makeFilePath(context, 
						0, isComic, 
						strContentId + ".epub"));
				filePathList.add(FileUtil.makeFilePath(context, 
						2, isComic, 
						strContentId + ".epub"));
			}
			Logger.info("++ hasContentFile() FilePath: " + filePathList);

			for (int i = 0; i < filePathList.size(); i++) {
				if (FileUtil.isExist(context, filePathList.get(i))) {
					hasContent = true;
					break;
				}
			}

			filePathList = new ArrayList<String>();

			// A ".json" file must also exist in either location. The two files may sit in
			// different places: "A.zip" under location 0 with "A.json" under location 2 still
			// returns true.
			filePathList.add(FileUtil.makeFilePath(context, 
					0, isComic, 
					strContentId + ".json"));
			filePathList.add(FileUtil.makeFilePath(context, 
					2, isComic, 
					strContentId + ".json"));
			boolean isExistZip = false;
			for (int i = 0; i < filePathList.size(); i++) {
				if (FileUtil.isExist(context, filePathList.get(i))) {
					isExistZip = true;
					break;
				}
			}

			hasContent = hasContent && isExistZip; 
		} else {
			Logger.info("-- hasContentFile() context is null");
		}

		return hasContent;
	}
	
	/**
	 * 다운로드 실행
	 * 
	 * @param isStart 다운로드 Start 인지 체크
	 * @param strContentId 다운로드 요청 PID
	 * @param strUpContentId 상위 콘텐츠
	 * @param strTitle 종수 제목
	 * @param isComic 웹툰 여부
	 * @param isSeries 시리즈 여부
	 */
	private void download(boolean isStart, 
						String strContentId, String strUpContentId, String strTitle, boolean isComic, boolean isSeries) {
		Logger.verbose(">> download()");
		// Any stored record, whatever its status, counts as resumable. Only an empty ID or no
		// record gives false.
		boolean bResume = isResume(strContentId);
		
		RequestState pAction = null;
		// Series items always go out as START. Single items use RESUME when a record exists and
		// START otherwise.
		if(isStart) {//시리즈 순서대로 다운로드
			pAction = RequestState.START;
		} else {
			if(bResume) {
				pAction = RequestState.RESUME;
			} else {
				pAction = RequestState.START;
			}
		}
		
		DefaultDownloadItem item = new DefaultDownloadItem(pAction);
		item.setRequestType(isComic ? RequestType.REQ_DOWNLOAD_COMIC : RequestType.REQ_DOWNLOAD_EBOOK);
		item.setUpContentId(strUpContentId);
		item.setPid(strContentId);
		item.setTitle(strTitle);
		item.setSeries(isSeries);
		
		// The resume flag is carried on the item only for START-forced series requests.
		if(isStart) {
			item.setRunning(bResume);
		}
				
		if (AppConfig.isDebug) {
			Logger.verbose("++ download() ### Action: " + pAction);
			Logger.verbose("++ download() ### ContentId: " + strContentId);
			Logger.verbose("++ download() ### UpContentId: " + strUpContentId);
			Logger.verbose("++ download() ### Comic: " + isComic);
		}
		requestDownload(item);
	}
	
	/**
	 * @param strContentId 다운로드 정보 아이디
	 * @return 재개 가능 유무
	 */
	private boolean isResume(String strContentId) {
		boolean isResume = false;
		Logger.info("-- isResume() 해당 콘텐츠 ID가 존재하지 않는다. contentId: " + strContentId);
		DownloadData downloadData = getDownloadData(strContentId);
		if(downloadData != null) {
			isResume = true;
		}
		return isResume;
	}
	
	/**
	 * 다운로드 가능 유무 체크(재시작, 시작 종수 표시 위해)
	 * 
	 * @param info CommonMultiMediaObInfo
	 * @return 재개 가능 유무
	 */
	private boolean isResumeForSeries(CommonMultiMediaObInfo info) {
		boolean isResume = false;
		if(info == null || info.getBeConList() == null || 
				info.getBeConList().size() == 0) {
			Logger.info("-- isResumeForSeries() CommonMultiMediaObInfo/List is null or Size zero");
		} else {
			for(CommonSeriesListInfo data :  info.getBeConList()) {
				if(data != null) {
					DownloadData downloadData = getDownloadData(data.getContentId());
					if(downloadData != null) {
						// 완료 상태가 아닌경우가 있다면 재개 가능하다는 의미이다.
						if(DownloadState.COMPLETED != downloadData.getStatus()) {
							isResume = true;
							break;
						}
					}
				}
			}
		}
		return isResume;
	}
	
	/**
	 * 해당 콘텐츠 ID 에 대해서 다운로드 상태가 정상 진행중인지 체크함.
	 * 
	 * @param strContentId 다운로드 콘텐츠아이디
	 * @return 다운로드 가능 유/무
	 */
	public boolean canDownload(String strContentId) {
		boolean canDownload = true;
		DownloadData downloadData = getDownloadData(strContentId);
		if(downloadData != null) {
			if(downloadData.getStatus() != null) {
				// Only PREPARING, PREPARED, STARTED and READY block a new request. No record, a
				// null status, or any other status (including PROGRESS and FAILED) allows it.
				switch(downloadData.getStatus()) {
				case PREPARING://다운로드 준비중.
				case PREPARED://제목 구해오기 위해 새로운 Task 생성한 상태(다운로드 상태값 아님)
				case STARTED://다운로드 시작된 상태. -> notifyObservers(obj) 로 제목 뿌리는 시점임.
				case READY: {//empty value
					canDownload = false;
					break;
				}				
				default: {
					break;
				}
				}
			}
		}		
		return canDownload;
	}
	
	/**
	 * 다운로드 정보 반환
	 * 
	 * @param strContentId 콘텐츠 ID
	 * @return DownloadData
	 */
	public DownloadData getDownloadData(String strContentId) {
		DownloadData downloadData = null;
		// An empty or null ID returns null without asking the manager.
		if(TextUtils.isEmpty(strContentId)) {
			Logger.info("-- getItemOfDownloadList()  contentId is null");
		} else {
			downloadData = com.skt.core.downloader.download.DownloadController.getInstance().getDownloadData(strContentId);
		}
		return downloadData;
	}

	/**
	 * 다운로드 request
	 * 
	 * @param downloadItem DownloadItem
	 */
	private void requestDownload(DefaultDownloadItem downloadItem) {
		Logger.verbose(">> requestDownload()");
		com.skt.core.downloader.download.DownloadController.getInstance().requestAction(new ItemRequest(downloadItem));
	}
	
	/**
	 * 다운로드 실패시 재시작
	 * 
	 * @param contentId 콘텐츠ID
	 */
	private void requestRestartDownload(String contentId) {
		Logger.verbose(">> requestRestartDownload()");
		com.skt.core.downloader.download.DownloadController.getInstance().restartContinueDownload(contentId);
	}	

	/**
	 * 다운로드 리스트 항목 업데이트
	 * 
	 * @param rsContentDownloadTask ContentDownloadTask
	 * @param state EDownloadState
	 */
	private void updateDownload(DownloadTask rsContentDownloadTask, DownloadState state) {
		if(rsContentDownloadTask == null) {
			Logger.info("-- updateDownload() ContentsDownloadTask is null");
		} else {
			DownloadRequestInfo info = rsContentDownloadTask.getRequestInfo();
			if(info == null) {
				Logger.info("-- updateDownload() DownloadRequestInfo is null");
			} else {
				Logger.info("++ updateDownload() pid: " + info.getPid());
				// The completion toast is queued before the 100 update, and only when a context
				// and a non-empty title exist.
				if(DownloadState.COMPLETED == state) {
					Context context = com.skt.core.downloader.download.DownloadController.getInstance().getContext();
					Logger.info("++ updateDownload() ### 다운로드 완료.: " + info.getTitle());
					if(context != null && !TextUtils.isEmpty(info.getTitle())){
						Message msg = uiHandler.obtainMessage();
					    msg.what = 101;
					    msg.obj = context.getString(R.string.toast_download_completed , info.getTitle());
					    uiHandler.sendMessage(msg);
					}
				} 

				if(uiHandler != null) {
					Message msg = uiHandler.obtainMessage();
					msg.what = 100;
					msg.obj = info;
					uiHandler.sendMessage(msg);
				}
			}
		}		
	}

	/**
	 * 다운로드 실패 Handler 처리
	 * 
	 * @param rsContentDownloadTask ContentDownloadTask
	 * @param errorCode int
	 */
	private void updateFail(DownloadTask rsContentDownloadTask, int errorCode) {

		// Code 58392 shows the 109 error popup whether or not the task has request info. Every
		// other code needs request info to queue the retry popup.
		switch(errorCode) {
		default: {
			if(rsContentDownloadTask != null && rsContentDownloadTask.getRequestInfo() != null) {
				if(uiHandler != null) {
					Message msg = uiHandler.obtainMessage();
					msg.what = 102;
					msg.obj = rsContentDownloadTask.getRequestInfo();
					uiHandler.sendMessage(msg);
				}
			} else {
				Logger.info("-- updateFail() ContentsDownloadTask is null");
			}
			break;
		}
		case 58392: {
			if(uiHandler != null) {
				Message msg = uiHandler.obtainMessage();
				msg.what = 103;
				uiHandler.sendMessage(msg);
			}				
			break;
		}
		}
	}
	
	
	/**
	 * 다운로드 팝업 노출
	 * 
	 * @param activity Activity
	 * @param data 콘텐츠 제목
	 * @param viewerInfo 다운로드할 콘텐츠 정보
	 * @param isResume 재 다운로드 유/무 
	 * @param titleSerise 메시지 뒤에 붙일 문구
	 */
	private void showDownloadPopup(Activity activity, String data/*bookTitle*/, Object viewerInfo, boolean isResume, String titleSerise) {
		if(activity == null) {
			activity = getCurrentActivity();
		}
		showPopupDownload(activity, data, viewerInfo, isResume, titleSerise);
	}
	
	/**
	 * 다운로드 확인 팝업 노출
	 * 
	 * @param activity Activity
	 * @param bookTitle 콘텐츠 제목
	 * @param data 다운로드할 콘텐츠 정보
	 * @param isResume 재 다운로드 유/무 
	 * @param titleSeries 메시지 뒤에 붙일 문구
	 */
	private void showPopupDownload(final Activity activity, String bookTitle, final Object data, 
			boolean isResume, String titleSeries) {
		if(!isActivityAlive(activity)) {
			Logger.info("-- showPopupDownload() Activity is null");
		} else {
			// The title gets its particle from StringUtil.attachJosa with mode 1, and an empty
			// title becomes "". The series suffix is appended after the whole message.
			String strMsg = activity.getString(isResume ? R.string.popup_message_be_de_p16 : R.string.popup_message_be_de_p14, (TextUtils.isEmpty(bookTitle) ? "" : StringUtil.attachJosa(bookTitle, 1)));
			if(!TextUtils.isEmpty(titleSeries)) {
				strMsg += titleSeries;
			}
			DialogUtils.showYesNoDefault(activity,
					strMsg,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(final DialogInterface dialog, final int which) {
							switch(which) {
							case DialogInterface.BUTTON_POSITIVE:
								boolean bIsEnableWifi = DeviceInfo.isEnableWifi(activity);
								boolean isUsingMobile = DeviceInfo.isUsingMobile(activity);								
								Logger.info("++ showPopupDownload.Click() bIsEnableWifi : " + bIsEnableWifi 
										+ " isUsingMobile : " + isUsingMobile);
								// Proceeds when Wi-Fi is enabled or mobile data is in use.
								// Otherwise only error popup 129 is shown.
								if( bIsEnableWifi || isUsingMobile) {//다운로드 진행
									// #확인 선택시 로직
									downloadAfterPopup(activity, data);
								} else {
									showDownloadErrorPopup(activity, 129);
								}						
								break;
							case DialogInterface.BUTTON_NEGATIVE:
								break;
							}				
						}
					});	
		}
	}
	
	/**
	 * 다운로드 시에 에러시에 별도 에러 팝업 노출
	 * 
	 * @param activity Activity
	 * @param statusCode 처리 코드
	 */
	private void showDownloadErrorPopup(Activity activity, int statusCode) {
		if(!isActivityAlive(activity)) {
			Logger.info("-- showPopupDownload() Activity is null");
		} else {
			// Codes other than 109 and 129 show nothing.
			switch(statusCode) {
			case 109:
				DialogUtils.showMessageById(activity, R.string.popup_message_be_de_p34_download);
				break;
			case 129:
				DialogUtils.showMessageById(activity, R.string.error_network_disable_connect_network_exception);
				break;
			}
		}
	}
	
	/**
	 * 현재 최상단 Activity 반환
	 * 
	 * @return 최상단 Activity
	 */
	private Activity getCurrentActivity() {
		return ActivityStack.getInstance().getTopActivity();
		
	}
	
	/**
	 * Activity 유효 여부 체크
	 * 
	 * @return Activity 유효 여부
	 */
	private boolean isActivityAlive(Activity activity) {
		return UiUtil.isActivityAlive(activity);
	}
	
	/**
	 * XViewer 호출
	 * 
	 * @param activity Activity
	 */
	private void runViewer(Activity activity, String strContentId) {
		Logger.verbose(">> runXViewer()");
		// Set before sendUaTag so the tags go out under the viewing action.
		uaAction = "Viewing";
		ExternalAppLauncher.getInstance().launchXViewerApp(activity, strContentId);
		
		sendUaTag("XViewer 바로보기");
		sendPageLog("바로보기");
	}
	
	/**
	 * NetworkHelper 반환
	 * 
	 * @return NetworkHelper
	 */
	private XViewerLinkage getNetworkHelper() {
		// Created on first use and reused afterwards.
		if(networkHelper == null) {
			networkHelper = new XViewerLinkage();
		}
		return networkHelper;
	}
	
	/**
	 * XViewer 설치 유무 체크
	 * 
	 * @param context Context
	 * @return true: XViewer 설치 됨
	 */
	private boolean checkNetwork(Context context) {
		return getNetworkHelper().isInstalled(context);
	}
	
	/**
	 * UA 태그 전송
	 */
	private void sendUaTag(String page){
		Logger.verbose(">> doSendUATag() action: %s, 설명: UA-%s", uaAction, page);
		UAHelper.getInstance().uaAddTags(uaAction, uaTags);
	}
	
	/**
	 * 페이지 로깅
	 * 
	 * @param pageName page Name
	 */
	private void sendPageLog(String pageName) {
		AnalyticsTracker.trackActionEvent(pageId, pageName, "");
	}
}
