/*
 * Shows a help PDF inside the app by downloading it first and then handing the local file to a
 * PDFView. The URL defaults to the server's help path. It is replaced by the value of the first
 * stored system config entry whose key type is "type_app_helper", when that value is non-empty.
 * The download starts only after storage permission is granted. The loading dialog it opens is
 * closed by loadComplete on success, or by the download or render error handlers. The
 * downloadListener field is built in preInitData before the permission request, so it exists by
 * the time downloadPdf uses it.
 */
package com.altanex.all.user.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.PermissionUtils;
import com.app.all.R;
import com.altanex.all.app.BaseActivity;
import com.altanex.all.app.AppSettings;
import com.altanex.all.utils.DialogUtils;
import com.altanex.all.utils.ToastUtils;
import com.altanex.dao.entity.SystemConfig;
import com.altanex.utils.SDUtils;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.app.all.AppConfig;

import java.io.File;
import java.util.List;

public class UserHelpPDFActivity extends BaseActivity implements OnPageChangeListener, OnLoadCompleteListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.pdfView)
    PDFView pdfView;

    /**
     * Remote address of the PDF; its text from the last slash onward becomes the local file name.
     */
    private String pdfUrl;
    /**
     * Called by PDFView once the downloaded document has loaded; closes the dialog opened in
     * downloadPdf.
     */
    @Override
    public void loadComplete(int nbPages) {
        dismisDialog();
    }

    @Override
    protected void preInitData(Bundle savedInstanceState) {
        // Kept disabled until completed() hands the viewer the downloaded file.
        pdfView.setEnabled(false);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Releases the viewer's rendering resources before the screen closes.
                pdfView.recycle();
                finish();
            }
        });
        pdfUrl=AppConfig.serverUrl + "/help/appHelp.pdf";
        // A configured help document, if present, replaces the default one
        String config=AppSettings.getValue(AppSettings.SYSTEM_CONFIG_KEY);
        if(!TextUtils.isEmpty(config)){
            // Parses the stored JSON array; a null result keeps the default URL.
            List<SystemConfig> pays= JSON.parseArray(config,SystemConfig.class);
            if(pays!=null){
                Optional<SystemConfig> payJ=Stream.of(pays).filter(d->d.getKeyType().equals("type_app_helper")).findFirst();
                if(payJ.isPresent()){
                    SystemConfig systemConfig=payJ.get();
                    // An empty configured value also keeps the default URL.
                    if(!TextUtils.isEmpty(systemConfig.getKeyValue())){
                        pdfUrl=systemConfig.getKeyValue();
                    }
                }
            }
        }
        downloadListener=new FileDownloadListener() {
            private int pendingCount=0;

            @Override
            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                pendingCount=0;
            }

            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void completed(BaseDownloadTask task) {
                try {
                    // Opens the file at the path set in downloadPdf, starting on the first page,
                    // with this activity receiving the load and page callbacks.
                    pdfView.fromFile(new File(task.getPath()))
                            .defaultPage(0)
                            .onPageChange(UserHelpPDFActivity.this)
                            .onLoad(UserHelpPDFActivity.this)
                            .onError(new OnErrorListener() {
                                @Override
                                public void onError(Throwable t) {
                                    t.getMessage();
                                    dismisDialog();
                                    ToastUtils.show(mContext,"请求操作指南异常");
                                }
                            })
                            .load();
                    pdfView.setEnabled(true);

                }catch (Exception e){
                    // Exceptions thrown while setting up the load are only printed.
                    e.printStackTrace();
                }
            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
               // Download failure closes the loading dialog and shows the error toast.
               dismisDialog();
                ToastUtils.show(mContext,"请求操作指南异常");
            }

            @Override
            protected void warn(BaseDownloadTask task) {

            }
        };
        if(!TextUtils.isEmpty(pdfUrl)){
            // The download itself is started from the permission callback.
            requestStoragePermission();
        }
    }

    private void downloadPdf(){
        // Stays up until loadComplete, the render error handler or the download error handler
        // dismisses it.
        showDialog("正在加载，请稍后...");
        // lastIndexOf keeps the slash, so a URL ending in "/help/appHelp.pdf" gives
        // "/appHelp.pdf", which is appended to the PDF directory; a URL with no slash gives -1,
        // and substring(-1) throws.
        String fileName=pdfUrl.substring(pdfUrl.lastIndexOf("/"));
        fileName=SDUtils.getPDFPath()+fileName;
        // The task is tagged with its URL and bound to downloadListener; ready() only queues it.
        FileDownloader.getImpl().create(pdfUrl)
                .setPath(fileName)
                .setTag(pdfUrl)
                .setListener(downloadListener)
                .ready();
        // Runs the queued tasks bound to downloadListener one after another, because the serial
        // flag is true.
        FileDownloader.getImpl().start(downloadListener,true);
    }

    private void requestStoragePermission() {
        PermissionUtils.permission("android.permission-group.STORAGE")
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                        DialogUtils.showTwoButtonPromptDialog(mContext, "请开启权限", new DialogUtils.CancelListener() {
                            @Override
                            public void onCanceled() {
                                shouldRequest.again(false);
                            }
                        }, new DialogUtils.ConfirmListener() {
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
                        downloadPdf();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        // Permanently denied: shows the permission denied dialog instead of the
                        // toast.
                        if (!permissionsDeniedForever.isEmpty()) {
                            DialogUtils.showPermissionDeniedDialog(mContext);
                            return;
                        }
                        // A plain denial only shows a prompt; the permission is asked for again the
                        // next time this screen is opened.
                        ToastUtils.show(mContext,"请开启权限");
                    }
                })
                .request();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_user_help_pdf;
    }
    /**
     * The same listener instance is passed to setListener and to start in downloadPdf, which is
     * how start finds the queued task.
     */
    FileDownloadListener downloadListener;
    /**
     * Page changes are ignored.
     */
    @Override
    public void onPageChanged(int page, int pageCount) {

    }
}
