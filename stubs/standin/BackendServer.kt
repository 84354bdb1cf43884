// A plain stand-in for the app's back-end: sign-up by device id, the current user by token,
// credits, the home config, effects, random prompts, generation tasks, history, logs, redeem codes
// and purchase verification, spoken in the JSON of the app's api/ and local/ models. The AI video
// service is not rebuilt: a task charges credits, reports isLoading on its first poll(s) and then
// finishes with a tiny placeholder video file served here. Purchase verification always refuses.
// Effects, prompts, redeem codes and blocked words come from stubs/standin/backend-data.json.
// Start it in-process: BackendServer(8099).start(); stop() ends it.
package standin

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.nio.ByteBuffer
import java.util.Collections
import java.util.UUID
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream

class BackendServer(val port: Int = 8099, private val dataFile: File = File("stubs/standin/backend-data.json")) {

    class User(val id: String, val deviceId: String?, val token: String, var credits: Int)
    class Creation(val taskId: String, val videoName: String, val vidUrl: String, val thumbnail: String, var addToCreations: Boolean = false)
    class Task(val id: String, val userId: String, val kind: String, var polls: Int = 0, var creation: Creation? = null)
    class LogEntry(val userId: String?, val log: String, val data: String?)

    private val gson = Gson()
    private var server: HttpServer? = null
    private val data: JsonObject by lazy {
        val text = javaClass.getResourceAsStream("backend-data.json")?.use { String(it.readBytes()) } ?: dataFile.readText()
        gson.fromJson(text.replace("{base}", baseUrl), JsonObject::class.java)
    }

    // State, public so tests can inspect or set it up.
    val users: MutableList<User> = Collections.synchronizedList(mutableListOf())
    val tasks: MutableMap<String, Task> = Collections.synchronizedMap(linkedMapOf())
    val history: MutableMap<String, MutableList<Creation>> = Collections.synchronizedMap(mutableMapOf())
    val logs: MutableList<LogEntry> = Collections.synchronizedList(mutableListOf())
    val usedCodes: MutableSet<String> = Collections.synchronizedSet(mutableSetOf())
    var videoWorking = true
    var startingCredits = 30
    var textCost = 10
    var imageCost = 15
    var pollsUntilDone = 2

    val baseUrl: String get() = "http://127.0.0.1:${server?.address?.port ?: port}"

    fun userByToken(token: String?): User? = synchronized(users) { users.firstOrNull { it.token == token } }
    fun userByDevice(deviceId: String): User? = synchronized(users) { users.firstOrNull { it.deviceId == deviceId } }
    fun historyOf(user: User): MutableList<Creation> = history.getOrPut(user.id) { Collections.synchronizedList(mutableListOf()) }
    fun logTexts(): List<String> = synchronized(logs) { logs.map { it.log } }

    fun start(): BackendServer {
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        s.createContext("/") { exchange ->
            try {
                synchronized(this) { handle(exchange) }
            } catch (e: Exception) {
                runCatching { send(exchange, 500, mapOf("success" to false, "message" to "server error: ${e.message}")) }
            } finally {
                exchange.close()
            }
        }
        s.start()
        server = s
        data // loads the data file now that the port is known
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private class Request(val method: String, val segments: List<String>, val body: ByteArray, val contentType: String, val token: String?)

    private class HttpError(val status: Int, message: String) : Exception(message)

    private fun handle(exchange: HttpExchange) {
        val body = exchange.requestBody.readBytes()
        val auth = exchange.requestHeaders.getFirst("Authorization")
        val req = Request(
            exchange.requestMethod.uppercase(),
            exchange.requestURI.path.split("/").filter { it.isNotEmpty() },
            body,
            exchange.requestHeaders.getFirst("Content-Type") ?: "",
            auth?.removePrefix("Bearer")?.trim()
        )
        if (req.segments.firstOrNull() == "files") return serveFile(exchange, req.segments.getOrNull(1) ?: "")
        val (status, answer) = try {
            200 to route(req)
        } catch (e: HttpError) {
            e.status to mapOf("success" to false, "message" to e.message)
        }
        send(exchange, status, answer)
    }

    private fun route(req: Request): Any {
        val path = req.segments.drop(1).joinToString("/") // without the leading "api"
        val last = req.segments.getOrNull(2) ?: ""
        if (req.segments.firstOrNull() != "api") throw HttpError(404, "not found")
        return when {
            req.method == "POST" && path == "users/signup" -> signUp(json(req).str("deviceId"))
            req.method == "GET" && path == "users/me" -> mapOf("success" to true, "user" to userJson(user(req)))
            req.method == "GET" && path == "home" -> mapOf(
                "success" to true,
                "homeConfig" to mapOf("features" to mapOf("videoWorking" to videoWorking), "icons" to emptyMap<String, Any>())
            )
            req.method == "GET" && path == "effects" -> mapOf("success" to true, "templates" to data.getAsJsonArray("effects"))
            req.method == "GET" && path == "prompts/random" ->
                mapOf("success" to true, "prompt" to data.getAsJsonArray("prompts").map { it.asString }.shuffled())
            req.method == "GET" && path == "history" ->
                mapOf("success" to true, "generationsHistory" to historyOf(user(req)).reversed().map { creationJson(it) })
            req.segments.getOrNull(1) == "creations" && req.method == "DELETE" ->
                removeFrom(user(req)) { it.videoName == last }
            req.segments.getOrNull(1) == "creations" && req.method == "POST" -> {
                val item = historyOf(user(req)).firstOrNull { it.videoName == last } ?: throw HttpError(404, "creation not found")
                item.addToCreations = true
                mapOf("success" to true)
            }
            req.segments.getOrNull(1) == "history" && req.method == "DELETE" ->
                removeFrom(user(req)) { it.taskId == last }
            req.method == "POST" && path == "logs" -> {
                val userId = userByToken(req.token)?.id
                json(req).getAsJsonArray("logs")?.forEach {
                    val entry = it.asJsonObject
                    logs.add(LogEntry(userId, entry.str("log") ?: "", entry.str("data")))
                }
                mapOf("success" to true)
            }
            req.method == "POST" && path == "generate/text" -> {
                val request = json(req)
                generate(user(req), "text", textCost, request.str("prompt"), !request.str("prompt").isNullOrBlank())
            }
            req.method == "POST" && path == "generate/image" -> {
                val parts = multipart(req)
                generate(user(req), "image", imageCost, parts["prompt"]?.let { String(it) }, parts["firstImage"]?.isNotEmpty() == true)
            }
            req.method == "POST" && path == "generate/couple" -> {
                val parts = multipart(req)
                val hasBoth = parts["leftImage"]?.isNotEmpty() == true && parts["rightImage"]?.isNotEmpty() == true
                generate(user(req), "couple", imageCost, parts["prompt"]?.let { String(it) }, hasBoth)
            }
            req.method == "GET" && req.segments.getOrNull(1) == "tasks" -> poll(user(req), last)
            req.method == "POST" && path == "purchases/verify" -> throw HttpError(400, "purchase could not be verified")
            req.method == "POST" && path == "redeem" -> redeem(user(req), json(req).str("redeemCode") ?: "")
            else -> throw HttpError(404, "not found")
        }
    }

    private fun signUp(deviceId: String?): Any {
        val known = if (deviceId.isNullOrBlank()) null else userByDevice(deviceId)
        val user = known ?: User("user-${users.size + 1}", deviceId, UUID.randomUUID().toString(), startingCredits).also { users.add(it) }
        return mapOf("success" to true, "user" to userJson(user))
    }

    private fun user(req: Request): User =
        userByToken(req.token?.takeIf { it.isNotEmpty() }) ?: throw HttpError(401, "unknown token")

    private fun generate(user: User, kind: String, cost: Int, prompt: String?, hasInput: Boolean): Any {
        val blocked = data.getAsJsonArray("blockedWords")?.map { it.asString } ?: emptyList()
        if (prompt != null && blocked.any { prompt.contains(it, ignoreCase = true) })
            throw HttpError(400, "Provided content may contains inappropriate things. replace the content and try again.")
        if (!hasInput) return mapOf("success" to false, "message" to "no face found")
        if (user.credits < cost) throw HttpError(402, "not enough credits")
        user.credits -= cost
        val task = Task("task-${tasks.size + 1}", user.id, kind)
        tasks[task.id] = task
        return mapOf("success" to true, "taskId" to task.id)
    }

    private fun poll(user: User, taskId: String): Any {
        val task = tasks[taskId]?.takeIf { it.userId == user.id } ?: throw HttpError(404, "task not found")
        task.polls++
        if (task.creation == null && task.polls < pollsUntilDone) {
            return mapOf("success" to true, "isLoading" to true, "message" to "processing", "taskId" to task.id)
        }
        val creation = task.creation ?: Creation(
            task.id, "video-${task.id}", "$baseUrl/files/video-${task.id}.mp4", "$baseUrl/files/thumb-${task.id}.png"
        ).also { task.creation = it; historyOf(user).add(it) }
        return mapOf(
            "success" to true, "isLoading" to false, "message" to "done",
            "vidUrl" to creation.vidUrl, "videoName" to creation.videoName, "taskId" to creation.taskId
        )
    }

    private fun removeFrom(user: User, match: (Creation) -> Boolean): Any {
        if (!historyOf(user).removeIf(match)) throw HttpError(404, "creation not found")
        return mapOf("success" to true)
    }

    private fun redeem(user: User, code: String): Any {
        val credits = data.getAsJsonObject("redeemCodes")?.get(code)?.asInt
        if (credits == null || !usedCodes.add(code)) throw HttpError(400, "invalid or used code")
        user.credits += credits
        return mapOf("success" to true, "result" to userJson(user))
    }

    private fun userJson(user: User) = mapOf(
        "username" to "User ${user.id.removePrefix("user-")}", "role" to "user", "id" to user.id,
        "token" to mapOf("token" to user.token), "credits" to user.credits
    )

    private fun creationJson(c: Creation) = mapOf(
        "isLoading" to false, "addToCreations" to c.addToCreations, "vidUrl" to c.vidUrl,
        "taskId" to c.taskId, "videoName" to c.videoName, "thumbnail" to c.thumbnail
    )

    private fun json(req: Request): JsonObject =
        gson.fromJson(String(req.body, Charsets.UTF_8), JsonObject::class.java) ?: throw HttpError(400, "JSON body expected")

    private fun JsonObject.str(name: String): String? = get(name)?.takeIf { !it.isJsonNull }?.asString

    /** Just enough of multipart/form-data: each part's name and its bytes. */
    private fun multipart(req: Request): Map<String, ByteArray> {
        val boundary = req.contentType.substringAfter("boundary=", "").trim('"')
        if (!req.contentType.startsWith("multipart/") || boundary.isEmpty()) throw HttpError(400, "multipart body expected")
        val text = String(req.body, Charsets.ISO_8859_1)
        val parts = mutableMapOf<String, ByteArray>()
        for (chunk in text.split("--$boundary").drop(1)) {
            if (chunk.startsWith("--")) break
            val headerEnd = chunk.indexOf("\r\n\r\n").takeIf { it >= 0 } ?: continue
            val name = Regex("name=\"([^\"]*)\"").find(chunk.substring(0, headerEnd))?.groupValues?.get(1) ?: continue
            parts[name] = chunk.substring(headerEnd + 4).removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
        }
        return parts
    }

    private fun serveFile(exchange: HttpExchange, name: String) {
        val known = tasks.values.any { "video-${it.id}.mp4" == name && it.creation != null }
        val (type, bytes) = when {
            name.endsWith(".png") -> "image/png" to placeholderPng
            name.endsWith(".mp4") && known -> "video/mp4" to TINY_MP4
            else -> return send(exchange, 404, mapOf("success" to false, "message" to "file not found"))
        }
        exchange.responseHeaders.set("Content-Type", type)
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun send(exchange: HttpExchange, status: Int, answer: Any) {
        val bytes = gson.toJson(answer).toByteArray()
        exchange.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    /** A 64x64 pink checkerboard PNG, written by hand (RGB, 8 bits, no filter). */
    private val placeholderPng: ByteArray by lazy {
        val size = 64
        val pixels = ByteArrayOutputStream()
        for (y in 0 until size) {
            pixels.write(0)
            for (x in 0 until size) {
                val rgb = if ((x / 8 + y / 8) % 2 == 0) 0xE91E63 else 0xF8BBD0
                pixels.write(rgb shr 16); pixels.write(rgb shr 8 and 0xFF); pixels.write(rgb and 0xFF)
            }
        }
        val out = ByteArrayOutputStream()
        fun chunk(type: String, body: ByteArray) {
            val out4 = { v: Int -> out.write(byteArrayOf((v ushr 24).toByte(), (v ushr 16).toByte(), (v ushr 8).toByte(), v.toByte())) }
            out4(body.size)
            val typed = type.toByteArray() + body
            out.write(typed)
            out4(CRC32().apply { update(typed) }.value.toInt())
        }
        out.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
        chunk("IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put(8).put(2).put(0).put(0).put(0).array())
        chunk("IDAT", ByteArrayOutputStream().also { DeflaterOutputStream(it).use { z -> z.write(pixels.toByteArray()) } }.toByteArray())
        chunk("IEND", ByteArray(0))
        out.toByteArray()
    }

    private companion object {
        /** A placeholder "video": only an MP4 ftyp box, enough for a download to have a file. */
        val TINY_MP4 = byteArrayOf(0, 0, 0, 24) + "ftypisom".toByteArray() + byteArrayOf(0, 0, 2, 0) + "isommp42".toByteArray()
    }
}
