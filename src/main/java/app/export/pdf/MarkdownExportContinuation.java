/*
 * Saved state of the suspending measureImageBlock call, keeping the markdown and images across a
 * suspension; invokeSuspend stores the resumed value and calls measureImageBlock again with this
 * object.
 */
package app.export.pdf;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.seldevex.app.export.markdown.Images;

import kotlin.coroutines.Continuation;

public final class MarkdownExportContinuation extends ContinuationImpl {
        public Object result;
        public int state;
        public CharSequence markdown;
        public Images images;

        public MarkdownExportContinuation(Continuation continuation) {
            super(continuation);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            this.result = obj;
            // The sign bit marks a resumption, following the Kotlin coroutine convention.
            this.state |= Integer.MIN_VALUE;
            return PdfExportKt.measureImageBlock(null, null, null, this);
        }
    }
