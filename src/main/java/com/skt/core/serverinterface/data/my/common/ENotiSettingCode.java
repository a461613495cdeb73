package com.skt.core.serverinterface.data.my.common;

// 알림 설정 코드
public enum ENotiSettingCode {
}
