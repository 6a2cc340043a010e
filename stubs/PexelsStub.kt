// Stand-in for the Pexels API (api.pexels.com), which can't be reached here. It answers
// GET /v1/search?query=&page=&per_page= in the API's JSON shape (only the fields the app reads),
// searching the photo catalogue photos.tsv beside this file by the query's words and paging
// through the matches, and serves every photo's image (photo.png) from /photos/. The tests start
// it on 127.0.0.1 and point the app at it with the system property pexels.baseUrl.
package stubs

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder

class PexelsStub(dir: File = File("stubs")) : AutoCloseable {
    private class Photo(val id: Int, val photographer: String, val alt: String, val words: Set<String>)

    private val catalogue = File(dir, "photos.tsv").readLines()
        .filter { it.isNotBlank() && !it.startsWith("#") }
        .map { line ->
            val (id, photographer, alt, tags) = line.split("\t")
            Photo(id.toInt(), photographer, alt, words(alt) + words(tags))
        }
    private val image = File(dir, "photo.png").readBytes()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/v1/search") { search(it) }
        server.createContext("/photos/") { answer(it, 200, "image/png", image) }
        server.start()
    }

    /** The matches of query, in catalogue order. */
    private fun matches(query: String): List<Photo> {
        val wanted = words(query)
        return catalogue.filter { photo -> photo.words.any { it in wanted } }
    }

    private fun search(exchange: HttpExchange) {
        val params = (exchange.requestURI.rawQuery ?: "").split("&").filter { "=" in it }
            .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
        val page = params["page"]?.toIntOrNull() ?: 1
        val perPage = (params["per_page"]?.toIntOrNull() ?: 15).coerceAtMost(80)
        if (exchange.requestHeaders.getFirst("Authorization") == null) {
            return json(exchange, 401, mapOf("error" to "Authorization header missing"))
        }
        if (page < 1 || perPage < 1) {
            return json(exchange, 400, mapOf("error" to "page and per_page must be positive"))
        }
        val found = matches(params["query"] ?: "")
        val photos = found.drop((page - 1) * perPage).take(perPage).map { photo ->
            val url = "${baseUrl}photos/${photo.id}/"
            mapOf(
                "id" to photo.id,
                "alt" to photo.alt,
                "photographer" to photo.photographer,
                "photographer_url" to "${baseUrl}@" + photo.photographer.lowercase().replace(" ", "-"),
                "src" to mapOf("large2x" to url + "large2x.png", "large" to url + "large.png", "portrait" to url + "portrait.png"),
            )
        }
        json(exchange, 200, mapOf("page" to page, "per_page" to perPage, "total_results" to found.size, "photos" to photos))
    }

    private fun json(exchange: HttpExchange, status: Int, body: Any) =
        answer(exchange, status, "application/json", Gson().toJson(body).toByteArray())

    private fun answer(exchange: HttpExchange, status: Int, type: String, body: ByteArray) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(status, body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }

    override fun close() = server.stop(0)

    companion object {
        fun words(text: String) = text.lowercase().split(Regex("[^a-z0-9]+")).filter { it.isNotEmpty() }.toSet()
    }
}
