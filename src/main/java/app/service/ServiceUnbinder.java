/*
 * Wraps Context.unbindService so that IllegalArgumentException, IllegalStateException and
 * NoSuchElementException are swallowed.
 */
package app.service;

import android.content.Context;

import android.content.ServiceConnection;

import java.util.NoSuchElementException;

public final class ServiceUnbinder {
    public static volatile ServiceUnbinder instance;
    public static final Object lock = new Object();

    // Errors from unbinding a connection that is not bound are ignored.
    public final void unbindServiceSafely(Context context, ServiceConnection connection) {
        try {
            // Any other exception, such as a NullPointerException from a null context, still
            // reaches the caller.
            context.unbindService(connection);
        } catch (IllegalArgumentException e) {
        } catch (IllegalStateException e2) {
        } catch (NoSuchElementException e3) {
        }
    }
}
