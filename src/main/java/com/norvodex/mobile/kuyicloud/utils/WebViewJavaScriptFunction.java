/*
 * Single-method callback that receives a string tag; implementers decide what each tag does.
 */
package com.norvodex.mobile.kuyicloud.utils;

/**
 * web调原生交互接口
 */
public interface WebViewJavaScriptFunction {
    public void onJsFunctionCalled(String tag);
}
