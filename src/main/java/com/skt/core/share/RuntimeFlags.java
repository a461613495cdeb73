package com.skt.core.share;

/**
 * 앱 구동간 변경이 되는 동적인 flag를 관리한다.
 * Using = 사용중, Not Using = 사용하지 않음. 등
 */
public class RuntimeFlags {

	/**
	 * 앱에서 관리하고자 하는 동적인 flag 항목 enumeration
	 */
	public enum Flag {
		DOWNLOAD_INTERRUPT, // 다운로드 인터럽트
		RUNNING_APP, // 앱 구동
	}
	/**
	 * Values are held in static fields, so they last for the process and start as false after it
	 * restarts.
	 */
	private static boolean downloadInterrupt = false;
	private static boolean runningApp = false;

	/**
	 * This class never changes these.
	 */
	private static int version = 1;
	private static boolean enabled = true;

	/**
	 * 동적 flag를 setting한다.
	 * @param flag - 설정하고자 하는 flag항목
	 * @param value - flag에 설정하고자 하는 값
	 */
	public static void setFlag(Flag flag, boolean value) {
		switch (flag) {
			case DOWNLOAD_INTERRUPT:
				downloadInterrupt = value;
				break;
			case RUNNING_APP:
				runningApp = value;
				break;
		}
	}

	/**
	 * 설정된 동적 flag의 값을 가져온다.
	 * @param flag - 알고자 하는 flag항목.
	 * @return - 설정된 flag의 값.
	 */
	public static boolean getFlag(Flag flag) {
		// A flag with no case below reads as false.
		boolean value = false;
		switch (flag) {
			case DOWNLOAD_INTERRUPT:
				value = downloadInterrupt;
				break;
			case RUNNING_APP:
				value = runningApp;
				break;
		}
		return value;
	}
	
	public static int getVersion() {
		return version;
	}

	public static boolean isEnabled() {
		return enabled;
	}
	
}
