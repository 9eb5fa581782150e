package builtins

import kotlin.reflect.jvm.internal.impl.load.java.JvmAnnotationNames
import kotlin.reflect.jvm.internal.impl.name.FqName

// Written from its caller (app.devicepicker.MultiCaseLambda): names of annotations the code looks for.
object BuiltinAnnotationNames {
    // java.lang.annotation.Target: lists where an annotation class may be used.
    @JvmField
    val TARGET: FqName = JvmAnnotationNames.TARGET_ANNOTATION
}
