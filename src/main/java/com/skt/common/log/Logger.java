package com.skt.common.log;

import android.annotation.SuppressLint;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 로그 를 위한 클래스
 *
 * 로그 type: 0 에러, 1 경고, 2 개발자, 3 시스템, 5 강제 출력, 7 디버깅 전용
 */
public final class Logger {
	/**
	 * Off by default: only types 5 and 6 print until setDebugEnabled(true) is called.
	 */
	public static boolean debugEnabled = false;

	public static String tag; // 로그 TAG

	/**
	 * log tag 설정을 한다.
	 * 
	 * @param _tag
	 */
	public static void setTag(String _tag) {
		tag = _tag;
	}

	/**
	 * 에러로그 출력
	 * 
	 * @param _me
	 */
	public static void error(Object... _me) {
		printLog(0, _me);
	}

	/**
	 * 경고로그 출력
	 * 
	 * @param _me
	 */
	public static void warn(Object... _me) {
		printLog(1, _me);
	}

	/**
	 * 개발자 로그 출력
	 * 
	 * @param _me
	 */
	public static void debug(Object... _me) {
		printLog(2, _me);
	}

	/**
	 * 시스템 로그 출력
	 * 
	 * @param _me
	 */
	public static void info(Object... _me) {
		printLog(3, _me);
	}

	
	/**
	 * debug 설정과 무관하게 로그 출력
	 * 
	 * @param _me
	 */
	public static void forceLog(Object... _me) {
		printLog(5, _me);
	}

	
	/**
	 * 디버깅 전용 로그 출력
	 * 
	 * @param _me
	 */
	public static void verbose( Object... _me ) {
		printLog( 7, _me );
	}
	
	/**
	 * debug enable
	 * 
	 * @param vo
	 */
	public static void setDebugEnabled(boolean vo) {
		debugEnabled = vo;
	}

	/**
	 * Android Logcat에 로그를 출력한다.
	 * 
	 * @param _type : Log 출력 type(에러/경고/로그/시스템)
	 * @param _me : flag로 시작될 인자들.(flag : 출력할 내용에 대한 flag)
	 */
	@SuppressLint("DefaultLocale")
	private synchronized static void printLog(int _type, Object[] _me) {
		// type 5, 6 은 debug 설정과 무관하게 출력
		if (_type != 5 && _type != 6) {
			if (!debugEnabled) {
				return;
			}
			// Debug-gated calls with no arguments print nothing.
			if (_me == null || _me != null && 0 >= _me.length) {
				return;
			}
		}
		if (_me == null || 0 >= _me.length) {
			return;
		}
		String threadName = Thread.currentThread().getName(); // Thread Name
		String fileName; // 파일 Name
		int lineNumber; // 라인 넘버
		// The fixed stack index counts frames down through printLog and its public wrapper to the
		// caller, so adding or removing a wrapper layer reports the wrong file and line. A call
		// straight from a thread's run method has fewer frames; its last frame is used then.
		StackTraceElement[] stack = Thread.currentThread().getStackTrace();
		int frame = Math.min(4 == _type ? 6 : 4, stack.length - 1);
		fileName = stack[frame].getFileName();
		lineNumber = stack[frame].getLineNumber();

		// threadName변수 구해오기
		if (threadName.length() > 10) {
			threadName = threadName.substring(0, 10);
		}
		// fileName변수 구해오기
		if (fileName.length() > 20) {
			fileName = fileName.substring(0, 20);
		}

		String format = null;
		// Every specifier becomes %s because each argument is turned into a String first; e.g. "%d
		// items" with 3 becomes "3 items".
		format = ("" + _me[0]).replaceAll("%d", "%s");
		format = format.replaceAll("%f", "%s");
		format = format.replaceAll("%c", "%s");
		format = format.replaceAll("%b", "%s");
		format = format.replaceAll("%x", "%s");
		format = format.replaceAll("%l", "%s");

		// At most ten arguments after the format are used; more than ten logs an empty message.
		switch (_me.length - 1) {
			case 0:
					break;
			case 1:
					format = String.format(format, "" + _me[1]);
					break;
			case 2:
					format = String.format(format, "" + _me[1], ""
							+ _me[2]);
					break;
			case 3:
					format = String.format(format, "" + _me[1], ""
							+ _me[2], "" + _me[3]);
					break;
			case 4:
					format = String.format(format, "" + _me[1], ""
							+ _me[2], "" + _me[3], "" + _me[4]);
					break;
			case 5:
					format = String.format(format, "" + _me[1], ""
							+ _me[2], "" + _me[3], "" + _me[4], ""
							+ _me[5]);
					break;
			case 6:
					format = String.format(format, "" + _me[1], ""
							+ _me[2], "" + _me[3], "" + _me[4], ""
							+ _me[5], "" + _me[6]);
					break;
			case 7:
					format = String.format(format, "" + _me[1], ""
							+ _me[2], "" + _me[3], "" + _me[4], ""
							+ _me[5], "" + _me[6], "" + _me[7]);
					break;
			case 8:
					format = String.format(format, "" + _me[1], ""
							+ _me[2], "" + _me[3], "" + _me[4], ""
							+ _me[5], "" + _me[6], "" + _me[7], ""
							+ _me[8]);
					break;
			case 9:
					format = String.format(format, "" + _me[1], ""
							+ _me[2], "" + _me[3], "" + _me[4], ""
							+ _me[5], "" + _me[6], "" + _me[7], ""
							+ _me[8], "" + _me[9]);
					break;
			case 10:
					format = String.format(format, "" + _me[1], ""
							+ _me[2], "" + _me[3], "" + _me[4], ""
							+ _me[5], "" + _me[6], "" + _me[7], ""
							+ _me[8], "" + _me[9], "" + _me[10]);
					break;
			default:
					format = "";
					break;
		}

		// Thread name padded or cut to 10 chars, file name to 20, line right-aligned in 5.
		String output = String.format("%-10s[%-20s:%5d] %s\n", threadName, fileName, lineNumber, format);
		// Types 2 and 5, and any other unlisted type, go to Log.d.
		switch (_type) {
			case 0:
					Log.e(tag, output);
					break;
			case 1:
					Log.w(tag, output);
					break;
			case 3:
					Log.i(tag, output);
					break;
			case 7:
					Log.v(tag, output);
					break;
			default:
					Log.d(tag, output);
					break;
		}
	}

	/**
	 * 로그를 파일에 써준다..
	 * 
	 * @param _message : 파일에 쓸 내용.
	 */
	public static void writeToFile(String _message) {

		FileWriter oFw = null;

		// One file per day named log_yyyyMMdd.log, appended to on each call.
		String strFilePath = Environment.getExternalStorageDirectory().getPath() + "/Tstore/log/";

		File oFolder = new File(strFilePath);

		// mkdirs also creates any missing parent folders.
		if (oFolder.exists() || oFolder.mkdirs()) // 폴더 패스 생성..
		{

			SimpleDateFormat oDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);

			SimpleDateFormat oTimeFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);

			String strDate = oDateFormat.format(new Date());

			String strTime = oTimeFormat.format(new Date());

			StringBuffer oFileSB = new StringBuffer();

			oFileSB.append(strFilePath);

			oFileSB.append("log").append("_").append(strDate).append(".log");

			StringBuffer oMessageSB = new StringBuffer();

			oMessageSB.append("[").append(strTime).append("] : "); // 현재시간

			oMessageSB.append(_message); // 로그 내용

			try {
				oFw = new FileWriter(oFileSB.toString(), true); // 붙여 쓰기.

				oFw.write(oMessageSB.toString());

				oFw.write("\r\n");

			} catch (IOException e) {

			} finally {

				try {
					// If the FileWriter could not be created, oFw is null and the resulting
					// exception is swallowed here.
					oFw.close();
				} catch (Exception e) {
				}
			}
		}

	}
}
