/*
 * Tests the update dialog against a local HTTP server on a port the OS picks, with three routes:
 * fixed bytes at /app.apk, a 302 redirect from /moved to that file, and a counted 404 at /missing.
 * setUp resets statics and moves external storage so Downloads lies under it. It then clears
 * FileProvider's cached roots, starts the server and builds the activity; tearDown stops the
 * server. Tests show the dialog through showDialog, tap download, and wait for the progress label
 * to change. They then compare the saved file with APK and inspect the install intent the app
 * started.
 */
package com.sytezo.browser.views.dialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.sun.net.httpserver.HttpServer;
import com.sytezo.browser.R;
import com.sytezo.browser.TestSupport;
import com.sytezo.browser.activity.WebViewActivity;
import com.sytezo.browser.bean.UpdateData;
import com.sytezo.browser.utils.DownLoadApkManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/** Update: the dialog, DownLoadApkManager and AppUtil.install. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdatDialogTest {

    /**
     * download() compares the saved file with these exact bytes, so the body only has to
     * round-trip and need not be a real package.
     */
    private static final byte[] APK = "not really an apk, but bytes".getBytes();

    /**
     * Server handler threads increment this while the test thread reads it, hence the atomic
     * counter.
     */
    private final AtomicInteger missingHits = new AtomicInteger();
    private HttpServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetStatics();
        // Robolectric puts public Downloads outside the external storage root, which a device
        // never does; and FileProvider caches its roots statically while each test has new folders.
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        // The clear must come after setExternalStorageDirectory so FileProvider rebuilds its roots
        // from this test's folders rather than an earlier test's.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // Port 0 lets the OS choose a free port, which url() reads back, and backlog 0 takes the
        // system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/app.apk", exchange -> {
            // The declared length equals the body size, so the client reads exactly APK.length
            // bytes.
            exchange.sendResponseHeaders(200, APK.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(APK);
            }
        });
        server.createContext("/moved", exchange -> {
            exchange.getResponseHeaders().add("Location", url("/app.apk"));
            // A length of -1 means no body, so the handler closes the exchange itself instead of
            // writing a response stream.
            exchange.sendResponseHeaders(302, -1);
            exchange.close();
        });
        server.createContext("/missing", exchange -> {
            missingHits.incrementAndGet();
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        activity = Robolectric.buildActivity(WebViewActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // A delay of 0 stops the server at once without waiting for open exchanges.
        server.stop(0);
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    private Dialog showDialog(boolean force, String path) {
        // The notes carry HTML bold tags, and the first test expects "new notes", so the dialog
        // renders markup rather than showing it literally.
        new AppUpdatDialog(activity, new UpdateData(force, "new <b>notes</b>", url(path)), null).show();
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the download button, waits for the install label and returns the saved bytes. */
    private static byte[] download(Dialog dialog) throws Exception {
        TestSupport.click(dialog.findViewById(R.id.fl_download));
        TextView progress = dialog.findViewById(R.id.mdtec_tv_progress);
        // The label change is the only completion signal; reading the file before it would race
        // the download.
        TestSupport.idleUntil(() -> "安装".contentEquals(progress.getText()));
        // The saved name matches the one failedDownloadFreesTheSource passes to startDownload.
        return Files.readAllBytes(new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS), "external_files/wifi增强宝.apk").toPath());
    }

    @Test
    public void downloadButtonSavesTheFileAndStartsTheInstall() throws Exception {
        Dialog dialog = showDialog(true, "/app.apk");
        assertEquals("new notes", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        // A forced update hides cancel; optionalUpdateShowsCancel checks the opposite case.
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_cancel).getVisibility());

        assertArrayEquals(APK, download(dialog));
        // getNextStartedActivity takes the earliest intent recorded on the application, which here
        // is the install request.
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // A content URI under this authority shows the file is handed out through FileProvider and
        // not as a file: path.
        assertEquals("content", install.getData().getScheme());
        assertEquals("com.sytezo.browser.tbsfileprovider", install.getData().getAuthority());
    }

    @Test
    public void optionalUpdateShowsCancel() {
        Dialog dialog = showDialog(false, "/app.apk");
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_cancel).getVisibility());
    }

    @Test
    public void redirectIsFollowedToTheFile() throws Exception {
        // /moved answers 302 with a Location of /app.apk, so getting APK back proves the redirect
        // was followed.
        Dialog dialog = showDialog(false, "/moved");
        assertArrayEquals(APK, download(dialog));
    }

    @Test
    public void failedDownloadFreesTheSource() throws Exception {
        DownLoadApkManager manager = DownLoadApkManager.getInstance(activity);
        // Once the first attempt has failed, asking again must reach the server a second time.
        TestSupport.idleUntil(() -> {
            // startDownload runs on every poll, so the wait ends only once the server has seen two
            // requests; if a failed first attempt kept the manager busy, later calls would never
            // arrive and the wait would not succeed.
            manager.startDownload(url("/missing"), "wifi增强宝");
            return missingHits.get() >= 2;
        });
    }
}
