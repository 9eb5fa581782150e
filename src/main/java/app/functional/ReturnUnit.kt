/*
 * A three-argument function object that does nothing and returns Unit, shared through the static
 * instance field.
 */
package app.functional

import kotlin.jvm.internal.Lambda

class ReturnUnit(arity: Int) : Lambda<Unit>(arity), Function3<Any?, Any?, Any?, Unit> {

    // Ignores its arguments.
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {

    }

    companion object {

        @JvmField
        val instance = ReturnUnit(3)
    }
}
