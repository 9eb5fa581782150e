/*
 * Saved state of the suspending buildPdfDocument call: the document, images, content, an iterator,
 * the settings, the current text and a counter are kept here across suspensions, and invokeSuspend
 * records the resumed value and calls buildPdfDocument again with this object.
 */
package app.export.pdf;

import android.graphics.pdf.PdfDocument;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.export.ui.ExportData;

import com.seldevex.app.export.markdown.Images;

import java.util.Iterator;

import kotlin.coroutines.Continuation;

public final class PdfExportContinuation extends ContinuationImpl {
        public Object result;
        public int state;
        public PdfDocument document;
        public Images images;
        public CharSequence content;
        public Iterator iterator;
        public ExportData settings;
        public String text;
        public int counter;

        public PdfExportContinuation(Continuation continuation) {
            super(continuation);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            this.result = obj;
            // The sign bit marks a resumption, following the Kotlin coroutine convention.
            this.state |= Integer.MIN_VALUE;
            return PdfExportKt.buildPdfDocument(null, null, null, this);
        }
    }
