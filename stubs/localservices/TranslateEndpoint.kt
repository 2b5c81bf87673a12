// Local replacement for the web translate endpoint (translate.googleapis.com/translate_a/single),
// which is not reachable here. It answers GET /translate_a/single?sl=..&tl=..&q=.. in the same
// JSON shape (an array of sentence segments, each [translated, original, ...], then the source
// language), translating through PhraseBook.
package localservices

import com.sun.net.httpserver.HttpExchange
import java.net.URLDecoder

internal object TranslateEndpoint {
    fun handle(exchange: HttpExchange) {
        val query = (exchange.requestURI.rawQuery ?: "").split('&').filter { it.contains('=') }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val text = query["q"]
        if (exchange.requestURI.path != "/translate_a/single" || text == null) {
            LocalServices.respond(exchange, 400, "{\"error\":\"expected /translate_a/single with q\"}")
            return
        }
        val source = query["sl"] ?: "auto"
        val detected = if (PhraseBook.languagePart(source) == "auto") PhraseBook.detect(text) else source
        val segments = Regex("[^.!?]+[.!?]*\\s*|[.!?]+\\s*").findAll(text).map { it.value }.toList()
        val body = segments.joinToString(",", "[[", "]") { segment ->
            val translated = PhraseBook.translate(segment, detected, query["tl"] ?: "en")
            "[${json(translated)},${json(segment)},null,null,10]"
        } + ",null,${json(detected)}]"
        LocalServices.respond(exchange, 200, body)
    }

    private fun json(value: String): String = buildString {
        append('"')
        for (c in value) when {
            c == '"' || c == '\\' -> append('\\').append(c)
            c == '\n' -> append("\\n")
            c < ' ' -> append(String.format("\\u%04x", c.code))
            else -> append(c)
        }
        append('"')
    }
}
