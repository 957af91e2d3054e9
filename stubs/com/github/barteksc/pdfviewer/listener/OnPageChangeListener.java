/*
 * Stand-in for android-pdf-viewer (listener.OnPageChangeListener): told the page shown (from 0)
 * and the page count.
 */
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
