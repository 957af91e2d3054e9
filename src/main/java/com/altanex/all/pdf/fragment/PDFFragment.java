/*
 * Displays a PDF from a file path carried in the fragment arguments. It opens on the first page
 * and shows a toast if loading fails.
 */
package com.altanex.all.pdf.fragment;

import android.os.Bundle;

import butterknife.BindView;

import com.app.all.R;
import com.altanex.all.app.BaseFragment;
import com.altanex.all.utils.ToastUtils;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;

import java.io.File;

/**
 * Shows one local PDF file, whose path newInstance puts in the arguments.
 */
public class PDFFragment extends BaseFragment {
    private static final String ARG_PATH = "path";

    @BindView(R.id.pdfView)
    PDFView pdfView;

    /**
     * The path goes into the arguments bundle rather than a field, so it is still there when the
     * system recreates the fragment.
     */
    public static PDFFragment newInstance(String path) {
        PDFFragment fragment = new PDFFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_PATH, path);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_pdf;
    }

    @Override
    protected void preInitData(Bundle savedInstanceState) {
        // Requires creation through newInstance, since the path is read back from the arguments
        // that it sets.
        pdfView.fromFile(new File(getArguments().getString(ARG_PATH)))
                .defaultPage(0)
                .onError(new OnErrorListener() {
                    @Override
                    public void onError(Throwable t) {
                        ToastUtils.show(mContext, "文件打开失败");
                    }
                })
                .load();
    }

    @Override
    public void onDestroyView() {
        // Releases the viewer before the view is torn down, ahead of the superclass call.
        pdfView.recycle();
        super.onDestroyView();
    }
}
