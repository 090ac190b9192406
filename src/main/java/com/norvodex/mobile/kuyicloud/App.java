/*
 * Application subclass that stores itself as a static instance and sets up the X5 web engine.
 * Every process first gets a WebView data directory suffix equal to its process name. Only the
 * main process then starts the preinit service, allows core download without Wi-Fi, sets a minimum
 * core version, registers logging listeners and starts X5 environment init. installApp opens the
 * system installer for an APK path.
 */
package com.norvodex.mobile.kuyicloud;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.norvodex.mobile.kuyicloud.utils.X5ProcessInitService;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsListener;
import com.tencent.smtt.sdk.WebView;

import java.io.File;

public class App extends Application {

    private String TAG ="BaseApplication";

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before initTbs, so getInstance, which ToastUtil uses, is non-null from here on.
        instance = this;

        initTbs();


    }

    private void initTbs() {
        //x5内核初始化接口
        if(startX5WebProcessPreinitService()){
            QbSdk.setDownloadWithoutWifi(true);//允许非wifi下载内核
            QbSdk.setCoreMinVersion(45912);

            // These callbacks only log download and install progress codes.
            QbSdk.setTbsListener(new TbsListener() {
                @Override
                public void onDownloadFinish(int i) { // 内核下载完成回调
                    Log.i(TAG, "onDownloadFinished: " + i);
                }

                @Override
                public void onInstallFinish(int i) { // 内核安装完成回调
                    Log.i(TAG, "onInstallFinished: " + i);
                }

                @Override
                public void onDownloadProgress(int i) { // 内核下载进度回调
                    Log.i(TAG, "Core Downloading: " + i);
                }
            });

            // X5 内核初始化回调，参数表示是否使用X5内核
            QbSdk.PreInitCallback callback = new QbSdk.PreInitCallback() {

                @Override
                public void onViewInitFinished(boolean b) {
                    Log.i(TAG, "onViewInitFinished: " + b);
                }

                @Override
                public void onCoreInitFinished() {
                }
            };
            //x5内核初始化接口
            QbSdk.initX5Environment(App.this, callback);
        }
    }

    /**
     * Returns true only when the current process name equals the package name, meaning the main
     * process.
     */
    private boolean startX5WebProcessPreinitService(){
        String processName = QbSdk.getCurrentProcessName(this);
        String packageName = this.getPackageName();
        // Runs in every process, before the main-process check, so that each process uses a
        // separate WebView data directory.
        WebView.setDataDirectorySuffix(QbSdk.getCurrentProcessName(this));
        Log.i(TAG,processName);
        if (processName.equals(packageName)){ // 仅在主进程中启动X5预初始化服务
            Intent intent = new Intent(this, X5ProcessInitService.class);
            startService(intent);
            return true;
        }
        return  false;
    }

    /**
     * Returns null until onCreate has run.
     */
    public static App getInstance(){
        return instance;
    }
    private static App instance;

    /**
     * 安装apk
     * @param pathString apk文件路径
     */
    public void installApp(String pathString) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri data = Uri.fromFile(new File(pathString));
        intent.setDataAndType(data, "application/vnd.android.package-archive");
        // Needed because startActivity is called from an Application context rather than an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

    }





}
