/*
 * Maps a protobuf Type to the number of its type arguments.
 */
package metadata

internal object ProtoSizeFunction : Function1<kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Type, Int> {
	override fun invoke(it: kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Type): Int {
		return it.argumentCount
	}
}
