// Stand-in for the app's content API (tags, websites, articles, view counts, comments), which can't
// be had here: serves content.json, article pages and placeholder images on http://localhost:5500.
package contentserver

import com.beust.klaxon.JsonArray
import com.beust.klaxon.JsonBase
import com.beust.klaxon.JsonObject
import com.beust.klaxon.Parser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap

class ContentServer(private val port: Int = 5500, private val dataFile: File = File("stubs/server/content.json")) {
    private class Response(val status: Int, val type: String, val body: ByteArray)

    private val data = Parser.default().parse(StringBuilder(dataFile.readText(Charsets.UTF_8))) as JsonObject
    private val tags: List<JsonObject> = data.array<JsonObject>("tags")?.toList() ?: emptyList()
    private val websites: List<JsonObject> = data.array<JsonObject>("websites")?.toList() ?: emptyList()
    private val articles: List<JsonObject> = data.array<JsonObject>("articles")?.toList() ?: emptyList()
    private val imageDir = File(dataFile.absoluteFile.parentFile, "images")
    private val counts = ConcurrentHashMap<String, Int>()
    private val comments = ConcurrentHashMap<String, MutableList<Pair<String, String>>>()
    private var server: HttpServer? = null

    fun start(): ContentServer {
        // The JDK's server socket sets SO_REUSEADDR on Linux, so a rerun right after stop() binds.
        val s = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        s.createContext("/") { ex ->
            try { respond(ex, handle(ex)) } catch (e: Exception) {
                e.printStackTrace(); respond(ex, Response(500, "text/plain; charset=utf-8", "error".toByteArray()))
            } finally { ex.close() }
        }
        s.start()
        server = s
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    /** Views counted by PUT .../aggregate/{articleId} since start. */
    fun aggregateCount(articleId: String): Int = counts[articleId] ?: 0

    private fun handle(ex: HttpExchange): Response {
        val seg = ex.requestURI.rawPath.split("/").filter { it.isNotEmpty() }.map { URLDecoder.decode(it, "UTF-8") }
        val method = ex.requestMethod
        if (seg.size == 2 && method == "GET") {
            if (seg[0] == "pages" && seg[1].endsWith(".html")) return page(seg[1].removeSuffix(".html"))
            if (seg[0] == "images" && seg[1].matches(Regex("[\\w-]+\\.png"))) {
                val f = File(imageDir, seg[1])
                return if (f.isFile) Response(200, "image/png", f.readBytes()) else notFound()
            }
        }
        if (seg.size < 4 || seg[0] != "api" || seg[1] != "channels") return notFound()
        val r = seg.drop(3) // any channel id is accepted
        return when {
            method == "GET" && r == listOf("content", "tags") -> json(JsonArray(tags.map { t ->
                withUpdated(t, articles.filter { t.int("id") in tagIds(it) })
            }))
            method == "GET" && r.size == 4 && r[0] == "content" && r[1] == "tags" && r[3] == "articles" ->
                articleList { r[2].toIntOrNull() in tagIds(it) }
            method == "GET" && r == listOf("content", "websites") -> json(JsonArray(websites.map { w ->
                withUpdated(w, articles.filter { it.int("website") == w.int("id") })
            }))
            method == "GET" && r.size == 4 && r[0] == "content" && r[1] == "websites" && r[3] == "articles" ->
                articleList { it.int("website") == r[2].toIntOrNull() }
            method == "PUT" && r.size == 2 && r[0] == "aggregate" -> {
                if (article(r[1]) == null) return notFound()
                json(JsonObject(mutableMapOf("id" to r[1], "count" to counts.merge(r[1], 1, Int::plus))))
            }
            r.size == 2 && r[0] == "comments" && method == "GET" -> commentList(r[1])
            r.size == 2 && r[0] == "comments" && method == "POST" -> {
                if (article(r[1]) == null) return notFound()
                val form = ex.requestBody.readBytes().toString(Charsets.UTF_8).split("&").filter { "=" in it }
                    .associate { URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
                val text = form["comment"]?.trim().orEmpty()
                if (text.isEmpty()) return Response(400, "text/plain; charset=utf-8", "comment is empty".toByteArray())
                val name = form["name"]?.trim().takeUnless { it.isNullOrEmpty() } ?: "名無しさん"
                comments.computeIfAbsent(r[1]) { java.util.Collections.synchronizedList(mutableListOf()) }.add(name to text)
                commentList(r[1])
            }
            else -> notFound()
        }
    }

    private fun tagIds(article: JsonObject): List<Int> = article.array<Any?>("tags")?.mapNotNull { (it as? Number)?.toInt() } ?: emptyList()

    private fun article(id: String) = articles.firstOrNull { it.string("id") == id }

    private fun withUpdated(item: JsonObject, itsArticles: List<JsonObject>) =
        JsonObject(LinkedHashMap(item + ("contentsUpdated" to (itsArticles.maxOfOrNull { it.long("published") ?: 0L } ?: 0L))))

    // Articles newest first, with the website object and tag objects filled in from the lists.
    private fun articleList(filter: (JsonObject) -> Boolean) = json(JsonArray(articles.filter(filter)
        .sortedByDescending { it.long("published") ?: 0L }
        .map { a ->
            JsonObject(LinkedHashMap(a + mapOf(
                "website" to websites.firstOrNull { it.int("id") == a.int("website") },
                "tags" to JsonArray(tagIds(a).mapNotNull { id -> tags.firstOrNull { it.int("id") == id } }),
            )))
        }))

    private fun page(id: String): Response {
        val a = article(id) ?: return notFound()
        val site = websites.firstOrNull { it.int("id") == a.int("website") }?.string("title").orEmpty()
        val title = esc(a.string("title").orEmpty())
        return html("<!DOCTYPE html>\n<html lang=\"ja\"><head><meta charset=\"utf-8\"><title>$title</title></head>\n" +
            "<body><h1>$title</h1><p class=\"site\">${esc(site)}</p></body></html>\n")
    }

    private fun commentList(id: String): Response {
        val list = comments[id]?.let { synchronized(it) { it.toList() } } ?: emptyList()
        return html("<ul class=\"comments\">" + list.joinToString("") { (n, c) ->
            "<li><span class=\"name\">${esc(n)}</span><p>${esc(c)}</p></li>"
        } + "</ul>")
    }

    private fun esc(s: String) = s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
    private fun json(value: JsonBase) = Response(200, "application/json; charset=utf-8", value.toJsonString().toByteArray())
    private fun html(body: String) = Response(200, "text/html; charset=utf-8", body.toByteArray())
    private fun notFound() = Response(404, "text/plain; charset=utf-8", "not found".toByteArray())

    private fun respond(ex: HttpExchange, r: Response) {
        ex.responseHeaders.set("Content-Type", r.type)
        ex.sendResponseHeaders(r.status, r.body.size.toLong().takeIf { it > 0 } ?: -1)
        if (r.body.isNotEmpty()) ex.responseBody.write(r.body)
    }
}

fun main() {
    val server = ContentServer().start()
    println("Content server on http://localhost:5500/api/channels/{channelId}/ (Ctrl+C to stop)")
    Runtime.getRuntime().addShutdownHook(Thread { server.stop() })
}
