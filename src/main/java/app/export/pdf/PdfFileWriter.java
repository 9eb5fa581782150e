/*
 * Coroutine body that writes a finished PdfDocument into the directory given by path, in a file
 * named from the settings' name plus .pdf, then closes the document. create copies the captured
 * path, settings and document into a new instance bound to the given continuation. invoke builds
 * such an instance, runs its body at once and discards the body's result. On failure the document
 * is closed as well, any error from that close is attached as suppressed, and the original
 * throwable is rethrown unchecked.
 */
package app.export.pdf;

import android.graphics.pdf.PdfDocument;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import app.export.ui.ExportData;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.ResultKt;

import kotlin.io.CloseableKt;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.coroutines.Continuation;

public final class PdfFileWriter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PdfDocument $document;
    public final String $path;
    public final ExportData $settings;

    public PdfFileWriter(String str, ExportData exportData, PdfDocument pdfDocument, Continuation continuation) {
        super(2, continuation);
        this.$path = str;
        this.$settings = exportData;
        this.$document = pdfDocument;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PdfFileWriter(this.$path, this.$settings, this.$document, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((PdfFileWriter) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        // This always reports true; a failure in the body propagates as an exception instead.
        return Boolean.TRUE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            Object suspendState = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            ResultKt.throwOnFailure(obj);
            FileOutputStream fileOutputStream = new FileOutputStream(new File(this.$path, this.$settings.getName() + ".pdf"));
            Boolean bool;
            try {
                this.$document.writeTo(fileOutputStream);
                this.$document.close();
                bool = Boolean.TRUE;
            } catch (Throwable th2) {
                // Rethrowing inside try/finally closes the stream with th2 passed in, so a failure
                // to close is recorded against th2 rather than replacing it.
                try {
                    throw th2;
                } finally {
                    CloseableKt.closeFinally(fileOutputStream, th2);
                }
            }
            CloseableKt.closeFinally(fileOutputStream, null);
            return bool;
        } catch (Throwable thrown) {
            try {
                this.$document.close();
            } catch (Throwable closeError) {
                thrown.addSuppressed(closeError);
            }
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring checked exceptions.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
