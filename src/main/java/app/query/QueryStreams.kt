package app.query

import org.dizitart.no2.collection.Document
import org.dizitart.no2.collection.NitriteId
import org.dizitart.no2.common.RecordStream
import org.dizitart.no2.common.tuples.Pair
import org.dizitart.no2.store.NitriteMap

/** The (id, document) pairs a find runs through (Nitrite's record stream of a collection). */
typealias ResultSource = RecordStream<Pair<NitriteId, Document>>

/** A collection's documents by id (Nitrite's NitriteMap). */
typealias EntryStore = NitriteMap<NitriteId, Document>
