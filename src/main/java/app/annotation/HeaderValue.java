/*
 * Runtime-retained annotation carrying a header value string and a flag for non-ASCII values,
 * which is false by default.
 */
package app.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface HeaderValue {

    String value();

    boolean allowUnsafeNonAsciiValues() default false;
}
