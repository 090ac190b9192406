/*
 * Service whose only work is calling QbSdk.preInit with itself as the context when it is created;
 * it refuses binding by returning null from onBind.
 */
package com.norvodex.mobile.kuyicloud.utils;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.tencent.smtt.sdk.QbSdk;

/**
 * X5 web-process pre-init service: runs in its own process (:web) and pre-initialises X5 there.
 */
public class X5ProcessInitService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        QbSdk.preInit(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
