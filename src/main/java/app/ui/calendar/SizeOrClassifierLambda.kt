/*
 * Returns the list's size for kind 0. Any other kind returns the classifier of the first element,
 * so the list must be non-empty and start with a KType.
 */
package app.ui.calendar

import kotlin.reflect.KType

/**
 * 业务逻辑：返回列表数量，或列表中首个类型的分类器
 */
class SizeOrClassifierLambda(
    val values: List<*>,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> values.size
        else -> (values[0] as KType).classifier
    }
}
