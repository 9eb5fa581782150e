/*
 * Serves as a no-argument factory keyed by factoryId: invoke switches on the kind and returns a
 * repository, API holder, Room DAO, serialization descriptor or pooled object. Constructor kinds
 * create a new object per call, and several kinds yield the same class. The result is Any?, so
 * callers cast it to the type their kind produces.
 */
package app.trip.data

import app.backup.BookmarkRepository
import app.backup.ScheduleRepository
import app.backup.ScheduleRepository2
import app.backup.TrainInsertTask
import app.backup.TripPlanRepository
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import app.lambdas.MappingLambda
import app.location.ProviderFactory
import app.location2.ObjectPoolFactory
import app.trip.net.AuthService
import app.trip.net.BookmarkApiFactory
import app.trip.net.DataSourceFactory
import app.trip.net.WeatherApiHolder
import com.seldevex.datasource.local.AppDatabase

class DependencyFactory(val factoryId: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        // Negative kinds and kinds above 28 fall to the else branch, which builds a new
        // ObjectPoolFactory on every call.
        val service = when (factoryId) {
            // Kinds 0 and 28 built classes that this tree doesn't hold (AppServices' dayTrackRepository lazy, never
            // read; nothing asks for 28).
            0, 28 -> throw IllegalArgumentException("kind $factoryId")
            1 -> AuthService()
            // The !! turns a missing database instance into a NullPointerException rather than a
            // null result; kinds 16, 17 and 18 behave the same.
            2 -> AppDatabase.instance?.getTripPlanDao()!!
            3 -> BookmarkApiFactory()
            4 -> DataSourceFactory()
            5 -> ScheduleRepository()
            6 -> BookmarkApiFactory()
            7 -> ScheduleRepository2()
            8 -> TrainInsertTask().apply {
                AppDatabase.instance?.getTrainDao()
            }
            9 -> TripPlanRepository()
            10 -> ScheduleRepository()
            11 -> ScheduleRepository2()
            12 -> ScheduleRepository()
            13 -> ScheduleRepository2()
            14 -> TripPlanRepository()
            15 -> BookmarkRepository()
            16 -> AppDatabase.instance?.getTripPlanDao()!!
            17 -> AppDatabase.instance?.getLocationLogDao()!!
            18 -> AppDatabase.instance?.getTrainDao()!!
            19 -> BookmarkApiFactory()
            20 -> WeatherApiHolder()
            21 -> 2
            22 -> JsonPrimitive.serializer().descriptor
            23 -> JsonNull.serializer().descriptor
            // Builds a primitive descriptor of STRING kind under the JsonLiteral serial name
            // rather than reading one from a serializer.
            24 -> PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING)
            25 -> JsonObject.serializer().descriptor
            26 -> JsonArray.serializer().descriptor
            27 -> JsonNull.serializer()
            else -> ObjectPoolFactory(200, ProviderFactory(2)) { MappingLambda(6)(it) }
        }
        return service
    }
}
