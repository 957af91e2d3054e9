/*
 * Shows an available app update passed in through the launching intent, renders its changelog and
 * lets the user download and install the new APK or open its URL in another app. A tap on the
 * update button runs checkPermissionAndDownload, which asks for storage access and then calls
 * startDownload. startDownload locks the button and resets the progress UI, then downloadApk
 * queues a FileDownloader task. The task reports through the shared downloadListener, which
 * updates the progress UI, unlocks the button on error and hands a finished file to
 * onDownloadCompleted for installation. preInitData builds both appVersion and downloadListener,
 * so it must run before any click reaches the download path.
 */
package com.altanex.all.update.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.app.all.R;
import com.altanex.all.app.BaseActivity;
import com.altanex.all.utils.DialogUtils;
import com.altanex.all.widget.SimpleWebView;
import com.altanex.dao.entity.AppVersion;
import com.altanex.utils.SDUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.util.List;

public class UpdateActivity extends BaseActivity {
    /**
     * Intent extra key whose value must be a Serializable AppVersion; preInitData reads it once.
     */
    public static final String EXTRA_UPDATE = "UPDATE";

    /**
     * Null when the activity is started without the extra; then the new-version label and
     * changelog are left as the layout defines them, and both the download and the open-in-browser
     * paths return early.
     */
    AppVersion appVersion;

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_app_version)
    TextView tv_app_version;
    @BindView(R.id.tv_app_version_new)
    TextView tv_app_version_new;
    @BindView(R.id.tv_update_content)
    SimpleWebView tv_update_content;
    @BindView(R.id.tv_update)
    TextView tv_update;
    @BindView(R.id.tv_open_web)
    TextView tv_open_web;
    @BindView(R.id.layout_update_process)
    View layout_update_process;
    @BindView(R.id.tv_update_state)
    TextView tv_update_state;
    @BindView(R.id.pb_update)
    ProgressBar pb_update;

    /**
     * One listener instance is attached to the queued task and also passed to
     * FileDownloader.start, which starts the tasks that carry this listener.
     */
    FileDownloadListener downloadListener;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_update_check;
    }

    @Override
    protected void preInitData(Bundle savedInstanceState) {
        // A missing extra or one of another type yields null or a ClassCastException here, before
        // any view is set up.
        appVersion = (AppVersion) getIntent().getSerializableExtra(EXTRA_UPDATE);
        if (appVersion != null) {
            tv_app_version_new.setText("新版本：" + appVersion.getVersionName());
            // The zoom value is passed to the settings returned by getSetting; it affects only how
            // the changelog HTML is scaled.
            tv_update_content.getSetting().setTextZoom(200);
            tv_update_content.setVisibility(View.VISIBLE);
            // Clickable and focusable are turned off so the changelog view stays display-only
            // inside the page.
            tv_update_content.setClickable(false);
            tv_update_content.setFocusable(false);
            tv_update_content.loadData(appVersion.getChangeLog());
        }
        // The installed version is always shown, even without update data, so the user can compare
        // it with the new version label.
        tv_app_version.setText("app版本：v" + AppUtils.getAppVersionName());

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPermissionAndDownload();
            }
        });

        // Hands the update URL to whatever activity handles ACTION_VIEW for it, letting the user
        // fetch the APK outside this screen.
        tv_open_web.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (appVersion == null || TextUtils.isEmpty(appVersion.getFilePath())) {
                    return;
                }

                Uri uri = Uri.parse(appVersion.getFilePath());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);

                startActivity(intent);
            }
        });

        // All callbacks write to the views of this activity; they touch no other state.
        downloadListener = new FileDownloadListener() {
            private int pendingCount = 0;
            @Override
            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                pendingCount = 0;
            }

            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                // The multiply is done in double so soFarBytes * 100 cannot overflow int for large
                // files; for example 2,500,000 of 10,000,000 bytes gives 25.0, cast to 25, shown
                // as "25%".
                int percent = (int) (soFarBytes * 100.0 / totalBytes);
                tv_update_state.setText(percent + "%");
                pb_update.setProgress(percent);
            }

            @Override
            protected void completed(BaseDownloadTask task) {
                onDownloadCompleted(task);
            }

            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            }

            // Re-enables the update button so the user can retry; the progress layout stays
            // visible, now showing the failure text.
            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                tv_update.setEnabled(true);
                tv_update.setClickable(true);
                tv_update_state.setText("下载失败");
            }

            @Override
            protected void warn(BaseDownloadTask task) {

            }
        };
    }

    /**
     * Disabling the button first stops repeated taps from queuing more downloads until completed
     * or error turns it back on.
     */
    private void startDownload() {
        tv_update.setEnabled(false);
        tv_update.setClickable(false);
        // Progress is reset to 0 so a retry after an error does not start from the last percentage
        // shown.
        layout_update_process.setVisibility(View.VISIBLE);
        tv_update_state.setText("0%");
        pb_update.setProgress(0);
        downloadApk();
    }

    private void installDownloadedApk(final BaseDownloadTask task) {
        PermissionUtils
                .permission("android.permission.REQUEST_INSTALL_PACKAGES")
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(final ShouldRequest shouldRequest) {
                        DialogUtils.showTwoButtonPromptDialog(
                                mContext,
                                "请开安装未知来源权限",
                                new DialogUtils.CancelListener() {
                                    @Override
                                    public void onCanceled() {
                                        shouldRequest.again(false);
                                    }
                                },
                                new DialogUtils.ConfirmListener() {
                                    @Override
                                    public void onConfirmed() {
                                        shouldRequest.again(true);
                                    }
                                });
                    }
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        AppUtils.installApp(task.getPath());
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever,
                                         List<String> permissionsDenied) {
                        if (!permissionsDeniedForever.isEmpty()) {
                            DialogUtils.showPermissionDeniedDialog(mContext);
                        } else {
                            installDownloadedApk(task);
                        }
                    }
                })
                .request();

    }

    /**
     * The progress layout is hidden as soon as the download ends, so the 100% values are set only
     * to leave the views in a consistent state.
     */
    private void onDownloadCompleted(BaseDownloadTask task) {
        tv_update.setEnabled(true);
        tv_update.setClickable(true);
        layout_update_process.setVisibility(View.GONE);
        tv_update_state.setText("100%");
        pb_update.setProgress(100);
        // Installation starts straight from the downloaded file path; this path does not go
        // through the install-permission request.
        AppUtils.installApp(task.getPath());
    }

    /**
     * Asks for the storage permission group with a rationale dialog whose buttons decide whether
     * the system prompt is shown again.
     */
    private void checkPermissionAndDownload() {
        PermissionUtils
                .permission("android.permission-group.STORAGE")
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(final ShouldRequest shouldRequest) {
                        DialogUtils.showTwoButtonPromptDialog(
                                mContext,
                                "请开启权限",
                                new DialogUtils.CancelListener() {
                                    @Override
                                    public void onCanceled() {
                                        shouldRequest.again(false);
                                    }
                                },
                                new DialogUtils.ConfirmListener() {
                                    @Override
                                    public void onConfirmed() {
                                        shouldRequest.again(true);
                                    }
                                });
                    }
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        startDownload();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever,
                                         List<String> permissionsDenied) {
                        // A permanent denial shows a dialog instead of asking again; an ordinary
                        // denial calls this method again, so the request repeats until the user
                        // grants it or picks "don't ask again".
                        if (!permissionsDeniedForever.isEmpty()) {
                            DialogUtils.showPermissionDeniedDialog(mContext);
                        } else {
                            checkPermissionAndDownload();
                        }
                    }
                })
                .request();
    }

    private void downloadApk() {
        if (appVersion == null || TextUtils.isEmpty(appVersion.getFilePath())) {
            return;
        }

        // The file name comes from the version name, e.g. version "1.2.0" downloads to <external
        // storage>/fyjf/apk/1.2.0.apk, so the same version always maps to the same file.
        String updatePath = SDUtils.getExternalStorageDirectoryPath() + "/fyjf/apk/" + appVersion.getVersionName() + ".apk";
        // ready() only queues the task with its listener; nothing downloads until start is called
        // below.
        FileDownloader.getImpl().create(appVersion.getFilePath())
                .setPath(updatePath)
                .setTag(appVersion.getFilePath())
                .setListener(downloadListener)
                .ready();

        // The second argument asks FileDownloader to run the queued tasks for this listener one
        // after another rather than in parallel.
        FileDownloader.getImpl().start(downloadListener, true);
    }


}
