/*
 * Robolectric tests of the small helpers: the intent from App.installApp, ToastUtil, LogUtil,
 * cookie storage in AppSharePreference, and FileUtil. Each test reaches the helpers through
 * App.getInstance(), so the runner must already have created the application. The file test pins
 * down how extensions are parsed and the rules of writeBytesToFile: a file that already exists is
 * left unchanged, and the target is removed when the stream fails.
 */
package com.norvodex.mobile.kuyicloud;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.norvodex.mobile.kuyicloud.sp.AppSharePreference;
import com.norvodex.mobile.kuyicloud.utils.FileUtil;
import com.norvodex.mobile.kuyicloud.utils.LogUtil;
import com.norvodex.mobile.kuyicloud.utils.ToastUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    @Test
    public void installAppOpensPackageInstaller() {
        App.getInstance().installApp("/sdcard/a.apk");
        Intent intent = shadowOf(App.getInstance()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.fromFile(new File("/sdcard/a.apk")), intent.getData());
        assertEquals("application/vnd.android.package-archive", intent.getType());
        // NEW_TASK is needed because the activity is started from the application context, not
        // from an activity.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void toastShowsTextShortAndCentred() {
        // Passes an int, so the helper must turn any object into text, here "42".
        ToastUtil.show(42);
        Toast toast = ShadowToast.getLatestToast();
        assertEquals("42", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_SHORT, toast.getDuration());
        assertEquals(Gravity.CENTER, toast.getGravity());
    }

    @Test
    public void logWritesInfoLineAndNull() {
        // A null message must not throw; the helper logs it as the string "null".
        LogUtil.i(null);
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("打印日志").get(0);
        assertEquals(Log.INFO, item.type);
        assertEquals("null", item.msg);
    }

    @Test
    public void cookieIsSavedOnApplyAndEmptyWhenNone() {
        // Robolectric storage is fresh here, so no cookie exists and the getter gives an empty
        // string, not null.
        assertEquals("", new AppSharePreference(App.getInstance()).getCookie());
        // A new AppSharePreference instance reads the value back, which shows it reached the
        // stored preferences and did not just stay in one object.
        new AppSharePreference(App.getInstance()).putCookie("sid=1").apply();
        assertEquals("sid=1", new AppSharePreference(App.getInstance()).getCookie());
    }

    @Test
    public void fileTypeAndWriteBytes() throws Exception {
        // The extension is the text after the last dot, so a.tar.gz gives gz; a leading dot still
        // counts, so .bashrc gives bashrc; no dot, a trailing dot or null all give null.
        assertEquals("gz", FileUtil.getFileType("a.tar.gz"));
        assertEquals("bashrc", FileUtil.getFileType(".bashrc"));
        assertNull(FileUtil.getFileType("a"));
        assertNull(FileUtil.getFileType("a."));
        assertNull(FileUtil.getFileType(null));

        File file = File.createTempFile("out", ".bin");
        // Deleted so that the first write finds no existing file.
        file.delete();
        FileUtil.writeBytesToFile(new ByteArrayInputStream(new byte[] {1, 2, 3}), file);
        assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(file.toPath()));
        // A second write to the file that now exists must leave the first three bytes untouched.
        FileUtil.writeBytesToFile(new ByteArrayInputStream(new byte[] {9}), file);
        assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(file.toPath()));

        // A stream that breaks partway leaves no truncated file behind
        File broken = File.createTempFile("broken", ".bin");
        broken.delete();
        InputStream cut = new InputStream() {
            // Gives one byte with the value 1, then throws on the next read, so the write fails
            // after partial data.
            int left = 1;

            @Override
            public int read() throws IOException {
                if (left-- > 0) {
                    return 1;
                }
                throw new IOException("cut");
            }
        };
        try {
            FileUtil.writeBytesToFile(cut, broken);
            fail();
        } catch (IOException expected) {
        }
        assertFalse(broken.exists());
    }
}
