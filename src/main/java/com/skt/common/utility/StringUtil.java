package com.skt.common.utility;

import android.annotation.SuppressLint;
import android.content.Context;

import java.util.Locale;

/**
 * [String] 유틸리티 클래스
 **/
public class StringUtil {

    /**
     * 지정한 스트링이 빈스트링인지 아닌지 리턴해 준다.
     *
     * @param str	문자열
     * @return 공백 스트링일 경우 true, 아닐 경우 false
     */
    public static boolean isBlank(String str) {
        boolean bIsBlank = true;

        if( str != null && str.trim().length() > 0 ) {
            bIsBlank = false;
        }

        return bIsBlank;
    }

    /**
     * To int (exception safe)
     *
     * @param str, default
     * @return 획득한 값 정상: str -> 비정상: default
     */

    public static int parseIntOrDefault(String str, int nDefault) {
        int result = nDefault;

        try {
            result = Integer.parseInt(str);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    public static String formatWithLocale(String format, Object... args) {
        String str = "";

        if (isBlank(format) == true) {
            return str;
        }

        try {
            str = String.format(Locale.KOREA, format, args);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return str;
    }

    /**
     * 문자열 클립보드 복사
     *
     * @param context
     * @param text 복사할 문자열
     * @return 성공 true, 실패 false
     */
    @SuppressLint("NewApi")
    public static boolean copyToClipboard(Context context, String text) {
        boolean result = false;
        try {
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB){
                android.text.ClipboardManager clipboard = (android.text.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(text);
            } else {
                android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                android.content.ClipData clip = android.content.ClipData.newPlainText("Copied Text", text);
                clipboard.setPrimaryClip(clip);
            }
            result = true;
        } catch (Exception e) {
            result = false;
        }

        return result;
    }

    /** 끝 글자가 숫자 또는 한글일 때 적절하게 조사 붙여주고 반환 (그 외 글자는 그대로 반환)
     *
     * nJosaType : 1 = 을/를, 2 = 이/가, 3 = 은/는 (그 외 값은 그대로 반환)
     *
     * ex )
     *  attachJosa( "현대", 2 );		=> "현대가"
     *  attachJosa( "기아", 2 );		=> "기아가"
     *  attachJosa( "경기", 1 );		=> "경기를"
     *  attachJosa( "카카오톡", 1); 	=> "카카오톡을"
     *  attachJosa( "팅팅이", 1);		=> "팅팅이를"
     *
     * @param strNoun, nJosaType
     * @return strJosaAttachedStr
     */
    public static String attachJosa(String strNoun, int nJosaType) {
        String strJosa = strNoun;

        switch( nJosaType )
        {
            case 1:
                strJosa = chooseJosa( strNoun, "\uc744", "\ub97c" );
                break;
            case 2:
                strJosa = chooseJosa( strNoun, "\uc774", "\uac00" );
                break;
            case 3:
                strJosa = chooseJosa( strNoun, "\uc740", "\ub294" );
                break;
        }

        return strJosa;
    }

    private static String chooseJosa(String strNoun, String strJosa1, String strJosa2) {
        int nDrawCode;

        if (strNoun.length() == 0)
            return strNoun;

        char jchar = strNoun.charAt(strNoun.length() - 1);	// 종성 유무를 판단할 글자를 한개 획득
        switch (jchar){
            case '0':
            case '1': case '3': case '6':case '7':
            case '8':
                strNoun += strJosa1;
                break;

            case '2':
            case '4':case '5':case '9':
                strNoun += strJosa2;
                break;

            default:
                nDrawCode = jchar;
                if ( nDrawCode >= 0xAC00 && nDrawCode <= 0xD7A3 )  // AC00:'가'   ~   D7A3:'힣'
                {
                    // 유니코드 한글 음절은 초성,중성,종성이 조합된 조합형.
                    // 화면에 나타낼 코드 = (((초성) * 21 + 중성) * 28 + 종성) + 0xAC00;
                    // (0xAC00='가'의 시작코드, 종성이 없는 경우 종성코드는 0)
                    nDrawCode -= 0xAC00;
                    if ( nDrawCode % 28 > 0 )
                        strNoun += strJosa1;
                    else
                        strNoun += strJosa2;
                    break;
                }

                break;
        }

        return strNoun;
    }

}
