package app.mood.ui;

/**
 * A reusable request of a list row (written from MultiTypeHolder.recycle, which clears it and keeps one for
 * reuse): its texts and icon, the loader of its content, the writer its content goes to, and its callback.
 */
public final class PooledRequest {
    public CharSequence title;
    public CharSequence subtitle;
    public CharSequence content;
    public Object extra;
    public Object icon;
    /** A {@link loader.RequestLoader}. */
    public Object loader;
    public CharSequence footer;
    /** Takes the request's target and content; recycling hands it nulls. */
    public Object writer;
    public Object callback;
}
