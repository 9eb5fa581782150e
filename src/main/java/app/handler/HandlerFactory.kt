package app.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

import java.lang.reflect.Constructor

@JvmField
val defaultFlags: Int = 0

// Wrapper around an asynchronous main-looper handler, or null when it cannot be created
private val mainHandlerWrapper: HandlerWrapper? =
    runCatching { HandlerWrapper(Looper.getMainLooper().getHandler()) }.getOrNull()

@Volatile
private var choreographer: Choreographer? = null

/**
 * Creates an asynchronous [Handler] for this looper, or a plain one when the hidden constructor is missing.
 */
fun Looper.getHandler(): Handler {
    // From API 28 the static createAsync factory returns an asynchronous handler without needing
    // the hidden constructor.
    if (Build.VERSION.SDK_INT >= 28) {
        return Handler::class.java
            .getDeclaredMethod("createAsync", Looper::class.java)
            .invoke(null, this) as Handler
    }
    val declaredConstructor: Constructor<Handler>
    try {
        declaredConstructor = Handler::class.java.getDeclaredConstructor(
            Looper::class.java,
            Handler.Callback::class.java,
            Boolean::class.javaPrimitiveType
        )
    } catch (e: NoSuchMethodException) {
        // Without the hidden constructor, messages fall back to ordinary synchronous ones.
        return Handler(this)
    }
    // The true flag makes every message asynchronous.
    return declaredConstructor.newInstance(this, null, true)
}
