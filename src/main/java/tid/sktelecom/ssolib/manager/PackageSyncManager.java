package tid.sktelecom.ssolib.manager;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import tid.sktelecom.ssolib.JNIModule;
import tid.sktelecom.ssolib.SSOInterface;
import tid.sktelecom.ssolib.common.SsoLogger;
import tid.sktelecom.ssolib.repository.SsoDatabase;
import tid.sktelecom.ssolib.service.ChoiceListener;
import tid.sktelecom.ssolib.service.SsoServiceConnection;

/**
 * 패키지 리스트를 DB에 저장하고, 설치된 다른 패키지의 서비스와 데이터를 동기화합니다.
 */
public class PackageSyncManager {

	private SsoDatabase repository;
	private Context context;
	private ChoiceListener callback;
	private ArrayList<String> pendingPackages;
	private String[] packageNames = null;
	private HashMap<String, String> packageInfoMap;
	private int pendingCount = 0;
	
	private Object[] syncParams;
	private long syncStartTime;

    /**
     * 생성자
     * @param c 실행 컨텍스트(Activity, Service, Broadcast Receiver)
     * @param listener 동기화 결과 핸들러
     */
	public PackageSyncManager(Context c, ChoiceListener listener) {
		if(!(c instanceof Application)){
			try{
				c = c.getApplicationContext();	
			}catch(Exception e){
				SsoLogger.logWarning(e.getMessage());
			}
		}

		this.context = c;
		this.repository = SSOInterface.getDBHandler(context);
		this.callback = listener;

		packageNames = repository.getPackageNames();

		this.pendingPackages = new ArrayList<String>();
	}

    /**
     * JNI 모듈의 패키지 리스트를 파싱해 DB에 저장합니다.
     */
	public void savePackageList(){
		String[] packageArray = JNIModule.getPackageList().split("\\|");
		String packageListVersion = JNIModule.getPackageListVersion();

		SsoLogger.logDebug("packageListVersion=" + packageListVersion);
		if(packageListVersion != null && packageArray != null && packageArray.length > 0){
			// 패키지 리스트 데이터를 DB에 저장
			repository.updatePackages(packageListVersion, packageArray);	
		}
	}
	
    /**
     * package data 문자열을 파싱해 맵에 저장한다.
     */
	public void parsePackageList(String packageList){
		
		if(packageInfoMap == null){
			packageInfoMap = new HashMap<String, String>();
		}else{
			packageInfoMap.clear();
		}
		
		if(packageList != null){		
			String[] tempParsedLibList = packageList.split("\\|");
			for(int i=0; i< tempParsedLibList.length; i++){
				String splitedLine[] = tempParsedLibList[i].split(":");
				if(splitedLine.length == 5){
					packageInfoMap.put(splitedLine[0], tempParsedLibList[i]);
				}
			}
		}
	}

    /**
     * 타 패키지 서비스의 응답 결과를 처리합니다.
     * @param result 통신 결과 성공/실패 여부
     * @param pkg 응답 패키지명
     * @param response 응답 데이터
     */
	public synchronized void onServiceResult(boolean result, String pkg, String[] response) {
		
		pendingCount--;
		SsoLogger.logDebug("PackageName = " + pkg + ", values.length = " + (response != null ? response.length : "0") + ", IPCListCount = " + pendingCount);
		
		if(result && response != null){
			//기 저장된 내역과 비교해 최신 데이터로 업데이트
			for(int i=0; i < response.length; i++){
				String [] splitedValue = response[i].split(":");
				String tempValue = packageInfoMap.get(splitedValue[0]);
				if(tempValue == null){
					packageInfoMap.put(splitedValue[0], response[i]);
				}else{
					if(tempValue.split(":").length==5){
						
						if(Long.valueOf(tempValue.split(":")[4]) < Long.valueOf(splitedValue[4])){ // 마지막 필드 값이 더 크면 갱신
							packageInfoMap.put(splitedValue[0], response[i]);
						}						
					}
				}
			}
		}
		
		//모든 패키지에서 가져오기 완료하면 DB에 반영하기
		if(pendingCount == 0){
			Set<Map.Entry<String, String>> entrys = packageInfoMap.entrySet();
			Iterator<Map.Entry<String, String>> it = entrys.iterator();
			if(entrys != null && entrys.size() >0){
				String[] infos = new String[entrys.size()];
				int index = 0;
				
				while(it.hasNext()){
					infos[index] = it.next().getValue();
					index++;
				}
				
				if(syncParams[0] == Integer.valueOf(0)){
					repository.insertTokens(infos);				
				}			
			}
			
			callback.onChoice((Integer)syncParams[0], result, response);
			
			SsoLogger.logDebug("SYNC_TIME_GET_TOTAL=" + (System.currentTimeMillis()-syncStartTime));
		}
	}

    /**
     * 다른 패키지의 서비스와 통신을 시작합니다.
     * @param paramList 각 서비스에 전달할 파라미터 (0번째 값은 동기화 유형)
     */
	public synchronized void startSync(Object[] paramList) {
		syncStartTime = System.currentTimeMillis();
		SsoLogger.logDebug("SYNC_TIME_SET=" + syncStartTime);
		
		pendingPackages.clear();
		String[] requestPackages = repository.getPackageNames();
		if(requestPackages == null || requestPackages.length <= 0){
			callback.onChoice((Integer)paramList[0], false, null);
			return;
		}

		pendingCount = requestPackages.length;
		SsoLogger.logDebug("package list count=" + pendingCount);
		
		syncParams = paramList;

		if(pendingCount > 0){
			SsoServiceConnection[] serviceConnections = new SsoServiceConnection[requestPackages.length];

			PackageManager packageManager = context.getPackageManager();

			// Held one above the packages until every connection is started, so a bind that fails
			// at once cannot end the sync before the loop does.
			pendingCount++;
			for(int i = 0 ; i < requestPackages.length ; i++){
					if(context.getPackageName().equals(requestPackages[i])){
						pendingCount--;
						continue;
					}

					try{
						if(requestPackages[i] == null){
							pendingCount--;
						}else if(packageManager.getPackageInfo(requestPackages[i].trim(), PackageManager.GET_META_DATA) != null){
							SsoLogger.logDebug("connect to service(" + requestPackages[i] + ")");
							serviceConnections[i] = new SsoServiceConnection(context, this);
							serviceConnections[i].connect(requestPackages[i], paramList);
						}else{
							SsoLogger.logDebug("[" + requestPackages[i] + "] is not installed");
							pendingCount--;
						}
					}catch(PackageManager.NameNotFoundException e){
						SsoLogger.logDebug("[" + requestPackages[i] + "] is not installed");
						pendingCount--;
					}catch(Exception e){
						SsoLogger.logDebug(e.getMessage());
						pendingCount--;
					}

			}
			pendingCount--;
			if(pendingCount == 0){
				callback.onChoice((Integer)syncParams[0], false, null);
			}
		}
	}
}
