// Starts the local replacements of the web services that the translation jobs call (the translate
// endpoint and the dictionary API) and of the keyboard images' download (Google Drive) on
// 127.0.0.1, and points the code at them through the settings it reads: the system properties
// voicekeyboard.translate.url (LanguageTranslator), voicekeyboard.dictionary.url
// (AppModule.provideRetrofit) and voicekeyboard.images.url (ConstantsKt.baseUrlGDrive). Without these properties the code
// uses the real URLs. GiphyEndpoint stands in for the GIPHY API of the keyboard's GIF panel
// (voicekeyboard.giphy.url for RetrofitClients, voicekeyboard.giphy.emoji.url for EmojiRetrofitClients). The Remote Config
// server's values are those of remote_config.json beside this file (voicekeyboard.remoteconfig.url, read by the
// FirebaseRemoteConfig stand-in's fetch). The tests and the start command call start().
package localservices

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress

object LocalServices {
    const val TRANSLATE_URL_PROPERTY = "voicekeyboard.translate.url"
    const val DICTIONARY_URL_PROPERTY = "voicekeyboard.dictionary.url"
    const val IMAGES_URL_PROPERTY = "voicekeyboard.images.url"
    const val GIPHY_URL_PROPERTY = "voicekeyboard.giphy.url"
    const val GIPHY_EMOJI_URL_PROPERTY = "voicekeyboard.giphy.emoji.url"
    const val REMOTE_CONFIG_URL_PROPERTY = "voicekeyboard.remoteconfig.url"

    private var server: HttpServer? = null

    @JvmStatic
    @Synchronized
    fun start() {
        if (server != null) return
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        http.createContext("/translate_a/") { guarded(it, TranslateEndpoint::handle) }
        http.createContext("/api/v2/entries/") { guarded(it, DictionaryEndpoint::handle) }
        http.createContext("/uc") { guarded(it, DriveImageEndpoint::handle) }
        http.createContext("/giphy/") { guarded(it, GiphyEndpoint::handle) }
        http.createContext("/remoteconfig") { guarded(it) { e -> respond(e, 200, LocalServices::class.java.getResource("remote_config.json")!!.readText()) } }
        // The server's dispatcher thread takes its daemon flag from the thread that starts it, so
        // it is started from a daemon thread and does not keep the JVM alive.
        Thread { http.start() }.apply { isDaemon = true; start(); join() }
        val base = "http://127.0.0.1:${http.address.port}"
        System.setProperty(TRANSLATE_URL_PROPERTY, base)
        System.setProperty(DICTIONARY_URL_PROPERTY, "$base/")
        System.setProperty(IMAGES_URL_PROPERTY, "$base/uc?export=view&id=")
        System.setProperty(GIPHY_URL_PROPERTY, "$base/giphy/v1/")
        System.setProperty(GIPHY_EMOJI_URL_PROPERTY, "$base/giphy/v2/")
        System.setProperty(REMOTE_CONFIG_URL_PROPERTY, "$base/remoteconfig")
        server = http
    }

    @JvmStatic
    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
        System.clearProperty(TRANSLATE_URL_PROPERTY)
        System.clearProperty(DICTIONARY_URL_PROPERTY)
        System.clearProperty(IMAGES_URL_PROPERTY)
        System.clearProperty(GIPHY_URL_PROPERTY)
        System.clearProperty(GIPHY_EMOJI_URL_PROPERTY)
        System.clearProperty(REMOTE_CONFIG_URL_PROPERTY)
    }

    private fun guarded(exchange: HttpExchange, handler: (HttpExchange) -> Unit) {
        try {
            handler(exchange)
        } catch (e: Exception) {
            respond(exchange, 500, "{\"error\":\"${e.javaClass.simpleName}\"}")
        }
    }

    internal fun respond(exchange: HttpExchange, status: Int, body: String) {
        val bytes = body.toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}
