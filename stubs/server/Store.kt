/*
 * Part of the stand-in for the app's own server (see Main.kt): the records it keeps, in memory, table by table,
 * each as the JSON object the app sent, with the server time it last changed and whether it is archived.
 */
package stubs.server

import com.google.gson.JsonObject
import java.util.concurrent.atomic.AtomicLong

class Record(var data: JsonObject, var changed: Long, var archived: Boolean = false)

class Store {
    private val tables = HashMap<String, LinkedHashMap<String, Record>>()
    private val ids = AtomicLong(System.currentTimeMillis())

    /** A new id for a record the app sent without one. */
    fun nextId(): Long = ids.incrementAndGet()

    @Synchronized
    fun put(table: String, key: Any, data: JsonObject): Record {
        val rows = tables.getOrPut(table) { LinkedHashMap() }
        val old = rows[key.toString()]
        val record = Record(data, now(), old?.archived ?: false)
        rows[key.toString()] = record
        return record
    }

    @Synchronized
    fun get(table: String, key: Any): Record? = tables[table]?.get(key.toString())

    @Synchronized
    fun remove(table: String, key: Any): Record? = tables[table]?.remove(key.toString())

    @Synchronized
    fun archive(table: String, key: Any): Boolean {
        val record = tables[table]?.get(key.toString()) ?: return false
        record.archived = true
        record.changed = now()
        return true
    }

    @Synchronized
    fun all(table: String): List<Record> = tables[table]?.values?.toList() ?: emptyList()

    @Synchronized
    fun removeWhere(table: String, test: (JsonObject) -> Boolean): Int {
        val rows = tables[table] ?: return 0
        val keys = rows.filterValues { test(it.data) }.keys
        keys.forEach { rows.remove(it) }
        return keys.size
    }

    private var last = 0L

    /** Server time in ms, strictly rising, so that "changed since" lists never miss a change. */
    private fun now(): Long {
        val t = System.currentTimeMillis()
        last = if (t > last) t else last + 1
        return last
    }
}
