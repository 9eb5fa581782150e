package app.lambdas

import kotlin.reflect.KClassifier
import kotlin.reflect.KType

/** Kind 24: the classifier of the first type in [types] (the element class of an array type). */
class ListFunction(private val types: List<KType>, private val kind: Int) : () -> KClassifier? {
    override fun invoke(): KClassifier? = types[0].classifier
}
