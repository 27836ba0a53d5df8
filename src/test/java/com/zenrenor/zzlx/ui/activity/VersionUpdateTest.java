/*
 * Exercises the update dialog that launch opens when the backend offers a newer version: the
 * download, the install intent, the progress and failure texts, and how cancel and back behave for
 * forced and optional updates. The backend's settings choose the version code, the force flag and
 * the apk file before launch. The downloaded file is compared byte for byte with the one the
 * backend serves.
 */
package com.zenrenor.zzlx.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Message;
import android.view.View;

import backend.Start;

import com.blankj.utilcode.util.PathUtils;
import com.zenrenor.zzlx.R;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class VersionUpdateTest extends HostedTest {

    @Test
    public void newerVersionIsDownloadedAndInstalled() throws Exception {
        launch();
        assertTrue(activity.versionDialog.isShowing());
        assertEquals("发现新版本 1.1", text(activity.versionDialog, R.id.tv_version_name));
        assertEquals("Bug fixes and improvements", text(activity.versionDialog, R.id.tv_version_content));
        step("tap:tv_version_update");
        // The download completes asynchronously, so the test polls for the download-finished toast
        // and then idles a second before checking the file, the text and the install intent.
        assertTrue(waitFor(() -> "下载完成".equals(lastToast())));
        Start.idle(1000);
        File apk = new File(PathUtils.getInternalAppFilesPath(), "new_first_line.apk");
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/backend/update.apk")), Files.readAllBytes(apk.toPath()));
        assertEquals("下载完成", text(activity.versionDialog, R.id.tv_version_update));
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // download progress reaches the dialog through handler 7
        activity.mHandler.sendMessage(Message.obtain(activity.mHandler, 7, 42));
        Start.idle(1000);
        // A message with what 7 and obj 42 becomes the text ending in 42%, so the handler shows
        // obj as the download percentage.
        assertEquals("下载中 42%", text(activity.versionDialog, R.id.tv_version_update));
    }

    @Test
    public void failedDownloadIsToldAndCanBeRetried() {
        backend.settings.setProperty("force_update", "1");
        // A missing.apk path makes the download fail. Switching back to update.apk before the
        // second tap shows that the same button retries.
        backend.settings.setProperty("apk_file", "stubs/backend/missing.apk");
        launch();
        step("tap:tv_version_update");
        assertTrue(waitFor(() -> "下载失败".equals(lastToast())));
        assertEquals("下载失败，点击重试", text(activity.versionDialog, R.id.tv_version_update));
        backend.settings.setProperty("apk_file", "stubs/backend/update.apk");
        step("tap:tv_version_update");
        assertTrue(waitFor(() -> "下载完成".equals(lastToast())));
    }

    @Test
    public void sameVersionShowsNoDialog() {
        // A version_code of 1 matches the installed version, so no dialog is offered.
        backend.settings.setProperty("version_code", "1");
        launch();
        assertFalse(activity.versionDialog.isShowing());
    }

    @Test
    public void cancelClosesTheDialog() {
        launch();
        step("tap:tv_version_cancel");
        assertFalse(activity.versionDialog.isShowing());
    }

    @Test
    public void forcedUpdateHasNoCancelAndIgnoresTheBackKey() {
        backend.settings.setProperty("force_update", "1");
        launch();
        // A force_update of 1 hides the cancel button, and the back key below leaves the dialog
        // open.
        assertEquals(View.GONE, activity.versionDialog.findViewById(R.id.tv_version_cancel).getVisibility());
        step("back");
        assertTrue(activity.versionDialog.isShowing());
    }
}
