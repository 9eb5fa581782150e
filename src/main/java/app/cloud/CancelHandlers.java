package app.cloud;

/**
 * The onCancellation handlers that SearchFileCallback passes to resume: one when the search found
 * the file, one when it found none. Like every ErrorCode, they do nothing when called.
 */
public final class CancelHandlers {
    public static final ErrorCode onFound = ErrorCode.Companion.getSUCCESS();
    public static final ErrorCode onEmpty = ErrorCode.Companion.getFETCH_FAILED();

    private CancelHandlers() {
    }
}
