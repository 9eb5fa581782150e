package entries

/** One key and its value from an index map (written from its callers, iteration.EntryIterable and app.network2.TypeAdapterHolder). */
class KeyValuePair<K, V>(val key: K, val value: V)
