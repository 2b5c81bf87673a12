// Stand-in for ML Kit on-device translation (com.google.mlkit:translate, which the registry does
// not serve): the members the text translator calls. It translates for real with the small word
// list of localservices.PhraseBook instead of a downloaded model.
package com.google.mlkit.nl.translate

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.Closeable
import localservices.PhraseBook

object Translation {
    @JvmStatic
    fun getClient(options: TranslatorOptions): Translator = Translator(options)
}

class TranslatorOptions private constructor(val sourceLanguage: String, val targetLanguage: String) {
    class Builder {
        private var source = ""
        private var target = ""
        fun setSourceLanguage(language: String) = apply { source = language }
        fun setTargetLanguage(language: String) = apply { target = language }
        fun build(): TranslatorOptions {
            require(source.isNotEmpty() && target.isNotEmpty()) { "Source and target languages are required" }
            return TranslatorOptions(source, target)
        }
    }
}

class Translator internal constructor(private val options: TranslatorOptions) : Closeable {
    // ML Kit's Translator is Closeable; the stand-in holds no model, so nothing is released.
    override fun close() {}

    fun translate(text: String): Task<String> =
        Tasks.forResult(PhraseBook.translate(text, options.sourceLanguage, options.targetLanguage))
}
