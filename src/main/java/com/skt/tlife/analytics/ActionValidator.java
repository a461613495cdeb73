/*
 * Checks that an analytics event carries both a category and an action; a null or empty value in
 * either fails the check.
 */
package com.skt.tlife.analytics;

import android.text.TextUtils;

import com.skt.common.log.Logger;

public class ActionValidator {
	
	public static Boolean validateCategoryAction(String category, String action) {
		Boolean retVal = true;
		if (TextUtils.isEmpty(category)|| TextUtils.isEmpty(action)) {
			Logger.info("category or aciton is Empty!!");
			retVal = false;
		}
		return retVal;
	};

}
