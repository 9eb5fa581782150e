/*
 * Holds getCheckItemDaoHolder's result; construction throws when it or the database is null.
 */
package app.trip.data

import com.seldevex.datasource.local.AppDatabase

class DaoHolder {

    val dao = AppDatabase.instance?.getCheckItemDaoHolder()!!
}
