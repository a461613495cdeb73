/*
 * Static string helpers. They turn byte sizes into MB or GB text and bytes into two-digit
 * lowercase hex. They pull the port and host out of URL strings by index search, format numbers
 * with comma grouping, and parse a long with -1 for empty input.
 */
package com.skt.common.utility;

import android.text.TextUtils;

import com.skt.common.log.Logger;

import java.text.DecimalFormat;

/**
 * Format utility function
 * 
 *
 */
public class FormatUtils {
	

    public static String formatSize(float nSize) {
        String strRet = "";

        // nSize is in bytes, and dividing by 1024 twice gives megabytes. Anything under 1 MB
        // prints "0MB". For example, 1572864 gives 1.5, which the floor turns into "1MB".
        float nNextSize = nSize / 1024 / 1024;
        float nNextSize2 = 0.0f;
        
        if( nNextSize < 1 )
        {
        	strRet = "0MB";
        }
        else {
        	
        	nNextSize2 = nNextSize / 1024;
        	
            if (nNextSize2 < 1) {
                int nMBSize = (int) Math.floor(nNextSize); // 소숫점 버림
                strRet = nMBSize + "MB";
            } else {
                // Truncates to two decimals. For example, 2.567 GB becomes (int)256.7 = 256, then
                // 2.56, printed as "2.56GB".
                strRet = ((int) (nNextSize2 * 100) / 100.0d) + "GB";
            }
        }

        return strRet;
    }
	
	public static String hexDigit(int x)
	{
		switch(x)
		{
		case 0: return "0";
		case 1: return "1";
		case 2: return "2";
		case 3: return "3";
		case 4: return "4";
		case 5: return "5";
		case 6: return "6";
		case 7: return "7";
		case 8: return "8";
		case 9: return "9";
		case 10: return "a";
		case 11: return "b";
		case 12: return "c";
		case 13: return "d";
		case 14: return "e";
		case 15: return "f";
		}
		
		return "-";
	}

	public static String toHex(byte y)
	{
		int unsigned;
		if(y<0) {
			// Maps the signed byte onto 0..255. For example, -1 becomes 255, which splits into "f"
			// and "f".
			unsigned = 256 + y;
		} else {
			unsigned = y;
		}

		String front = hexDigit(unsigned / 16);
		String behind = hexDigit(unsigned % 16);
		return front+behind;
	}


	public static int extractPort(String strURL)
	{
		Logger.verbose(">> extractPortFromURL()");
		 
		String portStr = "";
		int port = 0;
		// starting from the    :<port number/
		
		String regex = ":";
		int portOffset = strURL.indexOf(regex,8) + 1;
		int pathOffset = strURL.indexOf("/",8);
		if(pathOffset != -1 && pathOffset < portOffset) {
			// the colon is in the path or query, so the URL names no port
			return port;
		}
		int portEnd = strURL.indexOf("/",portOffset + 1);
		portStr = strURL.substring(portOffset, portEnd == -1 ? strURL.length() : portEnd);

		try {
			port = Integer.parseInt(portStr);
		}
		catch (NumberFormatException e)
		{
			port = 0;
		}  
		
		return port;
	}

	public static String extractHost(String strURL) 
	{
		Logger.verbose(">> extractHostFromURL()");
		
		String hostStr = "";
		
		// hostOffset points just past "://". With no scheme, indexOf gives -1, so the host is
		// taken from index 2.
		int hostOffset = strURL.indexOf("://",0) + 3;
		
		
		String regexFirst = ":";
		String regexSecond = "/";
		int endOffset = strURL.indexOf(regexFirst, hostOffset + 1);
		int slashOffset = strURL.indexOf(regexSecond, hostOffset + 1);
		if(endOffset == -1 || (slashOffset != -1 && slashOffset < endOffset)) {
			endOffset = slashOffset;
		}
		
		if(endOffset == -1) {
			hostStr = strURL.substring(hostOffset);
		}else {
			hostStr = strURL.substring(hostOffset, endOffset);
		}
		
		return hostStr;
	}

	/**
	 * 콤마를 찍어서 포맷팅한다.
	 * 
	 * @param str
	 * @return 콤마가 찍혀서 구분된 새로운 문자열.
	 */
	public static String formatNumber(String str) {
		
		if(StringUtil.isBlank(str) == true) str = "0";
		
		// Strings of three characters or fewer come back unchanged. Longer ones are parsed as a
		// double and grouped with the default locale's separator, so "1234567" gives "1,234,567".
		// Non-numeric text longer than three characters throws NumberFormatException.
		if(str.length() > 3) {
			
			double dblTemp = Double.parseDouble(str);
			
			DecimalFormat format = new DecimalFormat("#,###");
			str = format.format(dblTemp).toString();
		}
		
		return str;
	}

	/**
	 * 콤마를 찍어서 포맷팅한다.
	 * 
	 * @param n
	 * @return 콤마가 찍혀서 구분된 문자열.
	 */
	public static String formatNumber(int n) {
		String str = String.valueOf(n);
		
		if(str.length() > 3) {
			double dblTemp = Double.parseDouble(str);
			DecimalFormat format = new DecimalFormat("#,###");
			str = format.format(dblTemp).toString();
		}
		
		return str;
	}
	
	public static String formatDecimal(String str) {
		
		if(StringUtil.isBlank(str) == true) str = "0";
		
		if(str.length() > 3) {
			
			double dblTemp = Double.parseDouble(str);
			
			// Keeps at most two fraction digits, so "1234.567" becomes "1,234.57".
			DecimalFormat format = new DecimalFormat("#,###.##");
			str = format.format(dblTemp).toString();
		}
		
		return str;
	}
	
	public static long parseLongOrDefault(String strVal)
	{
		// Null or empty text gives -1, and other non-numeric text throws NumberFormatException.
		return TextUtils.isEmpty(strVal) ? -1 : Long.parseLong(strVal);
	}
}
