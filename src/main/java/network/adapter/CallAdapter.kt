package network.adapter

import calls.Call
import java.lang.reflect.Type

/** Adapts a Retrofit call to the type a service method returns (Retrofit's CallAdapter, untyped). */
interface CallAdapter {
    fun responseType(): Type

    fun adapt(call: Call): Any
}
