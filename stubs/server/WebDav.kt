/*
 * WebDAV share of the server stand-in, under /dav/: in the place of the user's own WebDAV server (a NAS, a cloud
 * drive's WebDAV access), which the app's cloud storage reaches with basic credentials (app.backup.BackupManager,
 * app.webdav.WebDavMethod, the sardine client). MKCOL makes a collection, PUT stores a file, GET reads it back,
 * DELETE removes it; files live in memory. A request without credentials gets 401 with a Basic challenge.
 */
package stubs.server

import com.sun.net.httpserver.HttpExchange
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap

class WebDav {
    /** Stored files by path, its segments decoded (e.g. "/dav/迹行日记/backup_x.zip"). */
    val files = ConcurrentHashMap<String, ByteArray>()
    val collections: MutableSet<String> = ConcurrentHashMap.newKeySet()

    fun handle(exchange: HttpExchange) {
        exchange.use {
            if (exchange.requestHeaders.getFirst("Authorization") == null) {
                exchange.responseHeaders.set("WWW-Authenticate", "Basic realm=\"dav\"")
                exchange.sendResponseHeaders(401, -1)
                return
            }
            // Each segment is decoded apart: an encoded "/" (%2F) stays part of a name, as on WebDAV servers.
            val segments = exchange.requestURI.rawPath.trimEnd('/').split('/').map { URLDecoder.decode(it, "UTF-8") }
            val path = segments.joinToString("/")
            val parentExists = segments.dropLast(1).joinToString("/").let { it == "/dav" || it in collections }
            var body: ByteArray? = null
            val status = when (exchange.requestMethod) {
                "MKCOL" -> if (path in collections) 405 else if (!parentExists) 409 else { collections += path; 201 }
                "PUT" -> if (!parentExists) 409 else { files[path] = exchange.requestBody.readBytes(); 201 }
                "GET" -> files[path]?.let { body = it; 200 } ?: 404
                "DELETE" -> if (files.remove(path) != null || collections.remove(path)) 204 else 404
                else -> 405
            }
            exchange.sendResponseHeaders(status, body?.size?.toLong() ?: -1)
            body?.let { exchange.responseBody.write(it) }
            println("${exchange.requestMethod} $path -> $status")
        }
    }
}
