/*
 * Tests the update path end to end. MainActivity starts CheckUpdateService, which compares the
 * server's version codes and opens UpdateActivity with the newer AppVersion. UpdateActivity
 * downloads the APK through FileDownloader and opens the package installer, or hands the file
 * address to a browser. data() seeds an APK file and two versions, and the helpers run the check,
 * build an AppVersion pointing at the seeded file and register the downloader's services.
 */
package com.altanex.all.update;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;

import com.altanex.all.JobTest;
import com.altanex.all.main.MainActivity;
import com.altanex.all.service.CheckUpdateService;
import com.altanex.all.update.activity.UpdateActivity;
import com.altanex.dao.entity.AppVersion;
import com.altanex.utils.SDUtils;
import com.app.all.R;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** Background update check, download and install an update. */
public class UpdateJobsTest extends JobTest {

    @Override
    protected String data() {
        // Two versions are seeded: v2 with versionCode 2 is the one the check should offer, and v0
        // with versionCode 0 is not. The file text "APK-2.0" is what the downloaded APK must
        // contain byte for byte.
        return "{\"files\":[{\"name\":\"app-2.0.apk\",\"text\":\"APK-2.0\"}],"
                + "\"appVersion\":[{\"id\":\"v2\",\"versionCode\":\"2\",\"versionName\":\"2.0\",\"changeLog\":\"<p>修复问题</p>\"},"
                + "{\"id\":\"v0\",\"versionCode\":\"0\",\"versionName\":\"1.0\"}]}";
    }

    private Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the check service until it stops itself; the screen it opened, or null. */
    private Intent runCheck() {
        // startCommand(0, 1) delivers the start with no flags and start id 1.
        CheckUpdateService service = Robolectric.buildService(CheckUpdateService.class).create().startCommand(0, 1).get();
        // The check runs in the background and ends by stopping the service. Waiting for that
        // makes sure any activity it starts has been recorded before the queue is read.
        await(() -> shadowOf(service).isStoppedBySelf());
        // Returns null when the check started no activity, which the no-newer-version test relies
        // on.
        return shadowOf(app()).getNextStartedActivity();
    }

    @Test
    public void mainScreenStartsTheCheckWhichOpensTheNewerVersion() throws Exception {
        login();
        Robolectric.buildActivity(MainActivity.class).setup();
        // Only setting up MainActivity must already have started the check service.
        assertEquals(CheckUpdateService.class.getName(), shadowOf(app()).getNextStartedService().getComponent().getClassName());

        Intent update = runCheck();
        assertEquals(UpdateActivity.class.getName(), update.getComponent().getClassName());
        assertEquals("2.0", ((AppVersion) update.getSerializableExtra(UpdateActivity.EXTRA_UPDATE)).getVersionName());
    }

    @Test
    public void checkOpensNothingWhenTheServerHasNoNewerVersion() throws Exception {
        login();
        // Sets the v2 record's versionCode to 1 before the check, so the server offers no newer
        // version.
        server.put("appVersion", Map.of("id", "v2", "versionCode", "1"));
        assertNull(runCheck());
    }

    private AppVersion version() {
        AppVersion version = new AppVersion();
        version.setVersionName("2.0");
        version.setChangeLog("<p>修复问题</p>");
        // The download address is read from the server's own file record, so the download hits the
        // stub server.
        version.setFilePath(server.records("files").get(0).getString("url"));
        return version;
    }

    /** Binds the downloader's services as the system would: Robolectric binds none by itself. */
    private void bindDownloadServices() {
        // Both the separate-process and the shared-main-process variants are registered, so
        // whichever one the downloader binds gets a real binder.
        for (Class<? extends Service> service : Arrays.asList(FileDownloadService.SeparateProcessService.class,
                FileDownloadService.SharedMainProcessService.class)) {
            Intent intent = new Intent(app(), service);
            // Creating the service and calling onBind yields the binder that a system bind would
            // have returned.
            IBinder binder = Robolectric.buildService(service, intent).create().get().onBind(intent);
            shadowOf(app()).setComponentNameAndServiceForBindService(new ComponentName(app(), service), binder);
        }
    }

    @Test
    public void updateScreenDownloadsTheApkAndOpensTheInstaller() throws Exception {
        bindDownloadServices();
        // Storage permissions are granted before the screen starts, because the APK is written to
        // external storage.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent(app(), UpdateActivity.class).putExtra(UpdateActivity.EXTRA_UPDATE, version());
        Activity update = Robolectric.buildActivity(UpdateActivity.class, intent).setup().get();
        // The screen shows the offered version, 2.0, and the running app's version, v1.0.
        assertTrue(shown(update).contains("新版本：2.0"));
        assertTrue(shown(update).contains("app版本：v1.0"));

        click(update.findViewById(R.id.tv_update));
        // A one-element array lets the lambda keep the intent it found for the assertions after
        // the wait.
        Intent[] next = new Intent[1];
        // the downloader hands its callbacks to the main thread in batches a few ms apart
        await(() -> {
            // Each poll advances the main looper by 20 ms, so delayed callbacks get to run.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            return (next[0] = shadowOf(app()).getNextStartedActivity()) != null;
        });
        assertEquals(Intent.ACTION_VIEW, next[0].getAction());
        // The installer is reached through a VIEW intent with the APK MIME type.
        assertEquals("application/vnd.android.package-archive", next[0].getType());
        // The file is saved under external storage as fyjf/apk/ followed by the version name and
        // .apk, here 2.0.apk.
        File apk = new File(SDUtils.getExternalStorageDirectoryPath(), "fyjf/apk/2.0.apk");
        assertArrayEquals("APK-2.0".getBytes(StandardCharsets.UTF_8), Files.readAllBytes(apk.toPath()));
        // The progress text must read 100% once the download has finished.
        assertTrue(shown(update).contains("100%"));
    }

    @Test
    public void openInBrowserHandsTheFileAddressToTheBrowser() {
        AppVersion version = version();
        Intent intent = new Intent(app(), UpdateActivity.class).putExtra(UpdateActivity.EXTRA_UPDATE, version);
        Activity update = Robolectric.buildActivity(UpdateActivity.class, intent).setup().get();
        // This test binds no download services, because opening in a browser only starts a VIEW
        // intent whose data is the file path.
        click(update.findViewById(R.id.tv_open_web));
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals(version.getFilePath(), next.getDataString());
    }
}
