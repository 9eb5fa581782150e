/*
 * Empty final subtype of FetchResult that is told apart only by its class and has no shared
 * instance.
 */
package app.task2;

public final class DeferredTask extends FetchResult {
}
