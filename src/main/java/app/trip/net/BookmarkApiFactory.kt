package app.trip.net

import provider.ApiProvider

/**
 * Holds the bookmark and road-book sync APIs, each made from the shared Retrofit instance when
 * first used. An instance stands as the API factory of the shared settings.
 */
class BookmarkApiFactory {
    companion object {
        @JvmField
        val bookmarkApi = ApiProvider(BookmarkApi::class.java)

        @JvmField
        val api: Lazy<BookmarkApi> = bookmarkApi

        @JvmField
        val instance: Lazy<Any?> = bookmarkApi

        @JvmField
        val roadSyncApi = ApiProvider(RoadSyncApi::class.java)

        @JvmStatic
        val service: BookmarkApi get() = bookmarkApi.value
    }
}
