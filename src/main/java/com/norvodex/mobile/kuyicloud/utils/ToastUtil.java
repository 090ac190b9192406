/*
 * Shows any object's string form as a short, centered toast. It uses App.getInstance() as context,
 * so App.onCreate must have run first.
 */
package com.norvodex.mobile.kuyicloud.utils;

import android.view.Gravity;
import android.widget.Toast;

import com.norvodex.mobile.kuyicloud.App;

/**
 * 气泡工具
 */
public class ToastUtil {
	public static void show(Object content) {
		Toast toast = Toast.makeText(App.getInstance(),  content + "", Toast.LENGTH_SHORT);
		// 居中显示
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}
}
