// Local replacement for the Free Dictionary API (api.dictionaryapi.dev), which is not reachable
// here. It answers GET /api/v2/entries/en/{word} from the few English entries it holds, in the
// API's JSON shape, and answers 404 with the API's "No Definitions Found" body for any other word.
package localservices

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import java.net.URLDecoder

internal object DictionaryEndpoint {
    private class Sense(val partOfSpeech: String, val definition: String, val example: String?, val synonyms: List<String>)

    private val entries = mapOf(
        "hello" to ("/həˈləʊ/" to listOf(
            Sense("noun", "\"Hello!\" or an equivalent greeting.", null, listOf("greeting")),
            Sense("interjection", "A greeting said when meeting someone or acknowledging someone's arrival.", "Hello, everyone.", emptyList()),
        )),
        "book" to ("/bʊk/" to listOf(
            Sense("noun", "A collection of sheets of paper bound together to hinge at one edge.", "She read the book in one night.", listOf("volume", "tome")),
            Sense("verb", "To reserve something for future use.", "I booked a table for two.", listOf("reserve")),
        )),
        "run" to ("/ɹʌn/" to listOf(
            Sense("verb", "To move swiftly on foot so that both feet leave the ground during each stride.", "He runs every morning.", listOf("sprint", "jog")),
            Sense("noun", "An act of running.", "a run in the park", emptyList()),
        )),
        "keyboard" to ("/ˈkiːbɔːd/" to listOf(
            Sense("noun", "A set of keys used to operate a typewriter, computer or phone.", null, listOf("keypad")),
        )),
        "translate" to ("/tɹænzˈleɪt/" to listOf(
            Sense("verb", "To change text or speech from one language to another.", "Translate this sentence into Spanish.", listOf("interpret")),
        )),
    )

    fun handle(exchange: HttpExchange) {
        val prefix = "/api/v2/entries/en/"
        val path = exchange.requestURI.path
        val word = if (path.startsWith(prefix)) URLDecoder.decode(path.removePrefix(prefix), "UTF-8").trim().lowercase() else ""
        val entry = entries[word]
        if (entry == null) {
            LocalServices.respond(exchange, 404, Gson().toJson(mapOf(
                "title" to "No Definitions Found",
                "message" to "Sorry pal, we couldn't find definitions for the word you were looking for.",
                "resolution" to "You can try the search again at later time or head to the web instead.",
            )))
            return
        }
        val (phonetic, senses) = entry
        val meanings = senses.groupBy { it.partOfSpeech }.map { (partOfSpeech, group) ->
            mapOf(
                "partOfSpeech" to partOfSpeech,
                "definitions" to group.map {
                    mapOf("definition" to it.definition, "synonyms" to it.synonyms, "antonyms" to emptyList<String>(), "example" to it.example)
                },
                "synonyms" to group.flatMap { it.synonyms },
                "antonyms" to emptyList<String>(),
            )
        }
        /**
         * Unlike the Free Dictionary API, whose entries also carry license and sourceUrls fields,
         * this body gives only word, phonetic, phonetics and meanings, and its single phonetics
         * item has an empty audio link.
         */
        val body = listOf(mapOf(
            "word" to word,
            "phonetic" to phonetic,
            "phonetics" to listOf(mapOf("text" to phonetic, "audio" to "")),
            "meanings" to meanings,
        ))
        LocalServices.respond(exchange, 200, Gson().toJson(body))
    }
}
