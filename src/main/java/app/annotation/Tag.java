/*
 * Runtime-retained annotation holding an optional string value that is empty by default.
 */
package app.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

//根据Retention注解配置的值，去决定它的生命周期(什么时候会被销毁)
@Retention(RetentionPolicy.RUNTIME)
public @interface Tag {
    String value() default "";
}
