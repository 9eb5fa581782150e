package resolvecontext

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.storage.NotNullLazyValue

// Written from its caller (app.devicepicker.MultiCaseLambda): the enum entries of a deserialized
// class: each entry's metadata by its name, and the lazily computed names of the enum's members.
class EnumEntries(
    val entriesByName: Map<Name, ProtoBuf.EnumEntry>,
    val entryNames: NotNullLazyValue<Set<Name>>,
)
