package qualifiers

import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker

// Written from its caller (app.devicepicker.MultiCaseLambda): the type whose annotations are being
// read for nullability and mutability qualifiers (null when there is none).
class Context(val type: KotlinTypeMarker?)
