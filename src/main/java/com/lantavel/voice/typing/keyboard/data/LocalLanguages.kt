/*
 * Builds the fixed list of language choices, each pairing a localised display name from string
 * resources with a language-only Locale and a drawable icon id. Every call reads the strings
 * through the given Context, so the names follow that Context's current configuration. Each call
 * returns a new list of 35 entries, and nothing is cached between calls.
 */
package com.lantavel.voice.typing.keyboard.data

import android.content.Context
import com.lantavel.voice.typing.keyboard.R
import java.util.Locale

/**
 * Returns 35 LanguageOption values with English first and the rest in the order declared below, so
 * calling it again after a locale change gives names in the new language.
 */
fun getAllCountries(context: Context): List<LanguageOption> {
    // Each block follows one pattern: it resolves the display name with Context.getString, then
    // pairs it with a two-letter ISO 639 code and a matching drawable id.
    val english = context.getString(R.string.english)
    // Locale("en") carries only a language, so its country and variant stay empty and no regional
    // form such as en-GB is implied.
    val en = LanguageOption(english, Locale("en"), R.drawable.english)

    val afrikaans = context.getString(R.string.afrikaans)
    val af = LanguageOption(afrikaans, Locale("af"), R.drawable.afrikaans)

    val arabic = context.getString(R.string.arabic)
    val ar = LanguageOption(arabic, Locale("ar"), R.drawable.arabic)

    val azerbaijani = context.getString(R.string.azerbaijani)
    val az = LanguageOption(azerbaijani, Locale("az"), R.drawable.azerbaijani)

    val bengali = context.getString(R.string.bengali)
    val bn = LanguageOption(bengali, Locale("bn"), R.drawable.bengali)

    val bulgarian = context.getString(R.string.bulgarian)
    val bg = LanguageOption(bulgarian, Locale("bg"), R.drawable.bulgarian)

    val chinese = context.getString(R.string.chinese)
    // Plain "zh" names no script or region, so this entry does not tell Simplified Chinese from
    // Traditional Chinese.
    val zh = LanguageOption(chinese, Locale("zh"), R.drawable.chinese)

    val czech = context.getString(R.string.czech)
    val cs = LanguageOption(czech, Locale("cs"), R.drawable.czech)

    val danish = context.getString(R.string.danish)
    val da = LanguageOption(danish, Locale("da"), R.drawable.danish)

    val dutch = context.getString(R.string.dutch)
    val nl = LanguageOption(dutch, Locale("nl"), R.drawable.dutch)

    val estonian = context.getString(R.string.estonian)
    val et = LanguageOption(estonian, Locale("et"), R.drawable.estonian)

    val french = context.getString(R.string.french)
    val fr = LanguageOption(french, Locale("fr"), R.drawable.french)

    val georgian = context.getString(R.string.georgian)
    val ka = LanguageOption(georgian, Locale("ka"), R.drawable.georgian)

    val german = context.getString(R.string.german)
    val de = LanguageOption(german, Locale("de"), R.drawable.german)

    val greek = context.getString(R.string.greek)
    val el = LanguageOption(greek, Locale("el"), R.drawable.greek)

    val hindi = context.getString(R.string.hindi)
    val hi = LanguageOption(hindi, Locale("hi"), R.drawable.hindi)

    val indonesian = context.getString(R.string.indonesian)
    // Java's Locale turns "id" into the legacy code "in" when getLanguage() is read on Android and
    // older JDKs, so comparing that string with "id" does not match.
    val id = LanguageOption(indonesian, Locale("id"), R.drawable.indonesian)

    val italian = context.getString(R.string.italian)
    val it = LanguageOption(italian, Locale("it"), R.drawable.italian)

    val japanese = context.getString(R.string.japanese)
    val ja = LanguageOption(japanese, Locale("ja"), R.drawable.japanese)

    val korean = context.getString(R.string.korean)
    val ko = LanguageOption(korean, Locale("ko"), R.drawable.korean)

    val malay = context.getString(R.string.malay)
    val ms = LanguageOption(malay, Locale("ms"), R.drawable.malay)

    val nepali = context.getString(R.string.nepali)
    val ne = LanguageOption(nepali, Locale("ne"), R.drawable.nepali)

    val norwegian = context.getString(R.string.norwegian)
    // The macrolanguage code "no" is used here, not the more specific "nb" or "nn".
    val no = LanguageOption(norwegian, Locale("no"), R.drawable.norwegian)

    val persian = context.getString(R.string.persian)
    val fa = LanguageOption(persian, Locale("fa"), R.drawable.persian)

    val portuguese = context.getString(R.string.portuguese)
    val pt = LanguageOption(portuguese, Locale("pt"), R.drawable.portuguese)

    val polish = context.getString(R.string.polish)
    val pl = LanguageOption(polish, Locale("pl"), R.drawable.polish)

    val romanian = context.getString(R.string.romanian)
    val ro = LanguageOption(romanian, Locale("ro"), R.drawable.romanian)

    val russian = context.getString(R.string.russian)
    val ru = LanguageOption(russian, Locale("ru"), R.drawable.russian)

    val spanish = context.getString(R.string.spanish)
    val es = LanguageOption(spanish, Locale("es"), R.drawable.spanish)

    val turkish = context.getString(R.string.turkish)
    val tr = LanguageOption(turkish, Locale("tr"), R.drawable.turkish)

    val thai = context.getString(R.string.thai)
    val th = LanguageOption(thai, Locale("th"), R.drawable.thai)

    val ukrainian = context.getString(R.string.ukrainian)
    val uk = LanguageOption(ukrainian, Locale("uk"), R.drawable.ukrainian)

    val urdu = context.getString(R.string.urdu)
    val ur = LanguageOption(urdu, Locale("ur"), R.drawable.urdu)

    val uzbek = context.getString(R.string.uzbek)
    val uz = LanguageOption(uzbek, Locale("uz"), R.drawable.uzbek)

    val vietnamese = context.getString(R.string.vietnamese)
    val vi = LanguageOption(vietnamese, Locale("vi"), R.drawable.vietnamese)
    // The list order is the display order: English comes first and the rest are mostly
    // alphabetical by English name, following the declaration order above.
    return listOf(
        en, af, ar, az, bn, bg, zh, cs, da,
        nl, et, fr, ka, de, el, hi, id, it,
        ja, ko, ms, ne, no, fa, pt,
        pl, ro, ru, es, tr, th, uk, ur, uz, vi
    )
}
