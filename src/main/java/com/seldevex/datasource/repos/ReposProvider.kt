/*
 * Central registry that hands out repositories: most entries are RepositoryLazy wrappers that
 * build a fresh instance on every value read, while userApiService is a real Kotlin lazy created
 * once and shared. The getter functions just read value, so each call returns a new repository
 * object. createUserRepository wraps the one shared auth service in a new UserRepository each
 * time. Several types come in through aliased or explicit imports from app.trip.data rather than
 * from this package.
 */
package com.seldevex.datasource.repos

import api.CommonApi as LazyApi
import provider.ApiProvider as ServiceLazy
import app.trip.net.AuthService as UserApiService
import app.trip.data.TrainRepository
import app.trip.data.TrackRepository as LocationLogRepository
import app.trip.data.ItineraryRepository as HomeRepository
import app.trip.data.ReportRepository as ReportFormRepository
import app.trip.data.ImageRepository as NoteRepository

object ReposProvider {
    /**
     * Every class registered this way needs a public no-argument constructor, otherwise reading
     * value throws NoSuchMethodException.
     */
    val tripPlanRepositoryLazy = RepositoryLazy(TripPlanRepository::class.java)
    val bookmarkRepository = RepositoryLazy(BookmarkRepository::class.java)
    val cityRepository = RepositoryLazy(CityRepository::class.java)
    /**
     * Explicit imports take precedence over same-package names, so this builds
     * app.trip.data.TrainRepository rather than the TrainRepository declared in this package.
     */
    val trainRepository = RepositoryLazy(TrainRepository::class.java)
    val hotelRepository = RepositoryLazy(HotelRepository::class.java)
    val flightRepository = RepositoryLazy(FlightRepository::class.java)
    val weatherRepository = RepositoryLazy(WeatherRepository::class.java)
    val roadBookRepository = RepositoryLazy(RoadBookRepository::class.java)
    val scheduleRepository = RepositoryLazy(ScheduleRepository::class.java)
    val homeRepository = RepositoryLazy(HomeRepository::class.java)
    val poiSearchRepository = RepositoryLazy(PoiSearchRepository::class.java)
    val locationLogRepository = RepositoryLazy(LocationLogRepository::class.java)
    val placeExtendRepository = RepositoryLazy(PlaceExtendRepository::class.java)
    val reportFormRepository = RepositoryLazy(ReportFormRepository::class.java)
    val noteSearchRepository = RepositoryLazy(NoteSearchRepository::class.java)
    val locationManagerRepository = RepositoryLazy(LocationManagerRepository::class.java)
    val lazyService = ServiceLazy(LazyApi::class.java)
    val userApiService by lazy { UserApiService() }

    fun createUserRepository(): UserRepository {
        return UserRepository(userApiService)
    }

    val noteRepository = RepositoryLazy(NoteRepository::class.java)

    fun getLocationLogRepository(): LocationLogRepository {
        return locationLogRepository.value
    }

    fun getNoteRepository(): NoteRepository {
        return noteRepository.value
    }

    fun getScheduleRepository(): ScheduleRepository {
        return scheduleRepository.value
    }
}
