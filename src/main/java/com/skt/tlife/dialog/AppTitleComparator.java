/*
 * Sorts app list entries by title. Each title is upper-cased and stripped of spaces, then both
 * titles are walked together up to the first character that differs. The classes of those two
 * characters decide the order: precomposed Hangul first, then ASCII letters, then digits, then
 * everything else. If the titles match over their common length, the stripped lengths decide.
 * comparator() simply delegates to compareAppTitles.
 */
package com.skt.tlife.dialog;

import com.skt.core.serverinterface.data.main.recommend.AppListInfo;

import java.util.Comparator;

public class AppTitleComparator {

    /**
     * A new stateless instance is made on each call, so any instance gives the same order.
     */
    public static Comparator<AppListInfo> comparator() {
        return new Comparator<AppListInfo>() {
            @Override
            public int compare(AppListInfo lhs, AppListInfo rhs) {
                return compareAppTitles(lhs, rhs);
            }
        };
    }

    /**
     * 공백을 제거하고 대문자로 바꾼 제목을 아래 순서로 정렬.
     * - 한글, 완성형
     * - 알파벳
     * - 숫자
     * - 특수 문자
     */
    public static int compareAppTitles(AppListInfo lhs, AppListInfo rhs) {

        String str1 = lhs.getAppTitle().toUpperCase();
        String str2 = rhs.getAppTitle().toUpperCase();

        // Only the plain space character is removed, so "A B" and "AB" compare equal. The lengths
        // below are taken after removal, which keeps the length tie-break consistent.
        str1 = str1.replaceAll(" ", "");
        str2 = str2.replaceAll(" ", "");

        int s1Length = str1.length();
        int s2Length = str2.length();
        int len = Math.min(s1Length, s2Length);

        char char1, char2;
        int compareResult = 0;

        for (int i = 0; i < len; i++) {

             char1 = str1.charAt(i);
             char2 = str2.charAt(i);

            if(char1 == char2) {
                continue;
            }

            // Characters of the same class compare by code point; characters of no class rank with
            // symbols.
            if( !( isLetterHangulPair(char1, char2) ||
                    isHangulDigitPair(char1, char2) ||
                    isDigitLetterPair(char1, char2) ||
                    isHangulSymbolPair(char1, char2) ||
                    isLetterSymbolPair(char1 ,char2) ||
                    isDigitSymbolPair(char1, char2) ) ) {

                   // A symbol paired with a character of no class lands here, because both rank 3
                   // and fall to code-point order. The result is never zero here because the two
                   // characters differ.
                   int classResult = charClass(char1) - charClass(char2);
                   compareResult = classResult != 0 ? classResult : char1 - char2;

            } else if(isLetterHangulPair(char1, char2)) {

                // Hangul code points lie above every ASCII letter, so negating the difference puts
                // Hangul first. For example, 'A' (65) against '가' (44032) gives -43967, negated to
                // 43967. The three branches below use the same trick, since each higher-ranked
                // class has higher code points.
                compareResult = (char1 - char2) * -1;

            } else if(isHangulDigitPair(char1, char2)) {

                compareResult = (char1 - char2) * -1;

            } else if(isDigitLetterPair(char1, char2)) {

                compareResult = (char1 - char2) * -1;

            } else if(isHangulSymbolPair(char1, char2)) {

                compareResult = (char1 - char2) * -1;

            } else if(isLetterSymbolPair(char1, char2)) {

                // Returns -1 when char1 is the letter and 1 when char1 is the symbol, so the
                // letter always sorts first.
                if( isLetter(char1) || isDigit(char1) ) {
                    compareResult = -1;

                } else {
                    compareResult = 1;
                }

            } else if(isDigitSymbolPair(char1, char2)) {

                // Returns -1 when char1 is the digit and 1 when char1 is the symbol, so the digit
                // always sorts first.
                if( isLetter(char1) || isDigit(char1) ) {
                    compareResult = -1;

                } else {
                    compareResult = 1;
                }
            }

            break;
        }


        // Zero here means one stripped title is a prefix of the other, or they are equal. The
        // shorter title then sorts first, e.g. "AB" against "ABC" gives 2 - 3 = -1.
        if (compareResult == 0) {
            compareResult = s1Length - s2Length;
        }

        return compareResult;
    }


    public static boolean isLetterHangulPair(char char1, char char2) {

        if( (isLetter(char1) && isHangul(char2) ) ||
            (isHangul(char1) && isLetter(char2)) ) {
            return true;
        }

        return false;
    }

    public static boolean isHangulDigitPair(char char1, char char2) {

        if( (isDigit(char1) && isHangul(char2)) ||
            (isHangul(char1) && isDigit(char2)) ) {
            return true;
        }

        return false;
    }


    public static boolean isDigitLetterPair(char char1, char char2) {

        if( (isDigit(char1) && isLetter(char2)) ||
            (isLetter(char1) && isDigit(char2)) ) {
            return true;
        }

        return false;
    }

    public static boolean isHangulSymbolPair(char char1, char char2) {

        if( (isHangul(char1) && isSymbol(char2)) ||
            (isSymbol(char1) && isHangul(char2)) ) {
            return true;
        }

        return false;
    }

    public static boolean isLetterSymbolPair(char char1, char char2) {

        if( (isLetter(char1) && isSymbol(char2)) ||
            (isSymbol(char1)) && isLetter(char2) ) {
            return true;
        }

        return false;
    }

    public static boolean isDigitSymbolPair(char char1, char char2) {

        if( (isDigit(char1) && isSymbol(char2)) ||
                (isSymbol(char1)) && isDigit(char2) ) {
            return true;
        }

        return false;
    }

    public static boolean isLetter(char c) {

        if(c >= 'A' && c <= 'Z') {
            return true;
        }

        if(c >= 'a' && c<= 'z') {
            return true;
        }

        return false;
    }

    public static boolean isHangul(char c) {

        // 0xAC00 ~ 0xD7A3
        int START_CODE = Integer.parseInt("AC00", 16);
        int END_CODE = Integer.parseInt("D7A3", 16);


        // Standalone jamo fall outside this block, so charClass ranks them 3 with the symbols.
        if(c >= START_CODE && c <= END_CODE) {
            return true;
        }

        return false;
    }

    public static boolean isDigit(char c) {
        if(c >= '0' && c <= '9') {
            return true;
        }

        return false;
    }

    /**
     * Covers ASCII punctuation only. Other non-ASCII characters are no class here and sort
     * together with symbols, by code point.
     */
    public static boolean isSymbol(char c) {

        if( (c >= '!' && c <= '/') ||
            (c >= ':' && c <= '@') ||
            (c >= '[' && c <= '`') ||
            (c >= '{' && c <= '~') ) {
            return true;
        }

        return false;

    }

    /**
     * The ranks follow the documented order; rank 3 covers ASCII punctuation and every character
     * not matched above. compareAppTitles subtracts these ranks to get its sign.
     */
    private static int charClass(char c) {
        if (isHangul(c)) {
            return 0;
        }
        if (isLetter(c)) {
            return 1;
        }
        if (isDigit(c)) {
            return 2;
        }
        return 3;
    }
}
