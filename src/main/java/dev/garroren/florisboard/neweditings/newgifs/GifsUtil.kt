/*
 * One helper makes a random opaque color as an ARGB int. The other downloads a URL with a GET,
 * traced by Firebase Performance, into a uniquely named .gif under the app's files directory, and
 * returns that file or null on failure.
 */
package dev.garroren.florisboard.neweditings.newgifs

import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID
import kotlin.random.Random

fun getRandomColorDrawable(): Int {
    // Alpha is fixed at 255, so only the red, green and blue channels vary, each from 0 to 255.
    return Color(Random.nextInt(256), Random.nextInt(256), Random.nextInt(256), 255).toArgb()
}

fun saveUrlToFile(url: String, context: Context): File? {
    var connection: HttpURLConnection? = null
    return try {
        connection = FirebasePerfUrlConnection.instrument(URL(url).openConnection()) as HttpURLConnection
        connection.requestMethod = "GET"
        connection.connect()

        if (connection.responseCode == HttpURLConnection.HTTP_OK) {
            val inputStream: InputStream = connection.inputStream
            val directory = File(context.filesDir, "giphyss")
            if (!directory.exists()) {
                directory.mkdir()
            }

            val outputFile = File(directory, "Robin_${UUID.randomUUID()}.gif")
            FileOutputStream(outputFile).use { outputStream ->
                inputStream.use { it.copyTo(outputStream) }
            }

            return outputFile
        } else {
            // A non-200 status is caught below, so callers get null rather than an exception.
            throw RuntimeException("Failed to connect, response code: ${connection.responseCode}")
        }
    } catch (e: Exception) {
        null
    } finally {
        // This also runs after the early return, so the connection is released on both success and
        // failure.
        connection?.disconnect()
    }
}
