/*
 * Forwards two kotlin-reflect internal helpers through one object: a class lookup by ClassId and
 * metadata version, and a read of a protobuf extension from an extendable message. Neither keeps
 * state, so calls may come in any order.
 */
package lookup

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectKotlinClass
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinClassFinder
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinClassFinderKt
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.MetadataVersion
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.ProtoBufUtilKt
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite

/** kotlin-reflect's class lookup and proto extension helpers under the names their callers use. */
object LookupUtils {
    /**
     * The nullable cast lets a null lookup result pass through as null; a found class of any type
     * other than ReflectKotlinClass throws ClassCastException here.
     */
    fun findKotlinClass(finder: KotlinClassFinder, classId: ClassId, version: MetadataVersion): ReflectKotlinClass? =
        KotlinClassFinderKt.findKotlinClass(finder, classId, version) as ReflectKotlinClass?

    fun <M : GeneratedMessageLite.ExtendableMessage<M>, T> getExtensionOrNull(
        proto: GeneratedMessageLite.ExtendableMessage<M>,
        extension: GeneratedMessageLite.GeneratedExtension<M, T>,
    ): T? = ProtoBufUtilKt.getExtensionOrNull(proto, extension)
}
