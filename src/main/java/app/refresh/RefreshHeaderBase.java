package app.refresh;

/**
 * Base of the refresh headers: initialize() runs once the header is set up; subclasses extend it
 * with their own checks. Written from its caller, TwoLevelRefreshHeader.
 */
public abstract class RefreshHeaderBase {
    public void initialize() {
    }
}
