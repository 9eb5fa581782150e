package versions

import kotlin.reflect.jvm.internal.impl.metadata.deserialization.MetadataVersion

/** The metadata version this kotlin-reflect reads. */
object JvmMetadataVersion {
    @JvmField
    val DEFAULT: MetadataVersion = MetadataVersion.INSTANCE
}
