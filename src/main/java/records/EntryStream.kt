package records

/** The entries of a store map, in the map's order. */
open class EntryStream(private val records: Iterable<Record>) : Iterable<Record> {
    override fun iterator(): Iterator<Record> = records.iterator()
}
