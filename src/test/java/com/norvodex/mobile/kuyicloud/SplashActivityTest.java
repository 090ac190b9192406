/*
 * Robolectric test of SplashActivity's three paths. A fresh launch sets portrait full screen, then
 * after three seconds opens SystemWebViewActivity and finishes. A relaunch carrying
 * FLAG_ACTIVITY_BROUGHT_TO_FRONT finishes at once and opens nothing. A splash destroyed before the
 * delay ends must never fire its pending start.
 */
package com.norvodex.mobile.kuyicloud;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void opensWebViewAfterThreeSecondsUnlessBroughtToFront() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, splash.getRequestedOrientation());
        // Masked with a bitwise AND because the window flags hold many bits and only
        // FLAG_FULLSCREEN matters here.
        assertTrue((splash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertFalse(splash.isFinishing());
        // Advances the main looper's clock by exactly three seconds, so the delayed start must
        // fire at or before that mark.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(SystemWebViewActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Opens the web view screen as the launcher's start would
        Robolectric.buildActivity(SystemWebViewActivity.class, next).setup();

        Intent front = new Intent().addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class, front).setup().get();
        assertTrue(again.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(again).getNextStartedActivity());

        // Back before the countdown ends: nothing opens afterwards
        SplashActivity left = Robolectric.buildActivity(SplashActivity.class).setup().destroy().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(left).getNextStartedActivity());
    }
}
