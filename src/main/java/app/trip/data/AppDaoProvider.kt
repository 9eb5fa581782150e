package app.trip.data

import app.report.CheckDaoImpl
import com.seldevex.datasource.local.AppDatabase

/**
 * Holds the [CheckDaoImpl] resolved from the app's database instance at
 * construction time.
 */
class AppDaoProvider {

    /**
     * Construction throws if the database instance or its DAO is null.
     */
    val dao: CheckDaoImpl = AppDatabase.instance?.getCheckListDao()!!
}
