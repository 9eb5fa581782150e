/*
 * Empty FetchResult subtype that offers one shared INSTANCE, which callers can compare by
 * identity.
 */
package app.task2;

public final class ImmediateTask extends FetchResult {

    public static final ImmediateTask INSTANCE = new ImmediateTask();

}
