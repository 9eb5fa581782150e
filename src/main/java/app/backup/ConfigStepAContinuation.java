/*
 * Resumption object for insertBookmark on a fixed BookmarkRepository. invokeSuspend stores the
 * resumed value and re-enters that call with itself as the continuation.
 */
package app.backup;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfigStepAContinuation extends ContinuationImpl {
    public final BookmarkRepository repo;
    public Object result;
    public int state;

    public ConfigStepAContinuation(BookmarkRepository bookmarkRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repo = bookmarkRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit and keeps the low bits, so 1 becomes Integer.MIN_VALUE + 1.
        this.state |= Integer.MIN_VALUE;
        return this.repo.insertBookmark(null, this);
    }
}
