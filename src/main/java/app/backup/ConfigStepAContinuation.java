package app.backup;

public final class ConfigStepAContinuation extends K6.c_2 {
    public final BookmarkRepository repo;
    public Object result;
    public int state;

    public ConfigStepAContinuation(BookmarkRepository bookmarkRepository, K6.c_2 continuation) {
        super(continuation);
        this.repo = bookmarkRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this frame as resuming, so insertBookmark continues from its saved
        // state.
        this.state |= Integer.MIN_VALUE;
        return this.repo.insertBookmark(null, this);
    }
}
