// Local replacement for the translation done by the web translate endpoint and by ML Kit's
// on-device translator: a small word and phrase list (English with Spanish, French and German)
// that translates text for real, word by word, longest phrase first. Words it does not hold are
// kept as they are.
package localservices

object PhraseBook {
    private val spanish = mapOf(
        "good morning" to "buenos días", "good night" to "buenas noches", "thank you" to "gracias",
        "how are you" to "cómo estás", "see you later" to "hasta luego",
        "hello" to "hola", "world" to "mundo", "goodbye" to "adiós", "please" to "por favor",
        "yes" to "sí", "no" to "no", "friend" to "amigo", "water" to "agua", "food" to "comida",
        "house" to "casa", "where" to "dónde", "is" to "es", "the" to "el", "a" to "un",
        "i" to "yo", "you" to "tú", "love" to "amo", "book" to "libro", "cat" to "gato",
        "dog" to "perro", "my" to "mi", "name" to "nombre", "today" to "hoy", "beautiful" to "hermoso",
        "day" to "día", "and" to "y", "keyboard" to "teclado", "voice" to "voz",
    )
    private val french = mapOf(
        "good morning" to "bonjour", "good night" to "bonne nuit", "thank you" to "merci",
        "how are you" to "comment allez-vous", "see you later" to "à plus tard",
        "hello" to "bonjour", "world" to "monde", "goodbye" to "au revoir", "please" to "s'il vous plaît",
        "yes" to "oui", "no" to "non", "friend" to "ami", "water" to "eau", "food" to "nourriture",
        "house" to "maison", "where" to "où", "is" to "est", "the" to "le", "a" to "un",
        "i" to "je", "you" to "tu", "love" to "aime", "book" to "livre", "cat" to "chat",
        "dog" to "chien", "my" to "mon", "name" to "nom", "today" to "aujourd'hui", "beautiful" to "beau",
        "day" to "jour", "and" to "et", "keyboard" to "clavier", "voice" to "voix",
    )
    private val german = mapOf(
        "good morning" to "guten morgen", "good night" to "gute nacht", "thank you" to "danke",
        "how are you" to "wie geht es dir", "see you later" to "bis später",
        "hello" to "hallo", "world" to "welt", "goodbye" to "auf wiedersehen", "please" to "bitte",
        "yes" to "ja", "no" to "nein", "friend" to "freund", "water" to "wasser", "food" to "essen",
        "house" to "haus", "where" to "wo", "is" to "ist", "the" to "der", "a" to "ein",
        "i" to "ich", "you" to "du", "love" to "liebe", "book" to "buch", "cat" to "katze",
        "dog" to "hund", "my" to "mein", "name" to "name", "today" to "heute", "beautiful" to "schön",
        "day" to "tag", "and" to "und", "keyboard" to "tastatur", "voice" to "stimme",
    )
    private val fromEnglish = mapOf("es" to spanish, "fr" to french, "de" to german)
    private val toEnglish = fromEnglish.mapValues { (_, table) ->
        table.entries.associate { (en, other) -> other to en }
    }

    /** "en-GB" → "en", "auto" stays; the language part is what the tables are keyed by. */
    fun languagePart(code: String): String = code.lowercase().substringBefore('-').substringBefore('_')

    /** The language whose words cover most of the text, English when none does better. */
    fun detect(text: String): String {
        val words = wordsOf(text)
        val english = words.count { it in spanish.keys }
        val best = toEnglish.maxByOrNull { (_, table) -> words.count { it in table.keys } } ?: return "en"
        return if (words.count { it in best.value.keys } > english) best.key else "en"
    }

    fun translate(text: String, sourceLanguage: String, targetLanguage: String): String {
        var source = languagePart(sourceLanguage)
        val target = languagePart(targetLanguage)
        if (source == "auto") source = detect(text)
        if (source == target) return text
        // Between two languages other than English, English is the pivot.
        val viaEnglish = if (source == "en") text else convert(text, toEnglish[source] ?: emptyMap())
        return if (target == "en") viaEnglish else convert(viaEnglish, fromEnglish[target] ?: emptyMap())
    }

    private fun wordsOf(text: String) = Regex("[\\p{L}'-]+").findAll(text.lowercase()).map { it.value }.toList()

    private fun convert(text: String, table: Map<String, String>): String {
        val tokens = Regex("[\\p{L}'-]+|[^\\p{L}'-]+").findAll(text).map { it.value }.toList()
        val out = StringBuilder()
        var i = 0
        while (i < tokens.size) {
            if (!tokens[i][0].isLetter()) {
                out.append(tokens[i]); i++; continue
            }
            // Longest phrase first: up to four words joined by single spaces.
            var matched = false
            for (words in 4 downTo 1) {
                val end = i + (words - 1) * 2
                if (end >= tokens.size) continue
                val span = tokens.subList(i, end + 1)
                if ((1 until span.size step 2).any { span[it] != " " }) continue
                val key = span.joinToString("").lowercase()
                val found = table[key] ?: continue
                out.append(if (tokens[i][0].isUpperCase()) found.replaceFirstChar { it.uppercase() } else found)
                i = end + 1
                matched = true
                break
            }
            if (!matched) {
                out.append(tokens[i]); i++
            }
        }
        return out.toString()
    }
}
