package com.h3d.x51gameapp.module.version_update;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.os.Looper;

import com.h3d.qqx5.utils.apkpatch.PatchUpdateUtils;
import com.h3d.x51app.framework.R;
import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51gameapp.ConsentedStart;
import com.h3d.x51gameapp.module.login.X5LoginModule;
import com.h3d.x51gameapp.utils.X5SharedPreferencesUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import app.flutter.AppRuntime;
import app.flutter.FlutterChannelHandler;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * The app update as the Flutter side's start-up config reports it: the update dialog, the full
 * package downloaded from its address (here a loopback server) and handed to the installer.
 */
@RunWith(RobolectricTestRunner.class)
public class VersionUpdateManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private HttpServer http;

    @After
    public void stop() {
        http.stop(0);
        // a new process starts without the update state
        ModuleManager.getInstance().getModule(X5LoginModule.class).setForceUpdateData(null);
        VersionUpdateManager.getInstance().destroy();
    }

    /** Serves the new package at /x5.apk, HEAD and GET. */
    private String serve(byte[] apk) throws Exception {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/x5.apk", exchange -> {
            boolean head = "HEAD".equals(exchange.getRequestMethod());
            exchange.getResponseHeaders().add("Content-Length", String.valueOf(apk.length));
            exchange.sendResponseHeaders(200, head ? -1 : apk.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (!head) out.write(apk);
            }
        });
        http.start();
        return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + http.getAddress().getPort() + "/x5.apk";
    }

    @Test
    public void forcedUpdateDownloadsThePackageForTheInstaller() throws Exception {
        byte[] apk = "the new package".getBytes(StandardCharsets.US_ASCII);
        offerForcedUpdate(apk);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.bt_middle_ok).performClick();

        Intent started = awaitInstaller();
        assertNotNull("the installer is asked to install the package", started);
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        File downloaded = new File(started.getData().getPath());
        assertEquals(VersionUpdateManager.APK_FILE_NAME, downloaded.getName());
        assertArrayEquals(apk, Files.readAllBytes(downloaded.toPath()));
    }

    /** An earlier download stopped part way; the server answers the resumed request with the whole package. */
    @Test
    public void resumedDownloadAnsweredInFullGivesThePackage() throws Exception {
        byte[] apk = new byte[3000];
        for (int i = 0; i < apk.length; i++) apk[i] = (byte) ('a' + i % 26);
        offerForcedUpdate(apk); // the server answers every GET with 200 and the whole package, Range or not
        // the update dialog has stored this config; what an earlier download of it left when it
        // stopped: 2500 bytes on disk and their count in the preferences
        File partial = new File(app.getExternalFilesDir(VersionUpdateManager.APK_DIR_NAME), VersionUpdateManager.APK_FILE_NAME);
        Files.write(partial.toPath(), Arrays.copyOf(apk, 2500));
        X5SharedPreferencesUtils.saveActivityValue("2500");
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_middle_ok).performClick();

        Intent started = awaitInstaller();
        assertNotNull("the installer is asked to install the package", started);
        assertArrayEquals(apk, Files.readAllBytes(new File(started.getData().getPath()).toPath()));
    }

    /** Serves the package and hands the start's Flutter side a forced update to it; the update dialog shows. */
    private void offerForcedUpdate(byte[] apk) throws Exception {
        File served = new File(app.getCacheDir(), "served.apk");
        Files.write(served.toPath(), apk);
        String url = serve(apk);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // the device's package installer
        ComponentName installer = new ComponentName("com.android.packageinstaller", "com.android.packageinstaller.InstallStart");
        IntentFilter apks = new IntentFilter(Intent.ACTION_VIEW, "application/vnd.android.package-archive");
        apks.addCategory(Intent.CATEGORY_DEFAULT);
        apks.addDataScheme("file");
        apks.addDataScheme("content");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(installer);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(installer, apks);
        ConsentedStart.main();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the pages the start itself opened
        }
        HashMap<String, Object> config = new HashMap<>();
        config.put("isNeedUpdate", true);
        config.put("isNeedForceUpdate", true);
        config.put("showNow", true);
        config.put("minVersion", "9.0.0");
        config.put("curVersion", "9.0.0");
        config.put("notice", "new version");
        config.put("downloadUrl", url);
        config.put("downloadSize", apk.length);
        config.put("curVersionMd5", PatchUpdateUtils.getFileMd5(served));
        config.put("show_type", 0);
        config.put("update_type", 0);
        config.put("frequency", 1);
        config.put("androidPatchData", new ArrayList<>());
        AppRuntime.getInstance().getFlutterEngine().getDartExecutor().getBinaryMessenger().deliver(
                FlutterChannelHandler.SHARED_CHANNEL, new MethodCall(FlutterChannelHandler.NOTIFY_IS_NEED_UPDATE, config),
                new MethodChannel.Result() {
                    public void success(Object result) { }
                    public void error(String code, String message, Object details) { }
                    public void notImplemented() { }
                });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Runs the download until the installer is started with what it saved. */
    private Intent awaitInstaller() throws InterruptedException {
        Intent started = null;
        for (int i = 0; i < 1000 && started == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
            started = shadowOf(app).getNextStartedActivity();
        }
        return started;
    }
}
