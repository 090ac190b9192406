/*
 * Logs any object at info level; a null argument prints as "null".
 */
package com.norvodex.mobile.kuyicloud.utils;

import android.util.Log;

/**
 * 日志打印工具
 */
public class LogUtil {
	private static String TAG = "打印日志";

	public static void i(Object content) {
		Log.i(TAG, content + "");
	}
}
