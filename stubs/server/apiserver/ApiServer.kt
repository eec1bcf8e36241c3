// Stand-in for the app's two API servers (RedesignApiService and AutoVideoApiService): one small
// HTTP server on 127.0.0.1 over an in-memory store. This file holds the HTTP side: routing, the
// envelopes, form and multipart parsing, and the uploaded files served under /files/.
package apiserver

import com.google.gson.GsonBuilder
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** A request's fields, from a form, a multipart body or the query; repeated keys keep every value. */
class Req {
    val params = LinkedHashMap<String, MutableList<String>>()
    val files = HashMap<String, Upload>()
    fun add(k: String, v: String) { params.getOrPut(k) { mutableListOf() }.add(v) }
    fun s(k: String): String = params[k]?.firstOrNull() ?: ""
    fun i(k: String): Int = s(k).trim().let { it.toIntOrNull() ?: it.toDoubleOrNull()?.toInt() ?: 0 }
    fun d(k: String): Double? = s(k).trim().toDoubleOrNull()
    fun all(k: String): List<String> = params[k] ?: emptyList()
    fun ints(k: String): List<Int> = all(k).mapNotNull { it.trim().toIntOrNull() }
}

class Upload(val fileName: String, val type: String, val bytes: ByteArray)

/** Thrown by a handler to answer status "error" with this message. */
class Refuse(message: String) : Exception(message)

/** A handler's explicit answer, when the message or a null data matters. */
class Reply(val status: String, val message: String, val data: Any?)

class Route(val list: Boolean, val fn: (Req) -> Any?)

class ApiServer {
    val store = Store(ApiServer::class.java.classLoader.getResourceAsStream("seed.json")!!
        .use { it.readBytes().toString(Charsets.UTF_8) })
    private val routes = HashMap<String, Route>()
    private val gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()
    private var http: HttpServer? = null
    private var pool: ExecutorService? = null

    init {
        memberRoutes()
        postRoutes()
        videoRoutes()
    }

    /** Binds a free port of 127.0.0.1 and returns the base URL, e.g. "http://127.0.0.1:40123". */
    fun start(): String {
        val s = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0)
        s.createContext("/") { handle(it) }
        pool = Executors.newCachedThreadPool()
        s.executor = pool
        s.start()
        http = s
        store.base = "http://127.0.0.1:${s.address.port}"
        return store.base
    }

    fun stop() {
        http?.stop(0)
        pool?.shutdownNow()
        http = null
    }

    /** The last OTP passcode sent to this phone number (the SMS gateway's stand-in), or null. */
    fun lastOtp(tel: String): String? = synchronized(store) { store.smsSent[normTel(tel)] }

    /** The last mail sent to this address (forgotten password), or null. */
    fun lastMail(to: String): String? =
        synchronized(store) { store.outbox.lastOrNull { it.first.equals(to.trim(), true) }?.second }

    /** Routes whose data is a list: an error answers data []. */
    internal fun list(path: String, fn: (Req) -> Any?) { routes[path] = Route(true, fn) }

    /** Routes whose data is one object: an error answers data null. */
    internal fun obj(path: String, fn: (Req) -> Any?) { routes[path] = Route(false, fn) }

    private fun handle(ex: HttpExchange) {
        try {
            val path = ex.requestURI.path
            if (path.startsWith("/files/")) return serveFile(ex, path.removePrefix("/files/"))
            val route = routes[path]
            if (route == null) {
                send(ex, 404, envelope("error", "Unknown endpoint $path", null))
                return
            }
            val req = parse(ex)
            val reply = try {
                val r = synchronized(store) { route.fn(req) }
                r as? Reply ?: Reply("success", "success", r)
            } catch (e: Refuse) {
                Reply("error", e.message ?: "error", if (route.list) emptyList<Any>() else null)
            }
            send(ex, 200, envelope(reply.status, reply.message, reply.data))
        } catch (e: Exception) {
            e.printStackTrace()
            try { send(ex, 500, envelope("error", e.toString(), null)) } catch (_: Exception) { }
        } finally {
            ex.close()
        }
    }

    private fun envelope(status: String, message: String, data: Any?) =
        gson.toJson(linkedMapOf("status" to status, "message" to message, "data" to data))

    private fun send(ex: HttpExchange, code: Int, json: String) {
        val b = json.toByteArray(Charsets.UTF_8)
        ex.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(code, b.size.toLong())
        ex.responseBody.write(b)
    }

    private fun serveFile(ex: HttpExchange, name: String) {
        val f = synchronized(store) { store.files[URLDecoder.decode(name, "UTF-8")] }
        if (f == null) {
            send(ex, 404, envelope("error", "No such file", null))
            return
        }
        ex.responseHeaders.set("Content-Type", f.type)
        if (ex.requestMethod == "HEAD") {
            ex.sendResponseHeaders(200, -1)
            return
        }
        ex.sendResponseHeaders(200, f.bytes.size.toLong())
        ex.responseBody.write(f.bytes)
    }

    private fun parse(ex: HttpExchange): Req {
        val r = Req()
        ex.requestURI.rawQuery?.let { parseForm(it, r) }
        val body = ex.requestBody.readBytes()
        val type = ex.requestHeaders.getFirst("Content-Type") ?: ""
        if (type.startsWith("multipart/", true)) {
            val boundary = Regex("boundary=\"?([^\";]+)\"?").find(type)?.groupValues?.get(1)
            if (boundary != null) parseMultipart(body, boundary, r)
        } else if (body.isNotEmpty()) {
            parseForm(body.toString(Charsets.UTF_8), r)
        }
        return r
    }

    private fun parseForm(text: String, r: Req) {
        for (pair in text.split('&')) {
            if (pair.isEmpty()) continue
            val k = pair.substringBefore('=')
            val v = if ('=' in pair) pair.substringAfter('=') else ""
            r.add(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"))
        }
    }

    private fun parseMultipart(body: ByteArray, boundary: String, r: Req) {
        val first = ("--$boundary").toByteArray(Charsets.ISO_8859_1)
        val next = ("\r\n--$boundary").toByteArray(Charsets.ISO_8859_1)
        var pos = indexOf(body, first, 0)
        if (pos < 0) return
        pos += first.size
        while (pos + 1 < body.size && !(body[pos] == '-'.code.toByte() && body[pos + 1] == '-'.code.toByte())) {
            if (body[pos] == '\r'.code.toByte()) pos += 2
            val headEnd = indexOf(body, "\r\n\r\n".toByteArray(), pos)
            if (headEnd < 0) return
            val headers = String(body, pos, headEnd - pos, Charsets.UTF_8)
            val end = indexOf(body, next, headEnd + 4)
            if (end < 0) return
            val content = body.copyOfRange(headEnd + 4, end)
            val disp = headers.lines().firstOrNull { it.startsWith("Content-Disposition", true) } ?: ""
            val name = Regex("(?:^|;)\\s*name=\"([^\"]*)\"").find(disp)?.groupValues?.get(1)
            val fileName = Regex("filename=\"([^\"]*)\"").find(disp)?.groupValues?.get(1)
            val ctype = headers.lines().firstOrNull { it.startsWith("Content-Type", true) }
                ?.substringAfter(':')?.trim() ?: "application/octet-stream"
            if (name != null) {
                if (fileName != null) r.files[name] = Upload(fileName, ctype, content)
                else r.add(name, content.toString(Charsets.UTF_8))
            }
            pos = end + next.size
        }
    }

    private fun indexOf(a: ByteArray, b: ByteArray, from: Int): Int {
        var i = from
        while (i <= a.size - b.size) {
            var j = 0
            while (j < b.size && a[i + j] == b[j]) j++
            if (j == b.size) return i
            i++
        }
        return -1
    }
}

/** Starts the server and prints its base URL; it runs until the process ends. */
fun main() {
    println(ApiServer().start())
    Thread.currentThread().join()
}
