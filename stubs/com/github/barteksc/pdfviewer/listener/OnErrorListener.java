/*
 * Stand-in for android-pdf-viewer (listener.OnErrorListener): told why a document did not load.
 */
package com.github.barteksc.pdfviewer.listener;

public interface OnErrorListener {
    void onError(Throwable t);
}
