/*
 * Maps an integer kind to a newly constructed repository, module or service object, or to a DAO
 * taken from the AppDatabase instance, so that each kind can act as a zero-argument provider.
 * Constructor kinds build a fresh object on every call. Any kind without a branch throws
 * IllegalArgumentException.
 */
package app.trip.data

import util.AppContext
import app.trip.net.ApiHelper
import app.trip.net.BookmarkApiFactory
import app.trip.net.DataSourceFactory
import app.trip.data.InsertCheckItem
import app.trip.net.ServiceHolder
import app.backup.BookmarkRepository
import app.backup.CityDataLoader
import com.seldevex.datasource.local.AppDatabase
import com.seldevex.datasource.local.TripNoteDataSource

class ServiceFactory(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> BookmarkRepository()
        1 -> BookmarkApiFactory()
        2 -> ServiceHolder()
        // Yields null when AppDatabase.instance is null, unlike kind 9.
        3 -> AppDatabase.instance?.getTripTipsDao()
        4 -> DataSourceFactory()
        5 -> CityDataLoader()
        6 -> TripPlanRepository()
        // Same class as kind 4; each call still gets its own instance.
        7 -> DataSourceFactory()
        8 -> TripNoteDataSource(AppContext.getApp())
        // The !! makes this kind throw NullPointerException when AppDatabase.instance is null.
        9 -> AppDatabase.instance!!.getRemoteConfigDao()
        10 -> {
            // Code 10 returns whatever createApi gives, null included.
            ApiHelper.createApi(InsertCheckItem::class.java)
        }
        11 -> TripRepository()
        12 -> ImageRepository()
        13 -> ProviderModule()
        15 -> TripRepository2()
        16 -> CityRepository()
        17 -> TrainRepository()
        18 -> ServiceModule()
        19 -> AppModule()
        20 -> LazyHolder()
        21 -> RepositoryModule()
        22 -> ItineraryRepository()
        23 -> ScheduleRepository()
        24 -> FactoryModule()
        25 -> TrackRepository()
        27 -> ReportRepository()
        // Kinds 14, 26, 28 and the rest built classes that this tree doesn't hold (the lazies AppServices keeps
        // for them, sharedRepository, loginRepository, syncRepository and tripTipsRepository, are never read).
        else -> throw IllegalArgumentException("kind $kind")
    }
}
