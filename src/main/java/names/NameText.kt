package names

import kotlin.reflect.jvm.internal.impl.name.Name

/** The name's text (Name.asString). */
fun Name.asText(): String = asString()
