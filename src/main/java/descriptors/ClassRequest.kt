package descriptors

import kotlin.reflect.jvm.internal.impl.name.ClassId

/** A class asked for by id, with the type parameter counts of it and its outer classes. */
data class ClassRequest(val classId: ClassId, val typeParametersCount: List<*>)
