/*
 * Robolectric tests of App start-up in two cases, chosen by the process name QbSdk reports. With
 * QbSdk's default behaviour the app only records itself as the instance and starts no service.
 * With ShadowMainProcessQbSdk it must start X5ProcessInitService, set the WebView data directory
 * suffix and log onViewInitFinished under the BaseApplication tag. The shadow's static field
 * carries the preInit context from the service back to the assertions.
 */
package com.norvodex.mobile.kuyicloud;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.os.Looper;

import com.norvodex.mobile.kuyicloud.utils.X5ProcessInitService;
import com.tencent.smtt.sdk.QbSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /** Answers the name a device's main process reports; records preInit's context. */
    @Implements(QbSdk.class)
    public static class ShadowMainProcessQbSdk {
        /**
         * Static so the shadowed static preInit can store the context and the test can read it
         * afterwards; nothing here resets it between tests.
         */
        static Context preInitContext;

        @Implementation
        public static String getCurrentProcessName(Context context) {
            // Returning the package name makes the caller see the current process as the main one,
            // because the main process is named after the package.
            return context.getPackageName();
        }

        @Implementation
        public static void preInit(Context context) {
            preInitContext = context;
        }
    }

    @Test
    public void otherProcessSetsInstanceOnly() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        assertSame(app, App.getInstance());
        assertNull(shadowOf(app).getNextStartedService());
        ComponentName service = new ComponentName(app, X5ProcessInitService.class);
        // The manifest must put the service in a separate process named the package name plus
        // ":web".
        assertEquals(app.getPackageName() + ":web",
                app.getPackageManager().getServiceInfo(service, 0).processName);
    }

    @Test
    @Config(shadows = ShadowMainProcessQbSdk.class)
    public void mainProcessStartsServiceAndSetsUpX5() throws Exception {
        App app = App.getInstance();
        assertEquals(X5ProcessInitService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
        // Read through reflection because WebViewFactory is a hidden framework class.
        assertEquals(app.getPackageName(), ReflectionHelpers.callStaticMethod(
                Class.forName("android.webkit.WebViewFactory"), "getDataDirectorySuffix"));
        // X5 setup finishes asynchronously, so this polls up to 100 times, sleeping 50 ms of real
        // time and advancing the main looper 50 ms each round, which gives about 5 seconds before
        // the assertion below fails.
        for (int i = 0; i < 100 && !logged("onViewInitFinished: "); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(logged("onViewInitFinished: "));

        X5ProcessInitService service = Robolectric.buildService(X5ProcessInitService.class).create().get();
        assertSame(service, ShadowMainProcessQbSdk.preInitContext);
    }

    private static boolean logged(String prefix) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("BaseApplication")) {
            if (item.msg.startsWith(prefix)) return true;
        }
        return false;
    }
}
