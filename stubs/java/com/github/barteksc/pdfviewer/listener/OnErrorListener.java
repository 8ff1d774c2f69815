package com.github.barteksc.pdfviewer.listener;

/**
 * Stand-in for android-pdf-viewer's error listener.
 */
public interface OnErrorListener {
    void onError(Throwable t);
}
