/*
 * Returns true only for a non-empty string made up entirely of ASCII digits 0-9.
 */
package com.skt.core.experttest;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class NumberValidator {
    public static boolean isNumeric(String s) {
        return !TextUtils.isEmpty(s) && Pattern.matches("^[0-9]+$", s);
    }

}
