/*
 * Public, mutable static strings for a phone number, service code, carrier name and service key,
 * shared across the whole process.
 */
package com.skt.common.config;

/*
 *  Constant 클래스
 */
public class Constants {
	// 전화번호
	public static String phoneNumber = "01012345678";
	public static String serviceCode = "SSNZ";
	public static String carrierName = "SKT";
	// 아스키키
	public static String serviceKey = "YOUR_SERVICE_KEY";

	public Constants() {

	}
}
