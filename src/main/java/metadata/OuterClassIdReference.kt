/*
 * Maps a class id to its outer class id, possibly null.
 */
package metadata

import kotlin.reflect.jvm.internal.impl.name.ClassId

internal object OuterClassIdReference : Function1<ClassId, ClassId?> {
	override fun invoke(it: ClassId): ClassId? {
		return it.getOuterClassId()
	}
}
