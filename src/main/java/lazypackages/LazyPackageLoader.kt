package lazypackages

import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializationComponents
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializedPackageFragment

/** Written from its caller (app.dispatch3.DispatchLambda kind 7): finds the deserialized package fragment of a package, which is then initialized with [components]. */
interface LazyPackageLoader {
    val components: DeserializationComponents
    fun findFragment(fqName: FqName): DeserializedPackageFragment?
}
