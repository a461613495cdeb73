package com.skt.core.serverinterface.protocol;

/**
 * Step 0 hosts. defaultHost is used only when AppConfig.useIpHost is set.
 */
public class ServerHosts {
	// 운영
	public static String onlineHost = "online.service.example";
	// 스테이징
	public static String stgOnlineHost = "stg-online.service.example";
	// 개발
	public static String devOnlineHost = "dev-online.service.example";
	// 디버깅용 디폴트 접속 host주소
	public static String defaultHost = "";
}
