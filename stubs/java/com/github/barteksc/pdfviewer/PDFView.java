package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for android-pdf-viewer's PDFView. The renderer (native pdfium) is not rebuilt: load()
 * checks that the file exists and starts with "%PDF" and reports any fault to onError; it draws
 * no pages.
 */
public class PDFView extends View {
    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public class Configurator {
        private final File file;
        private OnErrorListener onErrorListener;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator onError(OnErrorListener onErrorListener) {
            this.onErrorListener = onErrorListener;
            return this;
        }

        public void load() {
            try (InputStream in = new FileInputStream(file)) {
                byte[] head = new byte[4];
                if (in.read(head) != 4 || !"%PDF".equals(new String(head, "US-ASCII"))) {
                    throw new IOException("File is not a PDF: " + file.getName());
                }
            } catch (IOException e) {
                if (onErrorListener != null) onErrorListener.onError(e);
            }
        }
    }
}
