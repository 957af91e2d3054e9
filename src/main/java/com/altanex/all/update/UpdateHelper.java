/*
 * Checks a remote endpoint for a newer app build, asks the user, downloads the APK into the public
 * Downloads folder, then installs it or posts a notification to do so. checkUpdate first secures
 * storage permission, then VersionCheckTask fetches and parses the version JSON in the background
 * and compares codes on the main thread. A newer version leads through showUpdateDialog, sometimes
 * via showDownloadConfirm, to DownloadTask, which reports progress, verifies the signature and
 * signals messageHandler. The background task and handler share download details through
 * downloadInfo; results go to the Updater preferences.
 */
package com.altanex.all.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.app.all.R;
import com.altanex.all.update.callback.UpdateListener;
import com.altanex.all.utils.ToastUtils;
import com.blankj.utilcode.util.AppUtils;
import com.altanex.dao.entity.AppVersion;
import com.altanex.utils.JSONUtil;
import com.altanex.utils.LogHelper;
import com.altanex.utils.NetworkUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * 版本检测更新类
 */
public class UpdateHelper {
    private static final String APK_SUFFIX = ".apk";
    private static final String APP_NAME_KEY = "APP_NAME";
    private static final String APK_PATH_KEY = "APK_PATH";
    /**
     * Message code DownloadTask posts to messageHandler once a verified file is ready.
     */
    private static final int MSG_DOWNLOAD_DONE = 2;
    /**
     * One notification id is reused for progress, completion and cancel, so each notify replaces
     * the previous notification.
     */
    private static final int NOTIFICATION_ID = 3;
    /**
     * Resolved once when the class loads; download, install and deleteOldApk all use update.apk
     * inside this folder.
     */
    private static final String DOWNLOAD_DIR = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
    private static final int REQUEST_CODE_PERMISSION = 1;

    private Context context;
    private String url;
    private boolean autoInstall;
    private boolean notifyIfLatest;
    private SharedPreferences preferences;
    private NotificationManager notificationManager;
    private NotificationCompat.Builder notificationBuilder;
    private Notification notification;
    /**
     * Filled by DownloadTask on its worker thread with the version name and target directory, then
     * read on the main thread for notification text and the tap intent.
     */
    private HashMap<String, String> downloadInfo = new HashMap<String, String>();
    /**
     * This is the only permission requested before a check, and only on Android 6.0 or later.
     */
    private String storagePermission = "android.permission.WRITE_EXTERNAL_STORAGE";
    /**
     * Optional callbacks for start, progress, result and finish; set through checkUpdate and kept
     * for later calls.
     */
    private UpdateListener listener;

    
    /**
     * Collects settings before construction; autoInstall and notifyIfLatest default to true, and
     * the URL stays null unless setUrl is called.
     */
    public static class Builder {
        private Context context;
        private String url;
        private boolean autoInstall = true;
        private boolean notifyIfLatest = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setNotifyIfLatest(boolean val) {
            this.notifyIfLatest = val;
            return this;
        }

        public Builder setAutoInstall(boolean val) {
            this.autoInstall = val;
            return this;
        }

        public UpdateHelper build() {
            return new UpdateHelper(this);
        }

    }

    private UpdateHelper(Builder builder) {
        this.context = builder.context;
        this.url = builder.url;
        this.autoInstall = builder.autoInstall;
        this.notifyIfLatest = builder.notifyIfLatest;
        // Check results are stored in a private preferences file named Updater.
        preferences = context.getSharedPreferences("Updater", Context.MODE_PRIVATE);
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Looks up the installed package's own info with no extra flags, returning null when context
     * is null or the lookup fails.
     */
    private PackageInfo getCurrentPackageInfo() {
        PackageInfo info = null;
        if (context != null) {
            try {
                info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return info;
    }

    private void checkVersion() {
        VersionCheckTask task = new VersionCheckTask();
        // The URL is the task's single parameter; AsyncTask runs the fetch off the main thread and
        // delivers the result to onPostExecute on it.
        task.execute(this.url);
    }

    /**
     * 更新对话框
     */
    private void showUpdateDialog(AppVersion version) {
        // Read once before any dialog opens, so a network change while the dialog is shown is not
        // noticed.
        final int networkType = NetworkUtils.getNetworkType(context);
        // A forced upgrade skips the first dialog: with network type 1 it shows a toast and
        // downloads at once, and any other type goes to the confirmation dialog.
        if (version.isForceUpgrade()) {
            if (networkType != 1) {
                showDownloadConfirm(version);
            } else {
                ToastUtils.show(context, "发现新版本，正在下载更新");
                DownloadTask downloadTask = new DownloadTask();
                downloadTask.execute(version);
            }
        } else {
            // An optional upgrade shows the server's tips and change log; the negative button only
            // closes the dialog, so the user is asked again on the next check.
            AlertDialog.Builder dialog = new AlertDialog.Builder(context);
            dialog.setTitle(version.getUpdateTips());
            dialog.setMessage(version.getChangeLog());
            dialog.setNegativeButton(context.getText(R.string.next_time), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            dialog.setPositiveButton(context.getText(R.string.download), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    if (networkType != 1) {
                        showDownloadConfirm(version);
                    } else {
                        DownloadTask downloadTask = new DownloadTask();
                        downloadTask.execute(version);
                    }
                }
            });
            AlertDialog alertDialog = dialog.create();
            // Touches outside the dialog are ignored, so it closes through its buttons.
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.show();
        }
    }


    /**
     * 检查更新
     */
    public void checkUpdate() {
        checkUpdate(null);
    }

    public void checkUpdate(UpdateListener listener) {
        // A null argument keeps any listener set before instead of clearing it.
        if (listener != null) {
            this.listener = listener;
        }
        // Without a context nothing runs, not even the listener's onStart.
        if (context == null) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //Android 6.0及以上 申请权限
            if (ContextCompat.checkSelfPermission(context, storagePermission) != PackageManager.PERMISSION_GRANTED) {
                // The context must be an Activity here or the cast throws; this branch only
                // requests the permission and does not start the check, which needs a later
                // checkUpdate call once the permission is held.
                ActivityCompat.requestPermissions((Activity) context, new String[]{storagePermission}, REQUEST_CODE_PERMISSION);
            } else {
                checkVersion();
            }
        } else {
            checkVersion();
        }
    }

    /**
     * 下载更新
     */
    private void showDownloadConfirm(AppVersion version) {
        // Asks before downloading over a network type other than 1; cancel just closes the dialog,
        // and continue starts the same DownloadTask as the other paths.
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setTitle(context.getText(R.string.download_tips));
        dialog.setMessage(context.getText(R.string.download_tips_network));
        dialog.setNegativeButton(context.getText(R.string.download_cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        dialog.setPositiveButton(context.getText(R.string.download_continue), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                DownloadTask downloadTask = new DownloadTask();
                downloadTask.execute(version);
            }
        });

        AlertDialog alertDialog = dialog.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    /**
     * Built with no looper argument, so it handles messages on the thread that constructed this
     * helper; DownloadTask posts MSG_DOWNLOAD_DONE to it after a verified download.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_DOWNLOAD_DONE) {
                if (autoInstall) {
                    String apkPath = "" + downloadInfo.get(APK_PATH_KEY);
                    // Auto install always uses the fixed path DOWNLOAD_DIR/update.apk, the same
                    // file the download wrote.
                    installApk(Uri.parse("file://" + DOWNLOAD_DIR + "/update.apk"),
                            DOWNLOAD_DIR + "/update.apk");
                } else {
                    // Without auto install, the progress notification becomes a finished,
                    // auto-cancelling one whose tap opens the APK with the package-archive viewer.
                    notificationBuilder.setContentTitle(downloadInfo.get(APP_NAME_KEY))
                            .setContentText(context.getText(R.string.finished_install))
                            .setTicker(context.getText(R.string.download_done))
                            .setAutoCancel(true)
                            .setProgress(0, 0, true);

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // APK_PATH_KEY holds only the directory, so the file name is appended here.
                    intent.setDataAndType(Uri.parse("file://" + downloadInfo.get(APK_PATH_KEY) + "/update.apk"),
                            "application/vnd.android.package-archive");
                    PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
                    notificationBuilder.setContentIntent(contentIntent);
                    notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
                }
            }
        }
    };

    private class VersionCheckTask extends AsyncTask<String, Integer, AppVersion> {
        @Override
        protected AppVersion doInBackground(String... params) {
            // With no URL passed there is no request, and onPostExecute reports the check as
            // failed.
            if (params.length == 0) {
                return null;
            }

            String url = params[0];
            try {
                HttpDownloader downloader = new HttpDownloader(url);
                // openStream returns null on any non-200 reply; the reader then throws, and the
                // catch below turns that into a null result like any other failure.
                InputStream in = downloader.openStream();
                StringBuffer sb = new StringBuffer();
                BufferedReader br = new BufferedReader(new InputStreamReader(in));
                String line;
                // Lines are joined without separators, which keeps the JSON valid because newlines
                // are only whitespace there.
                while ((line = br.readLine()) != null) {
                    sb.append(line);
                }
                JSONObject jsonObj = new JSONObject(sb.toString());
                // Only the object under the data key is mapped to AppVersion; a missing key throws
                // and yields null.
                return (AppVersion) JSONUtil.toBean(jsonObj.getJSONObject("data"), AppVersion.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (listener != null) {
                // onStart runs on the main thread before the request is sent.
                listener.onStart();
            }
        }

        @Override
        protected void onPostExecute(AppVersion version) {
            super.onPostExecute(version);

            SharedPreferences.Editor spEditor = preferences.edit();

            if (context != null && version != null && version.getVersionCode() != null) {
                // Version codes are compared as integers, so the server's string code must be
                // numeric: a server code of 105 against an installed 104 opens the update flow.
                if (Integer.parseInt(version.getVersionCode()) > getCurrentPackageInfo().versionCode) {
                    showUpdateDialog(version);
                    // The newer version's code and name are saved alongside the flag.
                    spEditor.putBoolean("hasNewVersion", true);
                    spEditor.putString("latestVersionCode", version.getVersionCode());
                    spEditor.putString("latestVersionName", version.getVersionName());
                } else {
                    // The cached update.apk is removed only when the app is already current and
                    // notifyIfLatest is set; with it off the file stays.
                    if (notifyIfLatest) {
                        Toast.makeText(context, R.string.was_latest_version, Toast.LENGTH_LONG).show();
                        deleteOldApk();
                    }
                    spEditor.putBoolean("hasNewVersion", false);
                }
            } else {
                // No version was read: the check failed, so nothing is deleted.
                if (notifyIfLatest) {
                    Toast.makeText(context, R.string.check_update_failed, Toast.LENGTH_LONG).show();
                }
            }
            // The installed version is recorded on every outcome, including failed checks.
            spEditor.putString("currentVersionCode", getCurrentPackageInfo().versionCode + "");
            spEditor.putString("currentVersionName", getCurrentPackageInfo().versionName);
            // apply writes the preferences asynchronously, so the main thread does not wait on
            // disk.
            spEditor.apply();
            // onNewVersion gets the parsed version even when it is not newer, and null when the
            // check failed, so listeners must compare codes and handle null themselves.
            if (listener != null) {
                listener.onNewVersion(version);
            }
        }
    }

    private class DownloadTask extends AsyncTask<AppVersion, Integer, Boolean> {
        @Override
        protected Boolean doInBackground(AppVersion... params) {
            // Uses only the first AppVersion parameter; its file path is the download URL.
            String url = params[0].getFilePath();
            HttpDownloader downloader = new HttpDownloader(url);
            try {
                // Fetched through a separate request before the download; a failed lookup gives 0,
                // and a missing length header gives -1.
                long fileLength = downloader.getContentLength();
                downloadInfo.put(APP_NAME_KEY, params[0].getVersionName());
                // Only the directory is stored; the handler appends update.apk itself.
                downloadInfo.put(APK_PATH_KEY, DOWNLOAD_DIR);
                File dir = new File(DOWNLOAD_DIR);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                File file = new File(dir, "update.apk");
                // An existing file is reused without downloading when its size equals the reported
                // length and it is signed like this app, e.g. a finished update.apk of 5,242,880
                // bytes against a reported length of 5,242,880.
                if (file.exists()) {
                    if (file.length() == fileLength && isSignedLikeCurrentApp(file)) {
                        return true;
                    }
                }
                // Opening the stream truncates any older file, so it is rewritten from the start.
                FileOutputStream output = new FileOutputStream(file);
                byte buffer[] = new byte[2048];
                int readCount;
                int totalReaded = 0;
                int percent = 0;
                InputStream in = downloader.openStream();
                if (null == in) {
                    return false;
                }
                // read returns -1 at end of stream, which ends the loop.
                while ((readCount = in.read(buffer)) > 0) {
                    output.write(buffer, 0, readCount);
                    totalReaded += readCount;
                    // Percent rises by at most one per 2048-byte chunk: the first chunk always
                    // lifts it from 0 to 1, and a later chunk raises it by one whenever the real
                    // share exceeds it; for a 10,000-byte file the second chunk gives
                    // 4096*100/10000 = 40 > 1, so percent becomes 2. 100L keeps the product in
                    // long so large files do not overflow int.
                    if (percent == 0 || (int) (totalReaded * 100L / fileLength) > percent) {
                        percent = percent + 1;
                        publishProgress(percent);
                    }
                    // onProgress is called from the worker thread on every chunk, not only when
                    // percent changes.
                    if (listener != null) {
                        listener.onProgress(percent);
                    }
                }
                in.close();
                output.close();
                // The written file must match this app's package name and signatures; otherwise it
                // is deleted and the task reports failure.
                if (!isSignedLikeCurrentApp(file)) {
                    file.delete();
                    return false;
                }
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
            return true;
        }

        @Override
        protected void onPreExecute() {
            // Clears any earlier update notification before showing a fresh ongoing one at 0 of
            // 100.
            notificationManager.cancel(NOTIFICATION_ID);
            // The content intent wraps an empty Intent; the completion branch in messageHandler
            // later sets one that opens the APK.
            PendingIntent contentIntent = PendingIntent.getActivity(context, 0, new Intent(), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            notificationBuilder = new NotificationCompat.Builder(context)
                    .setOngoing(true)
                    .setSmallIcon(context.getApplicationInfo().icon)
                    .setTicker(context.getResources().getText(R.string.start_download) + "...")
                    .setContentIntent(contentIntent)
                    .setProgress(100, 0, false);
            notification = notificationBuilder.build();
            notificationManager.notify(NOTIFICATION_ID, notification);
        }

        @Override
        protected void onProgressUpdate(Integer... percentage) {
            // Runs on the main thread for each publishProgress, updating title, percentage text
            // and bar under the same id.
            notificationBuilder.setContentTitle(downloadInfo.get(APP_NAME_KEY))
                    .setContentText(context.getResources().getText(R.string.download_progress) + ": " + percentage[0] + "%")
                    .setProgress(100, percentage[0], false);
            notification = notificationBuilder.build();
            notificationManager.notify(NOTIFICATION_ID, notification);
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // On failure the progress notification is removed; the listener is not told.
            if (result) {
                // Install or the completion notification happens in handleMessage, not here; since
                // the message is queued, onFinish runs before the handler processes it.
                messageHandler.obtainMessage(MSG_DOWNLOAD_DONE).sendToTarget();
                if (listener != null) {
                    listener.onFinish();
                }
            } else {
                notificationManager.cancel(NOTIFICATION_ID);
            }
        }
    }

    /**
     * 删除下载目录下的update.apk文件
     */
    public void deleteOldApk() {
        // Rebuilds the same Downloads path that DOWNLOAD_DIR holds and removes update.apk if
        // present; the delete result is not checked.
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
        File file = new File(path + "/update.apk");
        LogHelper.logE("PATH:" + path + ",state:" + file.exists());
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * True only when the archive parses, names this app's package, has at least one signature, and
     * its signature array equals the installed app's in the same order; an archive that does not
     * parse gives null and so false.
     */
    private boolean isSignedLikeCurrentApp(File apk) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getPath(), PackageManager.GET_SIGNATURES);
            PackageInfo current = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            return archive != null && current != null
                    && context.getPackageName().equals(archive.packageName)
                    && archive.signatures != null && archive.signatures.length > 0
                    && Arrays.equals(archive.signatures, current.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 安装新版本
     */
    private void installApk(Uri uri, String filePath) {
        // From Android 7.0 the file path goes to AppUtils.installApp; earlier versions fire an
        // ACTION_VIEW intent with the file URI directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            AppUtils.installApp(filePath);
        } else {
            if (context != null) {
                Intent intent = new Intent();
                // NEW_TASK lets the view intent start from a context that is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Intent.ACTION_VIEW);
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
                context.startActivity(intent);
            }
        }
        // The download notification is removed once installation is started.
        if (notificationManager != null) {
            notificationManager.cancel(NOTIFICATION_ID);
        }
    }

}
