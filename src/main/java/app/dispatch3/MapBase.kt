package app.dispatch3

/** Written from its caller (DispatchLambda kind 1): a read-only map that prints one entry as key=value, naming itself "(this Map)" where it holds itself. */
abstract class MapBase<K, V> : AbstractMap<K, V>() {
    fun toString(entry: Map.Entry<*, *>): String = toString(entry.key) + "=" + toString(entry.value)

    private fun toString(o: Any?): String = if (o === this) "(this Map)" else o.toString()
}
