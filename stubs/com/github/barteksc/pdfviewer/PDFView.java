/*
 * Stand-in for android-pdf-viewer (PDFView): there is no PDF renderer here. load() reads the file,
 * takes its page count from the number of page objects ("/Type /Page") in it and reports it to the
 * load listener, then the shown page to the page listener; a missing or unreadable file, or one
 * that is not a PDF or has no pages, goes to the error listener. Results come on the main thread.
 * The view shows "page / count"; while enabled, an upward drag goes to the next page and a
 * downward one to the previous.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends View {
    private static final Pattern PAGE_OBJECT = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    private OnPageChangeListener pageChangeListener;
    private int pageCount;
    private int currentPage;
    private float downY;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setBackgroundColor(Color.WHITE);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public void recycle() {
        pageCount = 0;
        currentPage = 0;
        pageChangeListener = null;
        invalidate();
    }

    private static int countPages(File file) throws IOException {
        // The whole file is read on the thread that called load(), while android-pdf-viewer
        // decodes documents in the background.
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF-")) {
            throw new IOException("Not a PDF file: " + file);
        }
        int count = 0;
        // Counting these entries finds no pages when the page objects sit in compressed object
        // streams, so such a valid PDF goes to the error listener here; android-pdf-viewer opens
        // it through PDFium.
        Matcher matcher = PAGE_OBJECT.matcher(text);
        while (matcher.find()) {
            count++;
        }
        if (count == 0) {
            throw new IOException("No pages in " + file);
        }
        return count;
    }

    private void showPage(int page) {
        currentPage = Math.max(0, Math.min(page, pageCount - 1));
        invalidate();
        if (pageChangeListener != null) {
            pageChangeListener.onPageChanged(currentPage, pageCount);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Drags only step whole pages here, with no zoom or continuous scrolling, unlike
        // android-pdf-viewer, which pinch-zooms and scrolls through the pages.
        if (!isEnabled() || pageCount == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dy = event.getY() - downY;
                if (dy < -touchSlop && currentPage < pageCount - 1) {
                    showPage(currentPage + 1);
                } else if (dy > touchSlop && currentPage > 0) {
                    showPage(currentPage - 1);
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pageCount > 0) {
            canvas.drawText((currentPage + 1) + " / " + pageCount, getWidth() / 2f, getHeight() / 2f, textPaint);
        }
    }

    public class Configurator {
        private final File file;
        private int defaultPage;
        private OnPageChangeListener onPageChange;
        private OnLoadCompleteListener onLoad;
        private OnErrorListener onError;

        Configurator(File file) {
            this.file = file;
        }

        public Configurator defaultPage(int page) {
            defaultPage = page;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            onPageChange = listener;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            onLoad = listener;
            return this;
        }

        public Configurator onError(OnErrorListener listener) {
            onError = listener;
            return this;
        }

        public void load() {
            recycle();
            try {
                final int pages = countPages(file);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        pageCount = pages;
                        pageChangeListener = onPageChange;
                        if (onLoad != null) {
                            onLoad.loadComplete(pages);
                        }
                        showPage(defaultPage);
                    }
                });
            } catch (final IOException e) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (onError != null) {
                            onError.onError(e);
                        }
                    }
                });
            }
        }
    }
}
