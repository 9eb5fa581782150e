package metadata

import kotlin.reflect.jvm.internal.impl.name.ClassId

// Equality and hashing depend on the class id only.
class ClassIdKey(
	val classId: ClassId,
	val classData: ClassData?
) {
	override fun equals(other: Any?): Boolean {
		// A non-ClassIdKey gives null, which never equals the non-null classId.
		val otherClassId = (other as? ClassIdKey)?.classId
		return classId == otherClassId
	}

	override fun hashCode(): Int {
		return classId.hashCode()
	}
}
