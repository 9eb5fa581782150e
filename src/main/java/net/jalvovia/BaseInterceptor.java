/*
 * Abstract OkHttp Interceptor with no members of its own, leaving intercept to each subclass.
 */
package net.jalvovia;

import okhttp3.Interceptor;

abstract public class BaseInterceptor implements Interceptor {
}
