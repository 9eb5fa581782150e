/*
 * Wraps an OkHttp ResponseBody so that reads go through ErrorCapturingSource, which stores any
 * IOException in failure before rethrowing it. Length, content type and close all go straight to
 * the wrapped body.
 */
package network.adapter;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;

public final class ErrorTrackingResponseBody extends ResponseBody {
    public final BufferedSource bufferedSource;
    public final ResponseBody delegate;
    /**
     * Stays null until a read through source() throws.
     */
    public IOException failure;

    public ErrorTrackingResponseBody(ResponseBody responseBody) {
        this.delegate = responseBody;
        // Built once, so every call to source() returns the same buffered stream and all reads
        // through it are tracked.
        this.bufferedSource = Okio.buffer(new ErrorCapturingSource(this, responseBody.source()));
    }

    @Override // okhttp3.ResponseBody, java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        this.delegate.close();
    }

    @Override // okhttp3.ResponseBody
    public final long contentLength() {
        return this.delegate.contentLength();
    }

    @Override // okhttp3.ResponseBody
    public final MediaType contentType() {
        return this.delegate.contentType();
    }

    @Override // okhttp3.ResponseBody
    public final BufferedSource source() {
        return this.bufferedSource;
    }
}
