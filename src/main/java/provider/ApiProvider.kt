package provider

import app.trip.net.createApi

/** The server API [api], made once, when first used. */
class ApiProvider<T>(private val api: Class<T>) : Lazy<T> {

    private val instance = lazy { createApi(api) }

    override val value: T
        get() = instance.value

    override fun isInitialized(): Boolean = instance.isInitialized()
}
