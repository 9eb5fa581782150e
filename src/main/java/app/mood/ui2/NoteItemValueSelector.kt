/*
 * Selects a four-tuple's first component, the value NoteGridContent keys items by.
 */
package app.mood.ui2

import app.mood.flow.FourTuple

object NoteItemValueSelector : Function1<FourTuple<Any?, Any?, Any?, Any?>, Any?> {
    override fun invoke(value: FourTuple<Any?, Any?, Any?, Any?>): Any? = value.first
}
