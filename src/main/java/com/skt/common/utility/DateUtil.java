package com.skt.common.utility;

import android.text.TextUtils;

import com.skt.common.log.Logger;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 *
 * 날짜와 관련된 기능을 제공하는 Util 클래스
 *
 */
public class DateUtil {

	// 날짜 관련
	public static String formatTime(int iFlag, long timeInMillis) {
		// An index that getPattern does not know gives an empty pattern, so the result is an empty
		// string.
		String strPattern = getPattern(iFlag);
		// A null zone leaves the formatter on the device default time zone.
		return formatWithPattern(strPattern, timeInMillis, null);
	}

	public static String formatWithPattern(String strPattern, long timeInMillis, TimeZone timeZone) {
		Logger.verbose(">> getDateByFormat()");
		SimpleDateFormat oSimpleDateFormat = new SimpleDateFormat(strPattern,Locale.KOREA);
		if (null != timeZone) {
			oSimpleDateFormat.setTimeZone(timeZone);
		}
		// Any "AM" or "PM" in the formatted text is replaced with the Korean markers, including
		// any that come from literal pattern text.
		String lStrDateByFormat =  oSimpleDateFormat.format(timeInMillis).replace("AM", "오전").replace("PM", "오후") ;
		return lStrDateByFormat;
	}

	public static int diffDay(String strStartDate, String strEndDate) {
		Logger.verbose(">> diffDay()");

		Calendar lOCalendarStartDate = toCalendar( strStartDate );
		Calendar lOCalendarEndDate = toCalendar( strEndDate );


		long lStartDateTimeInMillis = lOCalendarStartDate.getTimeInMillis();
		long lEndDateTimeInMillis = lOCalendarEndDate.getTimeInMillis();

		// The division truncates toward zero. 20240101 to 20240103 gives 2, and an end date before
		// the start gives a negative count.
		int iResult = (int) ((lEndDateTimeInMillis - lStartDateTimeInMillis) / (24 * 60 * 60 * 1000));

		return  iResult;
	}

	/**
	 * The input needs at least 8 characters, or substring throws. A year that won't parse becomes
	 * 1999 and a day that won't parse becomes 1.
	 */
	private static Calendar toCalendar(String yyyymmdd) {
		Logger.verbose(">> toCalendar()");

		int iYear 		= StringUtil.parseIntOrDefault(yyyymmdd.substring(0, 4), 1999);
		int iMonth 		= StringUtil.parseIntOrDefault(yyyymmdd.substring(4, 6), 0);

		// Calendar months start at 0, so "07" becomes 6. A month of "00" or one that won't parse
		// becomes January.
		if (iMonth < 1) {
			iMonth = 0;
		} else {
			iMonth = iMonth - 1;
		}

		int iDayOfMonth = StringUtil.parseIntOrDefault(yyyymmdd.substring(6, 8), 1);

		Calendar lOCalendar = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
		lOCalendar.set(iYear, iMonth, iDayOfMonth, 0, 0, 0);
		lOCalendar.set(Calendar.MILLISECOND, 0);

		return lOCalendar;
	}

	public static Calendar getKoreanCalendar() {
		// This is a fixed +9 hour offset with no daylight saving.
		return Calendar.getInstance(TimeZone.getTimeZone("GMT+09:00"));
	}

	public static long getKoreanTimeMillis() {
		TimeZone lOKoreaTimeZone = getKoreanCalendar().getTimeZone();
		TimeZone lODeviceTimeZone = Calendar.getInstance().getTimeZone();
		// Only raw offsets are compared, so device DST is ignored. On a UTC device this adds
		// 32,400,000 ms. The result is a shifted epoch whose device-zone wall clock reads as
		// Korean time.
		int lIOffset = lOKoreaTimeZone.getRawOffset() - lODeviceTimeZone.getRawOffset();
		return Calendar.getInstance().getTimeInMillis() + lIOffset;
	}

	// 패턴이 비었거나 변환에 실패하면 원본 패턴 문자열을 그대로 반환한다.
	public static String convertDateFormat(String strStartPattern, String strDate, String strTargetPattern) {
		if (isBlank(strStartPattern) || isBlank(strTargetPattern)) {
			return strStartPattern;
		}
		SimpleDateFormat oSimpleDateFormatSrc = new SimpleDateFormat(strStartPattern, Locale.KOREAN);
		SimpleDateFormat oSimpleDateFormatDst = new SimpleDateFormat(strTargetPattern, Locale.KOREAN);
		String strConverted = strStartPattern;
		try {
			// Any exception, a null date included, leaves strConverted as the start pattern.
			strConverted = "" + oSimpleDateFormatDst.format(oSimpleDateFormatSrc.parse(strDate));
		} catch (ParseException ex) {

		} catch (Exception ex) {

		}

		return strConverted;
	}

	public static String convertDate(int iStartDate, String strDate, int iTargetDate) {
		String strStartPattern = getPattern(iStartDate);
		String strTargetPattern = getPattern(iTargetDate);
		return convertDateFormat(strStartPattern, strDate, strTargetPattern);
	}

	public static String formatCalendar(Calendar oCalendar, int iDate) {
		String strPattern = getPattern(iDate);
		if (isBlank(strPattern) || oCalendar == null) {
			return "";
		}

		CharSequence lOTimeStamp = android.text.format.DateFormat.format(strPattern, oCalendar);
		// A null or empty result is returned as "".
		int lITimeStampLength = lOTimeStamp != null ? lOTimeStamp.length() : 0;
		return lITimeStampLength > 0 ? lOTimeStamp + "" : "";
	}

	public static String formatNow(int iDate) {
		// The calendar is in GMT+09:00, so the fields read are Korean wall time whatever the
		// device zone.
		return formatCalendar(getKoreanCalendar(), iDate);
	}

	/**
	 * An unknown index returns "", which callers treat as blank. With SimpleDateFormat, "kk" is
	 * hour 1-24, so midnight prints as 24.
	 */
	public static String getPattern(int iDate) {
		String strPattern = "";
		switch (iDate) {
			case 1: strPattern = "yyyyMMdd"; break;
			case 2: strPattern = "kkmmss"; break;
			case 3: strPattern = "yyyyMMddkkmmss"; break;
			case 4: strPattern = "yyyyMMddkkmm"; break;
			case 5: strPattern = "yyyy년 MM월 dd일(E)" ; break;
			case 6: strPattern = "yyyy년 MM월 dd일" ; break;
			case 7: strPattern = "a hh:mm" ; break;
			case 8: strPattern = "kk:mm" ; break;
			case 9: strPattern = "a" ; break;
			case 10: strPattern = "yyyy-MM-dd HH:mm:ss" ; break;
			case 11: strPattern = "yyyy.MM.dd" ; break;
			case 12: strPattern = "yyyy-MM-dd HH:mm"; break;
		}

		return strPattern;
	}

	/**
	 * 문자열이 null 이거나 공백으로만 이루어져 있는지를 판단한다. <br>
	 * - 문자열의 앞뒤 공백은 제거한 후 판단한다.<br>
	 * 
	 * @param strSource 문자열
	 * 
	 * @return <code>true</code> : <code>strSource</code>가 NULL이거나 공백 제거 후 빈 문자열인 경우
	 *        <code>false</code> : 공백 제거 후 문자가 하나라도 있는 경우
	 */
	public static boolean isBlank(String strSource) {
		return (null == strSource || "".equals(strSource.trim()));
	}

	/**
	 * 입력한 시간 format을 밀리세컨드로 파싱
	 * @param aStrDateFormat : 날짜 format
	 * @param aStrParseTarget : 파싱할 날짜
	 * @return 밀리세컨드, 파싱 실패 시 -1
	 */
	public static long parseToMillis(String aStrDateFormat, String aStrParseTarget){
		// Only ParseException is caught. A bad pattern or a null target throws to the caller.
		// Parsing uses the device default zone.
		long lLongTimeInMlillis = -1;
		try{
			java.text.SimpleDateFormat lDateFormat = new java.text.SimpleDateFormat(aStrDateFormat, Locale.KOREA);
			lLongTimeInMlillis = lDateFormat.parse(aStrParseTarget).getTime();
            }catch(java.text.ParseException aOEx){
            	Logger.error(aOEx);
            }

		return lLongTimeInMlillis;

	}

	/**
	 * (fromDate)이랑 (toDate)의 Dday를 리턴한다.
	 * @param fromDate	"2001-01-01" 형태
	 * @param toDate	"2001-01-01" 형태
	 * @return Dday
	 */
	public static int diffDaysDpDate( String fromDate, String toDate)
	{
		Logger.verbose(">> diffDayMissionDetailDpDate()");

		Calendar fromCal = toCalendarDpDate( fromDate );
		Calendar toCal = toCalendarDpDate( toDate );

		long fromTimeInMillis = fromCal.getTimeInMillis();
		long toTimeInMillis = toCal.getTimeInMillis();

		int day = 24 * 60 * 60 * 1000;
		// Truncates toward zero. "2024-03-01" to "2024-03-09" gives 8.
		return (int) ( (toTimeInMillis - fromTimeInMillis) / day );
	}

	/**
	 * @param yyyyMMdd "2001-01-01" 형태
	 * @return Calendar
	 */
	private static Calendar toCalendarDpDate( String yyyyMMdd )
	{
		Logger.verbose(">> toCalendarMissionDetailDpDate()");

		// set() runs last, so if a substring throws, the calendar is returned still holding the
		// current time.
		Calendar dpCalendar = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
		// "2000-10-15" ==> Year:2000, Month:10, Day:15
		try
		{
			int year = StringUtil.parseIntOrDefault(yyyyMMdd.substring( 0, 4 ), 1999);
			// Fixed positions: year 0-4, month 5-7, day 8-10. Anything after the tenth character,
			// such as a time, is ignored.
			int month = StringUtil.parseIntOrDefault(yyyyMMdd.substring( 5, 7 ), 0);
			if( month < 1 )
				month = 0;
			else
				month = month - 1;
			int day = StringUtil.parseIntOrDefault(yyyyMMdd.substring( 8, 10 ), 1);

			dpCalendar.set( year, month, day, 0, 0, 0 );
			dpCalendar.set( Calendar.MILLISECOND, 0 );
		}
		catch ( Exception e )
		{
			Logger.error( e );
		}

		return dpCalendar;
	}

	/**
	 * 지정된 포맷의 날짜를 "yyyy.MM.dd" 형식으로 변환한다.
	 * @param aDate : 변환할 날짜
	 * @param aDefaultValueIndex : getPattern 에 정의된 포맷 번호
	 * @return 변환된 날짜
	 */
	public static String formatDate(String aDate, int aDefaultValueIndex ){

		final String TARGET_PATTERN = "yyyy.MM.dd" ;
		String lDateFormat = null ;
		// If conversion fails, this returns the source pattern, not aDate.
		lDateFormat 		= convertDateFormat(getPattern(aDefaultValueIndex), aDate, TARGET_PATTERN) ;

		return lDateFormat ;
	}

	/**
	 * 2개의 날짜(String) 남은기간 계산
	 * 하루 이상 남은 경우 "N일 남음", 그렇지 않은 경우 "HH:mm" 형태로 반환한다.
	 * = Calendar 대신 SimpleDateFormat parse 메소드를 사용한다. 
	 * @param aStrStandardDate :  기준 날짜 
	 * @param aStrCompareDate : 비교 날짜
	 * @param aInDateIndexType : getPattern 에 정의된 포맷 번호
	 * @return String : 날짜 차이, 파싱 실패 시 빈 문자열
	 */
	public static String getRemainingTimeString(String aStrStandardDate, String aStrCompareDate, int aInDateIndexType)
	{
		Logger.verbose(">> diffExpiredDateTimeString( strStandardDate = %s, strCompareDate = %s )", aStrStandardDate, aStrCompareDate );

		String strDiffString = "";
		String strPattern = getPattern(aInDateIndexType);

		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(strPattern, Locale.KOREA);
		try {
			Date lODate1 = simpleDateFormat.parse(aStrStandardDate);
			Date lODate2 = simpleDateFormat.parse(aStrCompareDate);

			long diff = lODate2.getTime() - lODate1.getTime();

			// 90,061,000 ms gives 90,061 s, which is 1 day, so the result is "1일 남음".
			long diffSeconds = diff / 1000;
			long days = diffSeconds / (60 * 60 * 24);

			if (days > 0) {
				strDiffString = days + "일 남음";
			} else {

				// Under a day, 3,700 s gives hours 1 and minutes 1, so the result is "01:01". Once
				// the compare date has passed, both parts end up at zero, giving "00:00".
				long hours = diffSeconds / 3600;
				long minutes = (diffSeconds / 60) % 60;
				String strHours = "";
				String strMinutes = "";

				if ( hours > 0 ){
					if( hours < 10 )
						strHours = "0" + hours;
					else
						strHours = Long.toString(hours) ;
				}else {

					strHours = "00";
				}

				if(minutes < 0)
				{
					minutes = 0;
				}

				strDiffString = strHours + ":";

				if ( minutes < 10 )
				{
					strMinutes = "0" + minutes;
					strDiffString += strMinutes;
				} else
				{
					strDiffString += minutes;
				}
			}
		} catch (ParseException e) {
			// Only ParseException is caught, and the result stays "". A null date string throws to
			// the caller.
			e.printStackTrace();
		}

		Logger.info("-- return ( strDiffString = %s )", strDiffString );
		return strDiffString;
	}




	/**
	 * 최종 노출시작날짜 기준 7일 넘었는지 여부
	 * @param aInStartDate 시작 시각 (밀리세컨드)
	 * @param aStrEndDate 종료날짜 ("yyyy-MM-dd" 로 시작하는 문자열)
	 * @return true, false
	 */
	public static boolean isOver7Day(long aInStartDate, String aStrEndDate) {

		String strPattern = "yyyy-MM-dd HH:mm:ss";
		SimpleDateFormat oSimpleDateFormat = new SimpleDateFormat(strPattern, Locale.KOREA);
		// Formatted in the device zone. diffDaysDpDate reads only the date part.
		String strStartDate = oSimpleDateFormat.format(aInStartDate);

		int nDays = diffDaysDpDate(strStartDate, aStrEndDate);
		Logger.info("++ isOver7Day() C: %s, E: %s, Dday: %d", strStartDate, aStrEndDate, nDays);

		// The comparison is strict, so exactly 7 days returns false.
		return 7 < nDays;
	}

	/**
	 * 1시간 증가
	 *@param aStrDate "yyyy-MM-dd HH:mm:ss"
	 *@param aStrPattern : format Type !!
	 */
	public static String addOneHour(String aStrDate, String aStrPattern) {

		final int	ONE_HOUR = 60;

		return addMinutes(aStrDate, aStrPattern, ONE_HOUR);
	}

	/**
	 * 입력받은 시간만큼 증가
	 * @param aStrDate : 날짜 string format : "yyyy-MM-dd HH:mm:ss"
	 * @param aStrPattern : 요청하는 날짜 string format
	 * @param aInMin : 1시간 = 60 (분 환산)
	 * @return 변환된 날짜, 파싱 실패 시 aStrDate
	 */
	public static String addMinutes(String aStrDate, String aStrPattern,
			int aInMin) {

		// aInMin * 60 * 1000 is computed in int, so aInMin must stay within ±35,791. The input
		// must match PATTERN, and the output uses aStrPattern.
		final String 	PATTERN = "yyyy-MM-dd HH:mm:ss";
		final int	ONE_MINUTE = 60;

		DateFormat format = new SimpleDateFormat(PATTERN, Locale.KOREA);
		String 	strDate = aStrDate;
		try {

			Date newDate = format.parse(strDate);
			long 	lDate = newDate.getTime();

			// 1시간(hour) 후 :  60 minute
			// 1 minute - 60,000 ( 60 * 1,000 ) millisecond

			lDate +=  aInMin * ONE_MINUTE * 1000;

			SimpleDateFormat oSimpleDateFormat = new SimpleDateFormat(aStrPattern, Locale.KOREA);
			strDate = oSimpleDateFormat.format(lDate);


		} catch (ParseException aOEx) {

			Logger.error(aOEx);
		}

		return strDate;
	}


	/**
	 * 입력받은 일수만큼 증가
	 * @param aStrDate : 날짜 string format : "yyyy-MM-dd HH:mm:ss"
	 * @param aStrPattern : 요청하는 날짜 string format
	 * @param aInMin : 일 환산
	 * @return String
	 */
	public static String addDays( String aStrDate, String aStrPattern, int aInMin)
	{
		final String 	PATTERN = "yyyy-MM-dd HH:mm:ss";
		final long	ONE_DAY = 60 * 60 * 24;

		DateFormat oDateFormat = new SimpleDateFormat( PATTERN, Locale.KOREA);
		String strDate = aStrDate;
		try
		{
			Date lODate = oDateFormat.parse( strDate );
			long lLongDate = lODate.getTime();

			// ONE_DAY is a long, so the product does not overflow int. One day adds 86,400,000 ms,
			// fixed 24-hour steps that ignore DST shifts.
			lLongDate =  lLongDate + (aInMin * ONE_DAY * 1000L);

			SimpleDateFormat oSimpleDateFormat = new SimpleDateFormat(aStrPattern, Locale.KOREA);
			strDate = oSimpleDateFormat.format( lLongDate );
		}
		catch ( ParseException aOEx )
		{
			Logger.error( aOEx );
		}

		return strDate;
	}




	/**
	 * 날짜 문자열에 addDays 일수를 더하여 yyyyMMdd 뒤에 나머지 시간 문자열을 붙인 형태로 반환한다.
	 * @param strTakenDate 기준 날짜
	 * @param addDays 더할 일수
	 * @return 계산된 날짜, strTakenDate가 비어 있으면 빈 문자열
	 */
	public static String getExpiredDate(String strTakenDate, String addDays) {
		Logger.verbose(">> getExpiredDate()");

		String strReturnDate = "";
		if (TextUtils.isEmpty(strTakenDate))
			return strReturnDate;

		String strTempData = "";
		try
		{
			// Removes / : * ? " < > | - so "2024-07-31 12:00:00" becomes "20240731 120000", and
			// the space is dropped next.
			strTempData = strTakenDate.replaceAll("[\\/:*?\"<>|-]", "");
			if (strTempData.contains(" "))
			{
				strTempData = strTempData.replace(" ", "");
			}

			Logger.info("++ getExpiredDate() strTakenDate: %s, strTempData: %s", strTakenDate, strTempData);
		}
		catch (Exception e)
		{
			Logger.error(e);
		}
		// Only the date fields are replaced below. The time-of-day stays as now, but only the date
		// is read back.
		Calendar calendar = Calendar.getInstance();

		// Fewer than 8 leading digits throws, and nothing here catches it.
		int year = Integer.parseInt(strTempData.substring(0, 4));
		int month = Integer.parseInt(strTempData.substring(4, 6));
		int day = Integer.parseInt(strTempData.substring(6, 8));

		// 날짜 뒤의 시간 부분
		String strTime = strTempData.substring(8);

		calendar.set(Calendar.YEAR, year);
		calendar.set(Calendar.MONTH, month - 1);
		calendar.set(Calendar.DAY_OF_MONTH, day);

		StringBuffer strBuf = new StringBuffer();

		// A null or empty addDays counts as 0, and a non-numeric one throws. The add rolls over
		// month and year: "20240731" plus "1" gives "20240801".
		calendar.add(Calendar.DAY_OF_MONTH, Integer.parseInt(TextUtils
				.isEmpty(addDays) ? "0" : addDays));
		// add(int field, int value)
		// 필드값에 지정된 날짜/시간을 더한다. 감소시키려면 음수의 값을 지정하면 된다.

		year = calendar.get(Calendar.YEAR);
		month = calendar.get(Calendar.MONTH); // 7월 = 6
		month = month + 1; // 7월 = 7 로 바로잡기 위해서
		day = calendar.get(Calendar.DAY_OF_MONTH);

		strBuf.append(year);

		if (month < 10)
			strBuf.append("0");
		strBuf.append(month);

		if (day < 10)
			strBuf.append("0");
		strBuf.append(day);
		strBuf.append(strTime);

		Logger.verbose("++ return Date: %s", strBuf.toString());

		strReturnDate = strBuf.toString();

		return strReturnDate;
	}


	/**
	 * 날짜 문자열에서 구분 문자를 제거하여 long 타입으로 변환
	 * ex) yyyy-MM-dd HH:mm:ss
	 * @param strTime
	 * @return 변환된 값, strTime이 비어 있으면 0
	 */
	public static long convertTimeToLong(String strTime) {

		Logger.verbose(">> convertTimeToLong()");

		long lCnvTime = 0;

		if (isBlank(strTime))
			return lCnvTime;

		String strTempData = "";
		try
		{
			// strTime 내부의 / : * ? " < > | - 모두 "" 로 치환
			strTempData = strTime.replaceAll("[\\/:*?\"<>|-]", "");
			if (strTempData.contains(" "))
			{
				strTempData = strTempData.replace(" ", "");
			}

			Logger.info("++ convertTimeToLong() ORG: %s, CONVERT: %s", strTime, strTempData);
		}
		catch (Exception e)
		{
			Logger.error(e);
		}

		// Leftover non-digits, such as '.', throw NumberFormatException. "2024-07-31 12:00:00"
		// becomes 20240731120000.
		long time = Long.parseLong(strTempData);

		lCnvTime = time;

		return lCnvTime;
	}

	public static Date parseDate(String formatDate, String strDateFormat) {
		Date data = null;
		// Uses the device locale, unlike the Locale.KOREA formatters above. Returns null on
		// failure.
		SimpleDateFormat sbf = new SimpleDateFormat(strDateFormat, Locale.getDefault());
		try {
			data = sbf.parse(formatDate);
		} catch (ParseException p) {
			p.printStackTrace();
			data = null;
		}
		return data;
	}

	public static boolean isDateAfter(String source, String target) {
		return isAfterWithPattern(source, target, getPattern(10));

	}


	private static boolean isAfterWithPattern(String source, String target, String strDateFormat) {

		Date oDateSource = parseDate(source, strDateFormat);
		Date oDateTarget = parseDate(target, strDateFormat);

		if (!TextUtils.isEmpty(source) && !TextUtils.isEmpty(target) && (oDateSource != null) && (oDateTarget != null)) {
			// Strictly after, so equal times return false, as do dates that fail to parse.
			return oDateSource.after(oDateTarget);
		}
		return false;
	}
	private static final int HOUR_24 = 24;
	private static final int HOUR_ZERO = 0;
	private static final int MIN_30 = 30;

	// 23:30 ~ 00:30 구간에 속하지 않으면 true
	public static boolean isNotNearMidnight(long time) {

		Calendar calendar = Calendar.getInstance(Locale.getDefault());
		calendar.setTimeInMillis(time);
		final int hour = calendar.get(Calendar.HOUR_OF_DAY);
		final int min  = calendar.get(Calendar.MINUTE);

		// False from 23:30 to 23:59 and from 00:00 to 00:30, both ends inclusive, in the device
		// zone. 23:29 and 00:31 return true.
		if ((HOUR_24-1 <= hour && MIN_30 <= min ) || ( hour == HOUR_ZERO && MIN_30 >= min) ) {
			return false;
		} else {
			return true;
		}
		}

}
