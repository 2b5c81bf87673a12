// Local replacement for the GIPHY API that FetchGifsData calls through RetrofitClients (v1:
// gifs/trending, gifs/search, stickers/trending, stickers/search) and EmojiRetrofitClients (v2:
// emoji). It holds a few placeholder items, each a 200x150 GIF of one colour, answers with the
// {"data":[{type, id, title, images:{original:{url}}}]} shape that GifResponse reads, and serves
// the GIF bytes under /media/<id>.gif. A search keeps the items whose title holds every word of q.
// The catalogue stands in for GIPHY's large one, so a page's offset is taken modulo the matches
// (the code asks for random offsets up to 450). LocalServices serves it under /giphy and points
// the clients at it (voicekeyboard.giphy.url, voicekeyboard.giphy.emoji.url).
package localservices

import com.sun.net.httpserver.HttpExchange
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.URLDecoder
import javax.imageio.ImageIO

internal object GiphyEndpoint {
    private class Item(val type: String, val id: String, val title: String, val rgb: Int)

    private val items = listOf(
        Item("gif", "gifcat01", "Happy cat dance", 0xE53935),
        Item("gif", "gifdog02", "Funny dog", 0x43A047),
        Item("gif", "gifcat03", "Sad cat", 0x1E88E5),
        Item("gif", "gifwnk04", "Wink smile", 0xFDD835),
        Item("gif", "gifomg05", "OMG surprised", 0x8E24AA),
        Item("sticker", "stkhrt06", "Love heart", 0xD81B60),
        Item("sticker", "stkcat07", "Cat paw", 0x00897B),
        Item("text", "txthey08", "Hey text", 0x6D4C41),
        Item("emoji", "emjsml09", "Smiling face", 0xFFB300),
        Item("emoji", "emjcry10", "Crying face", 0x039BE5),
    )

    fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.removePrefix("/giphy")
        if (path.startsWith("/media/")) {
            val item = items.firstOrNull { path == "/media/${it.id}.gif" }
            if (item == null) {
                exchange.sendResponseHeaders(404, -1)
                exchange.close()
                return
            }
            val gif = solidGif(item.rgb)
            exchange.responseHeaders.add("Content-Type", "image/gif")
            exchange.sendResponseHeaders(200, gif.size.toLong())
            exchange.responseBody.use { it.write(gif) }
            return
        }
        val query = exchange.requestURI.rawQuery.orEmpty().split("&").filter { it.isNotEmpty() }
            .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("=", ""), "UTF-8") }
        val types = when (path) {
            "/v1/gifs/trending", "/v1/gifs/search" -> setOf("gif")
            "/v1/stickers/trending", "/v1/stickers/search" -> setOf("sticker", "text")
            "/v2/emoji" -> setOf("emoji")
            else -> {
                LocalServices.respond(exchange, 404, "{\"meta\":{\"status\":404,\"msg\":\"Not Found\"}}")
                return
            }
        }
        if (query["api_key"].isNullOrEmpty()) {
            LocalServices.respond(exchange, 401, "{\"meta\":{\"status\":401,\"msg\":\"No API key found in request.\"}}")
            return
        }
        var matches = items.filter { it.type in types }
        if (path.endsWith("/search")) {
            val words = query["q"].orEmpty().lowercase().split(" ").filter { it.isNotBlank() }
            matches = matches.filter { item -> words.all { item.title.lowercase().contains(it) } }
        }
        val limit = query["limit"]?.toIntOrNull() ?: 25
        val offset = query["offset"]?.toIntOrNull() ?: 0
        val page = if (matches.isEmpty()) emptyList() else matches.drop(offset % matches.size).take(limit)
        val base = "http://127.0.0.1:${exchange.localAddress.port}/giphy"
        val data = page.joinToString(",") {
            "{\"type\":\"${it.type}\",\"id\":\"${it.id}\",\"title\":\"${it.title}\"," +
                "\"images\":{\"original\":{\"url\":\"$base/media/${it.id}.gif\"}}}"
        }
        LocalServices.respond(exchange, 200, "{\"data\":[$data],\"meta\":{\"status\":200,\"msg\":\"OK\"}}")
    }

    /** A 200x150 GIF of one colour, the size of a GIPHY original. */
    private fun solidGif(rgb: Int): ByteArray {
        val image = BufferedImage(200, 150, BufferedImage.TYPE_INT_RGB)
        image.setRGB(0, 0, 200, 150, IntArray(200 * 150) { rgb }, 0, 200)
        return ByteArrayOutputStream().also { ImageIO.write(image, "gif", it) }.toByteArray()
    }
}
