/*
 * Shows a full-screen, portrait splash layout for three seconds, then starts SystemWebViewActivity
 * and finishes itself. The countdown timer drives this handoff. If the launch intent carries
 * FLAG_ACTIVITY_BROUGHT_TO_FRONT, the activity finishes at once, so the existing task resumes
 * without a second splash.
 */
package com.norvodex.mobile.kuyicloud;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

public class SplashActivity extends AppCompatActivity {
    private DownTimer downTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        setContentView(R.layout.activity_splash);


        // 时间设定： 总时长（毫秒） 时间间隔
        downTimer = new DownTimer(1000 * 3, 1000);
        // Total 3000 ms with 1000 ms ticks; only onFinish does any work.
        downTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops a pending onFinish from opening the web view after the splash is
        // gone.
        if (downTimer != null) {
            downTimer.cancel();
        }
    }

    private class DownTimer extends CountDownTimer {
        public DownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }
        @Override
        public void onTick(long millisUntilFinished) {
        }
        @Override
        public void onFinish() {
            // Runs once the full 3000 ms have elapsed.
            Intent intent = new Intent(SplashActivity.this, SystemWebViewActivity.class);
            SplashActivity.this.startActivity(intent);
            finish();
            downTimer.cancel();
        }
    }
}
