// Local replacement for the Google Drive image download (https://drive.google.com/uc?export=view&id=<id>)
// that serves the keyboard backgrounds and key images named by the remote-config key
// keyboard_background_config. It answers GET /uc?export=view&id=<id> with a small placeholder PNG,
// one solid colour worked out from the id (so different ids tell apart), and 404 without an id.
// LocalServices serves it and points ConstantsKt.baseUrlGDrive at it (voicekeyboard.images.url).
package localservices

import com.sun.net.httpserver.HttpExchange
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.net.URLDecoder
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream

internal object DriveImageEndpoint {
    private const val WIDTH = 96
    private const val HEIGHT = 64

    fun handle(exchange: HttpExchange) {
        val id = exchange.requestURI.rawQuery.orEmpty().split("&")
            .map { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("=", ""), "UTF-8") }
            .firstOrNull { it.first == "id" }?.second.orEmpty()
        if (id.isEmpty()) {
            exchange.sendResponseHeaders(404, -1)
            exchange.close()
            return
        }
        val png = solidPng(colorOf(id))
        exchange.responseHeaders.add("Content-Type", "image/png")
        exchange.sendResponseHeaders(200, png.size.toLong())
        exchange.responseBody.use { it.write(png) }
    }

    /** An opaque colour from the id's hash, kept mid-bright so each tile shows. */
    private fun colorOf(id: String): Int {
        val h = id.hashCode()
        val r = 64 + (h and 0x7F)
        val g = 64 + ((h ushr 8) and 0x7F)
        val b = 64 + ((h ushr 16) and 0x7F)
        return (r shl 16) or (g shl 8) or b
    }

    private fun solidPng(rgb: Int): ByteArray {
        val raw = ByteArrayOutputStream()
        DeflaterOutputStream(raw).use { out ->
            val row = ByteArray(1 + WIDTH * 3)
            for (x in 0 until WIDTH) {
                row[1 + x * 3] = (rgb shr 16).toByte()
                row[2 + x * 3] = (rgb shr 8).toByte()
                row[3 + x * 3] = rgb.toByte()
            }
            repeat(HEIGHT) { out.write(row) }
        }
        val png = ByteArrayOutputStream()
        val data = DataOutputStream(png)
        data.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
        val header = ByteArrayOutputStream()
        DataOutputStream(header).apply { writeInt(WIDTH); writeInt(HEIGHT); write(byteArrayOf(8, 2, 0, 0, 0)) }
        chunk(data, "IHDR", header.toByteArray())
        chunk(data, "IDAT", raw.toByteArray())
        chunk(data, "IEND", ByteArray(0))
        return png.toByteArray()
    }

    private fun chunk(out: DataOutputStream, type: String, body: ByteArray) {
        out.writeInt(body.size)
        val typeBytes = type.toByteArray(Charsets.US_ASCII)
        out.write(typeBytes)
        out.write(body)
        val crc = CRC32().apply { update(typeBytes); update(body) }
        out.writeInt(crc.value.toInt())
    }
}
