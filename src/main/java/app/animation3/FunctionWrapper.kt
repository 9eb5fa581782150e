package app.animation3

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a plain function to [ItemBinding]; two wrappers are equal when they wrap the same function.
 */
class FunctionWrapper(@JvmField val function: Function1<*, *>) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    /** Hands the observed value to the wrapped function. */
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        (function as (Any?) -> Any?).invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        // Any ItemBinding that is also a FunctionAdapter can match, so this wrapper equals another
        // adapter around the same function.
        if (other !is Observer<*> || other !is FunctionAdapter)
            return false
        return function == other.getFunctionDelegate()
    }

    /**
     * Hashes only the function, so wrappers that are equal also hash alike.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }
}
