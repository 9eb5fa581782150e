package com.seldevex.datasource.repos

import app.report.CityDaoImpl
import java.util.concurrent.Callable

/**
 * Empties the cached hot cities ("delete from  t_city", the holder's shared statement) in one
 * transaction; returns the number of rows removed. [kind] is the statement's slot and is 1 for this
 * delete.
 */
class CityDeleteCallable(private val holder: CityDaoImpl, private val kind: Int) : Callable<Int> {
    override fun call(): Int {
        val statement = holder.statement.acquire()
        try {
            holder.database.beginTransaction()
            try {
                val rows = statement.executeUpdateDelete()
                holder.database.setTransactionSuccessful()
                return rows
            } finally {
                holder.database.endTransaction()
            }
        } finally {
            holder.statement.release(statement)
        }
    }
}
