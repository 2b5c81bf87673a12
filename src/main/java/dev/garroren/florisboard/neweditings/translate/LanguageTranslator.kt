package dev.garroren.florisboard.neweditings.translate

import android.util.Log

import com.google.firebase.perf.network.FirebasePerfUrlConnection

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

import org.json.JSONArray
import org.json.JSONException

object LanguageTranslator {

    fun translate(inputText: String, sourceLang: String, targetLang: String): String {
        // Handle the '&' issue by replacing it with a safe delimiter like '^~^'
        var text: String = if (inputText.contains("&")) {
            // Only text containing '&' is trimmed, and each '&' becomes "^~^", which comes back as
            // an '&' again, so "a & b" is returned with the '&' where it was.
            inputText.trim { it <= ' ' }.replace("&", "^~^").trim { it <= ' ' }
        } else {
            inputText
        }

        // Encode text to handle special characters and spaces
        val encodedText = URLEncoder.encode(text, "UTF-8")
        // The setting voicekeyboard.translate.url points the endpoint at another host (a local one).
        val baseUrl = System.getProperty("voicekeyboard.translate.url", "https://translate.googleapis.com")
        val urlString = "$baseUrl/translate_a/single?client=gtx&sl=$sourceLang&tl=$targetLang&dt=t&q=$encodedText&ie=UTF-8&oe=UTF-8"

        var translatedText = ""
        val response = StringBuilder()
        var connection: HttpURLConnection? = null
        var bufferedReader: BufferedReader? = null

        try {
            val url = URL(urlString)
            connection = FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
            connection.setRequestProperty("User-Agent", "Mozilla/5.0")

            // For an error status, reading the stream throws IOException, so the result stays
            // empty.
            bufferedReader = BufferedReader(InputStreamReader(connection.inputStream))
            var line: String?
            while (bufferedReader.readLine().also { line = it } != null) {
                response.append(line)
            }
            bufferedReader.close()

            // Parse the JSON response and turn the '^~^' delimiters back into '&'
            translatedText = parseResponse(response.toString())
            translatedText = try {
                translatedText.replace("^~^", "&")
            } catch (e: Exception) {
                translatedText  // Fall back to the text as parsed
            }
        } catch (e: IOException) {
            // The result stays empty when the request fails
        } finally {
            try {
                bufferedReader?.close()
            } catch (e: IOException) {
                // Nothing more to release from the reader
            }
            connection?.disconnect()
        }

        Log.d("checkText___", "translated text: $translatedText")
        return translatedText
    }

    private fun parseResponse(response: String): String {
        var translatedText = ""
        try {
            val jsonArray = JSONArray(response)
            val text = jsonArray.getJSONArray(0)
            for (i in 0 until text.length()) {
                // Only the first array of the response is read; element 0 of each segment is
                // appended, so segments "Hola " and "mundo" give "Hola mundo".
                translatedText += text.getJSONArray(i).getString(0)
            }
        } catch (e: JSONException) {
            // Keep whatever was parsed so far
        }
        // Malformed JSON returns the segments read so far, possibly empty.
        return translatedText
    }
}
