/*
 * Lists the files of one folder page by page and lets the user preview PDFs in place or delete
 * files. Loading uses a shared pageNo: loadFiles sends it with the folder id, resp clears the list
 * on page 1, appends and then either advances pageNo or ends load-more. A tap checks for a .pdf
 * name, then asks for storage permission, then downloads the file. The shared downloadListener
 * shows the finished file in pdfView on top of the list, and loadComplete or an error closes the
 * dialog opened for the download. Deleting asks for confirmation, sends a request, and on success
 * starts a refresh that reloads from page 1.
 */
package com.altanex.all.file.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.android.volley.ext.ResponseError;
import com.android.volley.ext.ResponseSuccess;
import com.app.all.R;
import com.altanex.all.app.BaseActivity;
import com.altanex.all.bankfile.adapter.BankFileAdapter;
import com.altanex.all.utils.DialogUtils;
import com.altanex.all.utils.ToastUtils;
import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.RequestUrl;
import com.altanex.dao.entity.BankFileCategory;
import com.altanex.dao.entity.BankFileRepertory;
import com.altanex.utils.JSONUtil;
import com.altanex.utils.SDUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.BezierRadarHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Files of one folder (extra "bankFileCategory"). A tap on a PDF downloads it and shows it over
 * the list; a long press deletes the file.
 */
public class FileListActivity extends BaseActivity implements BankFileAdapter.ItemOperationListener, OnLoadCompleteListener {

    ImageView iv_back;
    TextView tv_title;
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    /**
     * Kept hidden except while a PDF is shown; onBackPressed uses its visibility to decide what
     * back does.
     */
    PDFView pdfView;

    BankFileAdapter adapter;
    /**
     * The one list instance shared with the adapter; the click handlers look up files in it by
     * position.
     */
    List<BankFileRepertory> files;
    /**
     * Null when the intent carries no folder; then no title is set and no fileCategoryId is sent.
     */
    private BankFileCategory category;
    private int pageSize = 10;
    /**
     * Next page to request: refresh sets it to 1, and resp advances it after each successful page
     * that is not the last.
     */
    private int pageNo = 1;
    private int totalPage = 1;
    /**
     * Created once in preInitData and attached to every download task, so all downloads report to
     * the same handlers.
     */
    FileDownloadListener downloadListener;

    static class BankFileListJzyVO extends BaseJzyVO {
        @Override
        protected void setup() {
            setUrl(RequestUrl.bank_file_list);
        }
    }

    static class BankFileDeleteJzyVO extends BaseJzyVO {
        @Override
        protected void setup() {
            setUrl(RequestUrl.bank_file_delete);
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_file_list;
    }

    @Override
    protected void preInitData(Bundle savedInstanceState) {
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        pdfView = findViewById(R.id.pdfView);
        category = (BankFileCategory) getIntent().getSerializableExtra("bankFileCategory");
        if (category != null) {
            tv_title.setText(category.getName());
        }
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Tells the RecyclerView that content changes do not alter its own size, which lets it
        // skip extra layout passes.
        recyclerView.setHasFixedSize(true);
        files = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BankFileAdapter(mContext, files);
        adapter.setItemOperationListener(this);
        recyclerView.setAdapter(adapter);

        refreshLayout.setRefreshHeader(new BezierRadarHeader(mContext).setEnableHorizontalDrag(true).setAccentColorId(R.color.colorAccent).setPrimaryColorId(R.color.white));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mContext).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(getResources().getColor(R.color.colorAccent)));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNo = 1;
                loadFiles();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadFiles();
            }
        });

        // Only completed and error act; the loading dialog opened in downloadFile stays up until
        // the PDF has loaded or something fails.
        downloadListener = new FileDownloadListener() {
            @Override
            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            }

            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            }

            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            }

            @Override
            protected void completed(BaseDownloadTask task) {
                // Shown before loading so that the document covers the list as soon as it renders.
                pdfView.setVisibility(View.VISIBLE);
                // Opens the downloaded file at its first page; onLoad routes to loadComplete,
                // which closes the dialog.
                pdfView.fromFile(new File(task.getPath()))
                        .defaultPage(0)
                        .onLoad(FileListActivity.this)
                        .onError(new OnErrorListener() {
                            @Override
                            public void onError(Throwable t) {
                                dismisDialog();
                                // Hidden again on a render error, so back leaves the folder
                                // instead of closing an empty viewer.
                                pdfView.setVisibility(View.GONE);
                                ToastUtils.show(mContext, "打开文件失败");
                            }
                        })
                        .load();
            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                // A failed download closes the dialog; pdfView stays hidden because completed
                // never ran.
                dismisDialog();
                ToastUtils.show(mContext, "下载文件失败");
            }

            @Override
            protected void warn(BaseDownloadTask task) {
            }
        };
        loadFiles();
    }

    private void loadFiles() {
        showDialog("正在加载...");
        BaseJzyVO vo = new BankFileListJzyVO();
        vo.addParameter("pageNo", pageNo);
        vo.addParameter("pageSize", pageSize);
        // The folder filter is sent only when a folder was passed in.
        if (category != null) {
            vo.addParameter("fileCategoryId", category.getId());
        }
        // "resp" and "error" are the names on the annotated handlers below.
        vo.request(this, "resp", "error");
    }

    private void hideRefreshState() {
        // Both are ended because either a refresh or a load-more may have started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @ResponseError(name = "error")
    void error(VolleyError e) {
        ToastUtils.show(mContext, "网络不给力哦");
        hideRefreshState();
        dismisDialog();
    }

    @ResponseSuccess(name = "resp")
    void resp(String t) {
        hideRefreshState();
        try {
            JSONObject jO = new JSONObject(t);
            if (jO.getInt("code") == 0) {
                // Example with totalPage 2: page 1 replaces the list and pageNo becomes 2; page 2
                // appends and, since 2 >= 2, load-more is turned off.
                if (pageNo == 1) files.clear();
                files.addAll(JSONUtil.toBeans(jO.getJSONArray("data"), BankFileRepertory.class));
                adapter.notifyDataSetChanged();
                totalPage = jO.getInt("totalPage");
                if (pageNo >= totalPage) {
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    refreshLayout.setEnableLoadMore(true);
                    pageNo++;
                }
            } else {
                ToastUtils.show(mContext, jO.optString("msg"));
            }
        } catch (Exception e) {
            // A parse failure is only logged; the dialog is still closed below.
            e.printStackTrace();
        }
        dismisDialog();
    }

    @Override
    public void onItemLongClick(final int position) {
        DialogUtils.showTwoButtonPromptDialog(mContext, "确定删除该文件?", null, new DialogUtils.ConfirmListener() {
            @Override
            public void onConfirmed() {
                // Runs only after the user confirms.
                showDialog("正在处理...");
                BaseJzyVO vo = new BankFileDeleteJzyVO();
                // The id is read from the list at confirmation time, using the position from the
                // long press.
                vo.addParameter("id", files.get(position).getId());
                vo.request(FileListActivity.this, "respDelete", "errorDelete");
            }
        });
    }

    @ResponseError(name = "errorDelete")
    void errorDelete(VolleyError error) {
        ToastUtils.show(mContext, "删除失败");
        dismisDialog();
    }

    @ResponseSuccess(name = "respDelete")
    void respDelete(String t) {
        dismisDialog();
        try {
            JSONObject jO = new JSONObject(t);
            if (jO.getInt("code") == 0) {
                ToastUtils.show(mContext, "删除成功");
                // autoRefresh fires the refresh listener, which sets pageNo to 1 and reloads, so
                // the deleted file drops out of the list.
                refreshLayout.autoRefresh();
            } else {
                ToastUtils.show(mContext, "删除失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
            // An unreadable answer is reported the same way as a refused delete.
            ToastUtils.show(mContext, "删除失败");
        }
    }

    @Override
    public void onItemClick(int position) {
        BankFileRepertory file = files.get(position);
        // The test ignores case: "a.PDF" passes, while "a.pdf.zip" and a null name are turned away
        // with a toast.
        if (file.getFileName() == null || !file.getFileName().toLowerCase().endsWith(".pdf")) {
            ToastUtils.show(mContext, "只能预览PDF文件");
            return;
        }
        requestStoragePermission(file);
    }

    private void requestStoragePermission(final BankFileRepertory file) {
        // Asks for the storage group; the rationale dialog's cancel and confirm decide whether the
        // system prompt is shown again.
        PermissionUtils.permission("android.permission-group.STORAGE")
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(final PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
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
                        // The download starts only after the permission is granted.
                        downloadFile(file);
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        // A user who denies permanently is sent to the denied-permission dialog; a
                        // plain denial does nothing further.
                        if (!permissionsDeniedForever.isEmpty()) {
                            DialogUtils.showPermissionDeniedDialog(mContext);
                        }
                    }
                })
                .request();
    }

    private void downloadFile(BankFileRepertory file) {
        showDialog("正在加载，请稍后...");
        String url = file.getFileUrl();
        // The file name is taken from the URL's last slash onward, slash included, and appended to
        // the PDF folder, e.g. a URL ending in "/docs/report.pdf" gives the folder plus
        // "/report.pdf".
        String path = SDUtils.getPDFPath() + url.substring(url.lastIndexOf("/"));
        FileDownloader.getImpl().create(url)
                .setPath(path)
                .setTag(url)
                .setListener(downloadListener)
                .ready();
        // Starts the queued tasks tied to this listener, and true runs them one after another.
        FileDownloader.getImpl().start(downloadListener, true);
    }

    @Override
    public void loadComplete(int nbPages) {
        // nbPages is not used; once the document has rendered, the dialog is closed.
        dismisDialog();
    }

    @Override
    public void onBackPressed() {
        // The open PDF closes first; back again leaves the folder.
        if (pdfView.getVisibility() == View.VISIBLE) {
            // Frees the rendered document before the viewer is hidden.
            pdfView.recycle();
            pdfView.setVisibility(View.GONE);
            return;
        }
        super.onBackPressed();
    }
}
