/*
 * Holds process-wide build, server and feature switches as mutable static fields with defaults.
 * Nothing in the class reads or writes them, so any assignment elsewhere changes the value for
 * every later reader in the process. Because the fields are not final, they are not compile-time
 * constants, and each read picks up the current run-time value.
 */
package com.skt.common.config;

/*
 *  빌드 설정 클래스 (릴리즈 빌드 값)
 *  Every field is public static and not final: ConfigLoader and ExpertReceiver change some of
 *  them at run time, and the rest keep the values of a released build.
 */
public class AppConfig {
	// 로그
	public static String logTag = "com.skt.tlife";
	/**
	 * DEBUG, DEBUG_MODE, debug, debugMode, debugEnabled, isDebug and verbose are separate fields,
	 * so setting one leaves the others unchanged.
	 */
	public static boolean DEBUG = false;
	public static boolean DEBUG_MODE = false;
	public static boolean debug = false;
	public static boolean debugMode = false;
	public static boolean debugEnabled = false;
	public static boolean isDebug = false;
	public static boolean verbose = false;
	public static boolean IS_LOGGER_ENABLE = false;
	public static boolean IS_JSON_LOG_ENABLE = false;
	public static boolean ENABLE_FEATURES_LOG_TIME_STARTUP = false;

	// 빌드 구분
	public static boolean IS_RELEASE = true;
	/**
	 * Separate from IS_RELEASE above; both start true, and changing one does not change the other.
	 */
	public static boolean isRelease = true;
	public static String buildTime = "2017-11-24 10:00";

	// 서버 구분 (운영)
	public static boolean isDev = false;
	/**
	 * Each server flag is its own field and starts false, so code that tests one name is
	 * unaffected when another is set.
	 */
	public static boolean isStg = false;
	public static boolean isDevServer = false;
	public static boolean isStagingServer = false;
	public static boolean isStaging = false;
	public static boolean isDevPhase = false;
	public static boolean isStagePhase = false;
	public static boolean isDevelopment = false;
	public static boolean IS_DEV_SERVER = false;
	public static boolean IS_STAGE_SERVER = false;
	public static boolean USE_DEV_SERVER = false;
	public static boolean IS_TEST_SERVER = false;
	public static boolean IS_QA_SERVER = false;
	public static boolean IS_CUSTOM_HOST_ENABLE = false;
	public static boolean IS_CUSTOM_HOST_ALLOWED = false;
	/**
	 * USE_PRIVATE_CONNECTION and SERVER_ENABLED are the only flags in this group that start true.
	 */
	public static boolean USE_PRIVATE_CONNECTION = true;
	public static boolean SERVER_ENABLED = true;
	// 호스트는 이름으로 찾는다 (ServerHosts). IP 호스트는 쓰지 않는다.
	public static boolean useIpHost = false;
	public static boolean useWidgetIp = false;

	// 기능
	public static boolean mockMode = false;
	/**
	 * Every switch from here to usePrimaryProductIds starts true; mockMode above and the two that
	 * follow start false.
	 */
	public static boolean rootCheckEnabled = true;
	public static boolean checkAppVersion = true;
	public static boolean mdnLoginEnabled = true;
	public static boolean autoLoginEnabled = true;
	public static boolean termsUserEnabled = true;
	public static boolean enabled = true;
	public static boolean storageEnabled = true;
	public static boolean serviceOpen = true;
	public static boolean usePrimaryProductIds = true;
	public static boolean ALLOW_TOP_BUTTON_PANEL3 = false;
	// ExpertReceiver 가 켠다.
	public static boolean SUPPORT_FREEMIUMTEST_APP_USE = false;

	// ConfigLoader 가 개발자 설정값으로 바꾼다.
	public static boolean emul = false;
	public static boolean showLog = false;
	public static boolean dataThreadLog = false;
	public static boolean developer = false;
	public static boolean updateCheck = true;
	public static boolean tgiftStagingServer = false;
	public static boolean tstoreStagingServer = false;
	public static boolean serviceCheck = true;
	public static boolean widgetServer = false;
	public static boolean agreementBrowsingStagingServer = false;
	public static boolean opModeFlagP = false;
	public static boolean opModeFlagZ = false;
	public static boolean serverIpMode = false;
	public static boolean authCheckingName = false;
	public static boolean authAgentApproval = false;
	public static String authGender = "";
	public static String authBirthDate = "";
	/**
	 * Independent of mdnLoginEnabled in the feature group; each holds its own value.
	 */
	public static boolean mdnLogin = true;
	public static boolean digitalContents = true;
	/**
	 * Independent of IS_RELEASE and isRelease.
	 */
	public static boolean buildRelease = true;
}
