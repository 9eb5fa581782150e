/*
 * Stand-in for the app's own server (https://api.service.example) and for the third-party web services it calls
 * (AMap weather, place search and geocoding, the 12306 train search and train stations, pullword), which can't be had
 * here.
 * Start: java -cp <classes>:<class path> stubs.server.MainKt [port]   (listens on 127.0.0.1; port 0 = any free one)
 * The app is pointed at it with the Java system property `api.base.url` (e.g. http://127.0.0.1:8089/), read in
 * com.seldevex.datasource.DataSourceInitializer where the Retrofit client is built.
 */
package stubs.server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.util.concurrent.Executors
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser

fun main(args: Array<String>) {
    val port = (args.firstOrNull() ?: System.getProperty("stub.server.port", "8089")).toInt()
    val server = StubServer(port).start()
    println("stub server listening on http://127.0.0.1:${server.port}/")
}

/** One request as the handlers see it: its path, query, form fields, headers and body. */
class Call(val exchange: HttpExchange, val body: String) {
    val method: String = exchange.requestMethod
    val path: String = exchange.requestURI.rawPath.trimStart('/')
    val query: Map<String, String> = parseParams(exchange.requestURI.rawQuery)
    val form: Map<String, String> =
        if (exchange.requestHeaders.getFirst("Content-Type")?.startsWith("application/x-www-form-urlencoded") == true)
            parseParams(body) else emptyMap()

    /** A value from the query string or the form body. */
    fun param(name: String): String? = query[name] ?: form[name]
    fun string(name: String): String = param(name) ?: throw BadRequest("missing parameter $name")
    fun long(name: String): Long = string(name).toLongOrNull() ?: throw BadRequest("parameter $name is no number")
    fun header(name: String): String? = exchange.requestHeaders.getFirst(name)
    fun json(): JsonElement =
        if (body.isBlank()) throw BadRequest("missing body") else JsonParser.parseString(body)

    companion object {
        fun parseParams(raw: String?): Map<String, String> {
            if (raw.isNullOrEmpty()) return emptyMap()
            val map = LinkedHashMap<String, String>()
            for (pair in raw.split('&')) {
                if (pair.isEmpty()) continue
                val i = pair.indexOf('=')
                val key = if (i < 0) pair else pair.substring(0, i)
                val value = if (i < 0) "" else pair.substring(i + 1)
                map[URLDecoder.decode(key, "UTF-8")] = URLDecoder.decode(value, "UTF-8")
            }
            return map
        }
    }
}

class BadRequest(message: String) : RuntimeException(message)

/** The app's answer envelope (AppResponse: data, code, msg); code 200 is success. */
object Envelope {
    fun ok(data: Any?): JsonObject = make(200, "success", data)
    fun fail(code: Int, msg: String): JsonObject = make(code, msg, null)
    private fun make(code: Int, msg: String, data: Any?): JsonObject = JsonObject().apply {
        add("data", if (data == null) JsonNull.INSTANCE else StubServer.gson.toJsonTree(data))
        addProperty("code", code)
        addProperty("msg", msg)
    }
}

/** The HTTP server: the app's own endpoints (ApiRoutes) and the third-party ones (ThirdPartyRoutes). */
class StubServer(private val requestedPort: Int) {
    val store = Store()
    val webDav = WebDav()
    private val routes = HashMap<String, (Call) -> JsonElement>()
    private lateinit var http: HttpServer
    val port: Int get() = http.address.port

    init {
        ApiRoutes(store).register(routes)
        ThirdPartyRoutes().register(routes)
    }

    fun start(): StubServer {
        http = HttpServer.create(InetSocketAddress("127.0.0.1", requestedPort), 0)
        http.executor = Executors.newFixedThreadPool(4)
        http.createContext("/") { exchange -> handle(exchange) }
        http.createContext("/dav/") { exchange -> webDav.handle(exchange) }
        http.createContext("/photos/") { exchange -> ThirdPartyRoutes().photo(exchange) }
        http.start()
        return this
    }

    fun stop() {
        http.stop(0)
        (http.executor as? java.util.concurrent.ExecutorService)?.shutdown()
    }

    private fun handle(exchange: HttpExchange) {
        exchange.use {
            val body = String(exchange.requestBody.readBytes(), StandardCharsets.UTF_8)
            val call = Call(exchange, body)
            val route = routes[call.path]
            var status = 200
            val answer: JsonElement = if (route == null) {
                status = 404
                Envelope.fail(404, "no such endpoint: ${call.path}")
            } else try {
                route(call)
            } catch (e: BadRequest) {
                Envelope.fail(400, e.message ?: "bad request")
            } catch (e: Exception) {
                e.printStackTrace()
                status = 500
                Envelope.fail(500, e.toString())
            }
            val bytes = gson.toJson(answer).toByteArray(StandardCharsets.UTF_8)
            exchange.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.write(bytes)
            println("${call.method} /${call.path} -> $status")
        }
    }

    companion object {
        val gson: Gson = GsonBuilder().serializeNulls().create()
    }
}
