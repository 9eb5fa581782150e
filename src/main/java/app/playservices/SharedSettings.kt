package app.playservices

/**
 * The app's network set-up, made once at start-up (DataSourceInitializer): the OkHttp configuration with its
 * interceptors, the bookmark API factory, and the Retrofit instance that the API interfaces are created from.
 */
class SharedSettings {

    var networkConfig: Any? = null

    var apiFactory: Any? = null

    /** The Retrofit instance built from [networkConfig]. */
    var apiClient: Any? = null

    /** The same Retrofit instance as [apiClient]. */
    val config: Any?
        get() = apiClient
}
