package network.adapter;

import java.io.IOException;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;

/**
 * Forwarding source that stores any read IOException on its owning body. The exception is still
 * rethrown to the reader.
 */
public final class ErrorCapturingSource extends ForwardingSource {
    public final ErrorTrackingResponseBody owner;

    public ErrorCapturingSource(ErrorTrackingResponseBody errorTrackingResponseBody, BufferedSource bufferedSource) {
        super(bufferedSource);
        this.owner = errorTrackingResponseBody;
    }

    @Override // okio.ForwardingSource, okio.Source
    public final long read(Buffer buffer, long j) {
        try {
            try {
                return super.read(buffer, j);
            } catch (IOException e) {
                // Remember the failure on the owning body before passing it on.
                this.owner.failure = e;
                throw e;
            }
        } catch (Throwable th) {
            // Rethrows the same throwable object, unwrapped, whether it is checked or not.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
