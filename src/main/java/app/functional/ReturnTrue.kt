/*
 * A one-argument function object that ignores its argument and always returns true, shared through
 * instance.
 */
package app.functional

import kotlin.jvm.internal.Lambda

class ReturnTrue(arity: Int) : Lambda<Boolean>(arity), Function1<Any?, Boolean> {
    override fun invoke(p1: Any?): Boolean {
        return true
    }

    companion object {
        @JvmField
        val instance: ReturnTrue = ReturnTrue(1)
    }
}
