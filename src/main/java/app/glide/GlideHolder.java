/*
 * Class loading passes a new SingletonProvider(0) to LazyKt.lazy.
 */
package app.glide;

import kotlin.LazyKt;

import kotlin.Lazy;


public abstract class GlideHolder {
    public static SingletonProvider sharedInstance;

    static {
        LazyKt.lazy(new SingletonProvider(0));
    }
}
