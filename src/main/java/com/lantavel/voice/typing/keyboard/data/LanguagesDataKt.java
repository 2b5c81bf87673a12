/*
 * Builds the fixed list of languages offered for translation. Each entry pairs a display label (an
 * English name followed by a second name in parentheses) with a language code and an integer, all
 * passed to the TranslationCountryData constructor. The one static method creates a new ArrayList
 * on every call and fills it in a fixed order. As a result, an entry's position is the same from
 * call to call, and no state is shared between callers.
 */
package com.lantavel.voice.typing.keyboard.data;

import java.util.ArrayList;

/**
 * Has no fields and nothing is cached, so every request for the list pays for building 103 objects
 * again; callers that need it often may want to keep their own reference.
 */
public final class LanguagesDataKt {
    /**
     * Returns entries in insertion order with English first, then the rest sorted by English name.
     * No map is built, so finding an entry by its code string means a linear scan over the list.
     */
    public static final ArrayList<TranslationCountryData> getCountryLists() {
        // A fresh list per call means that sorting, filtering or removing items in one caller's
        // copy never changes what another caller receives.
        ArrayList<TranslationCountryData> list = new ArrayList<>();
        // English is added before the alphabetical run, so it always sits at index 0; any code
        // that treats the first element as a default gets en-GB.
        list.add(new TranslationCountryData("English (En)", "en-GB", 2131231394));
        // From here the entries follow the English names in alphabetical order. Inserting a
        // language out of order, or anywhere before the end, shifts the index of every later
        // entry, which matters if positions are stored anywhere.
        list.add(new TranslationCountryData("Afrikaans (Afrikaans)", "af-ZA", 2131231376));
        list.add(new TranslationCountryData("Albanian (shqiptar)", "sq-AL", 2131231378));
        list.add(new TranslationCountryData("Amharic (አማርኛ)", "am-ET", 2131231379));
        list.add(new TranslationCountryData("Arabic (عربى)", "ar-SA", 2131231380));
        list.add(new TranslationCountryData("Armenian (հայերեն)", "hy-AM", 2131231381));
        list.add(new TranslationCountryData("Azerbaijani (Azərbaycan)", "az-AZ", 2131231382));
        list.add(new TranslationCountryData("Basque (Euskara)", "eu-ES", 2131231383));
        list.add(new TranslationCountryData("Belarusian (беларускі)", "be-BY", 2131231384));
        list.add(new TranslationCountryData("Bengali (বাংলা)", "bn-BD", 2131231385));
        list.add(new TranslationCountryData("Bosnian (Bosanski)", "bs-BA", 2131231386));
        list.add(new TranslationCountryData("Bulgarian (български)", "bg-BG", 2131231387));
        list.add(new TranslationCountryData("Catalan (Català)", "ca-ES", 2131231388));
        // Codes are not all language-region pairs of two letters each: "ceb", "haw" and "hmn" have
        // three-letter language parts. Parsing that assumes two letters before the hyphen would
        // mis-split these.
        list.add(new TranslationCountryData("Cebuano (Cebuano)", "ceb-PH", 2131231389));
        // The two Chinese entries pass the same integer, 2131231390, so that third value does not
        // identify an entry on its own; only the code (zh-CN versus zh-TW) and the label tell them
        // apart.
        list.add(new TranslationCountryData("Chinese (中文)", "zh-CN", 2131231390));
        // Appears after the plain Chinese entry because "Chinese (T" sorts after "Chinese (中"; the
        // label, not the code, decides the order.
        list.add(new TranslationCountryData("Chinese (Traditional) (中國傳統的)", "zh-TW", 2131231390));
        // Corsican and Croatian share the integer 2131231377, another case where a lookup by that
        // value would match two entries.
        list.add(new TranslationCountryData("Corsican (Corsu)", "co-FR", 2131231377));
        list.add(new TranslationCountryData("Croatian (Croatian)", "hr-HR", 2131231377));
        list.add(new TranslationCountryData("Czech (češki)", "cs-CZ", 2131231391));
        list.add(new TranslationCountryData("Danish (Danish)", "da-DK", 2131231392));
        list.add(new TranslationCountryData("Dutch (Nederlands)", "nl-NL", 2131231393));
        // Esperanto and Estonian share 2131231395. Esperanto's code "eo" also has no region part,
        // so splitting it on '-' yields a single element.
        list.add(new TranslationCountryData("Esperanto (Esperanto)", "eo", 2131231395));
        list.add(new TranslationCountryData("Estonian (Estonian)", "et-EE", 2131231395));
        list.add(new TranslationCountryData("Finnish (Finnish)", "fi-FI", 2131231396));
        list.add(new TranslationCountryData("French (français)", "fr-FR", 2131231397));
        list.add(new TranslationCountryData("Frisian (Frisian)", "fy-NL", 2131231398));
        list.add(new TranslationCountryData("Galician (Galician)", "gl-ES", 2131231399));
        list.add(new TranslationCountryData("Georgian (ქართული)", "ka-GE", 2131231401));
        list.add(new TranslationCountryData("German (Deutsch)", "de-DE", 2131231400));
        list.add(new TranslationCountryData("Greek (Ελληνικά)", "el-GR", 2131231402));
        list.add(new TranslationCountryData("Gujarati (गुजराती)", "gu-IN", 2131231403));
        list.add(new TranslationCountryData("Haitian (Ayisyen)", "ht-HT", 2131231404));
        list.add(new TranslationCountryData("Hausa (Hausa)", "ha-NG", 2131231405));
        list.add(new TranslationCountryData("Hawaiian (Ōlelo Hawaiʻi)", "haw-US", 2131231406));
        list.add(new TranslationCountryData("Hindi (हिंदी)", "hi-IN", 2131231407));
        list.add(new TranslationCountryData("Hmong (Hmoob)", "hmn-LA", 2131231408));
        list.add(new TranslationCountryData("Hungarian (Magyar)", "hu-HU", 2131231409));
        list.add(new TranslationCountryData("Icelandic (izlandi)", "is-IS", 2131231410));
        list.add(new TranslationCountryData("Igbo (Igbo)", "ig-NG", 2131231411));
        list.add(new TranslationCountryData("Indonesian (Indonesian)", "id-ID", 2131231412));
        list.add(new TranslationCountryData("Irish (Gaeilge)", "ga-IE", 2131231413));
        list.add(new TranslationCountryData("Italian (italiano)", "it-IT", 2131231414));
        list.add(new TranslationCountryData("Japanese (日本人)", "ja-JP", 2131231415));
        list.add(new TranslationCountryData("Javanese (Jawa)", "jw-ID", 2131231416));
        list.add(new TranslationCountryData("Kannada (Kannada)", "kn-IN", 2131231418));
        list.add(new TranslationCountryData("Kazakh (Қазақша)", "kk-KZ", 2131231417));
        list.add(new TranslationCountryData("Khmer (ភាសាខ្មែរ)", "km-KH", 2131231419));
        list.add(new TranslationCountryData("Korean (한국어)", "ko-KR", 2131231420));
        list.add(new TranslationCountryData("Kurdish (Kurdî)", "ku-TR", 2131231422));
        list.add(new TranslationCountryData("Kyrgyz (Кыргызча)", "ky-KG", 2131231421));
        list.add(new TranslationCountryData("Lao (ລາວ)", "lo-LA", 2131231423));
        // Latin's "la" is another code with no region part, like "eo" above and "yi" further down.
        list.add(new TranslationCountryData("Latin (Latin)", "la", 2131231424));
        list.add(new TranslationCountryData("Latvian (Latviešu valoda)", "lv-LV", 2131231425));
        list.add(new TranslationCountryData("Lithuanian (Lietuvių)", "lt-LT", 2131231426));
        list.add(new TranslationCountryData("Luxembourgish (Liuksemburgiečių kalba)", "lb-LU", 2131231427));
        list.add(new TranslationCountryData("Macedonian (Македонски)", "mk-MK", 2131231428));
        list.add(new TranslationCountryData("Malagasy (Малгашки)", "mg-MG", 2131231429));
        list.add(new TranslationCountryData("Malay (Melayu)", "ms-MY", 2131231430));
        list.add(new TranslationCountryData("Malayalam (മലയാളം)", "ml-IN", 2131231431));
        list.add(new TranslationCountryData("Maltese (Malti)", "mt-MT", 2131231432));
        list.add(new TranslationCountryData("Maori (Maori)", "mi-NZ", 2131231433));
        list.add(new TranslationCountryData("Marathi (Marathi)", "mr-IN", 2131231434));
        list.add(new TranslationCountryData("Mongolian (Монгол хэл дээр)", "mn-MN", 2131231436));
        list.add(new TranslationCountryData("Myanmar (Myanmar)", "my-MM", 2131231435));
        list.add(new TranslationCountryData("Nepali (नेपाली)", "ne-NP", 2131231437));
        list.add(new TranslationCountryData("Norwegian (norsk)", "no-NO", 2131231438));
        list.add(new TranslationCountryData("Nyanja (Nyanja)", "ny-MW", 2131231439));
        list.add(new TranslationCountryData("Pashto (پښتو)", "ps-AF", 2131231440));
        list.add(new TranslationCountryData("Persian (فارسي)", "fa-IR", 2131231441));
        list.add(new TranslationCountryData("Polish (Polskie)", "pl-PL", 2131231442));
        list.add(new TranslationCountryData("Portuguese (Português)", "pt-PT", 2131231443));
        list.add(new TranslationCountryData("Punjabi (ਪੰਜਾਬੀ)", "pa-IN", 2131231444));
        list.add(new TranslationCountryData("Romanian (Română)", "ro-RO", 2131231445));
        list.add(new TranslationCountryData("Russian (русский)", "ru-RU", 2131231446));
        list.add(new TranslationCountryData("Samoan (Samoa)", "sm-WS", 2131231447));
        list.add(new TranslationCountryData("Scots (Scots)", "gd-GB", 2131231448));
        list.add(new TranslationCountryData("Serbian (Српски)", "sr-RS", 2131231449));
        list.add(new TranslationCountryData("Sesotho (Sesotho)", "st-ZA", 2131231450));
        list.add(new TranslationCountryData("Shona (Shona)", "sn-ZW", 2131231451));
        list.add(new TranslationCountryData("Sindhi (سنڌي)", "sd-PK", 2131231452));
        list.add(new TranslationCountryData("Sinhala (සිංහල)", "si-LK", 2131231453));
        list.add(new TranslationCountryData("Slovak (slovenský)", "sk-SK", 2131231454));
        list.add(new TranslationCountryData("Slovenian (Slovenščina)", "sl-SI", 2131231455));
        list.add(new TranslationCountryData("Somali (Somali)", "so-KE", 2131231456));
        list.add(new TranslationCountryData("Spanish (Español)", "es-ES", 2131231457));
        list.add(new TranslationCountryData("Sundanese (Sunda)", "su-ID", 2131231458));
        list.add(new TranslationCountryData("Swahili (Swahili)", "sw-KE", 2131231459));
        list.add(new TranslationCountryData("Swedish (svenska)", "sv-SE", 2131231460));
        // The integer values are not contiguous in list order, so a position in the list cannot be
        // turned into the matching integer by arithmetic.
        list.add(new TranslationCountryData("Tagalog (Tagalog)", "tl-PH", 2131231463));
        list.add(new TranslationCountryData("Tajik (Тоҷикӣ)", "tg-TJ", 2131231464));
        list.add(new TranslationCountryData("Tamil (தமிழ்)", "ta-IN", 2131231465));
        list.add(new TranslationCountryData("Telugu (తెలుగు)", "te-IN", 2131231466));
        list.add(new TranslationCountryData("Thai (ภาษาไทย)", "th-TH", 2131231467));
        list.add(new TranslationCountryData("Turkish (Türk)", "tr-TR", 2131231468));
        list.add(new TranslationCountryData("Ukrainian (Українська)", "uk-UA", 2131231469));
        list.add(new TranslationCountryData("Urdu (اردو)", "ur-PK", 2131231470));
        list.add(new TranslationCountryData("Uzbek (O'zbek)", "uz-UZ", 2131231471));
        list.add(new TranslationCountryData("Vietnamese (Tiếng Việt)", "vi-VN", 2131231472));
        list.add(new TranslationCountryData("Welsh (Welsh)", "cy-GB", 2131231473));
        list.add(new TranslationCountryData("Xhosa (Xhosa)", "xh-ZA", 2131231474));
        // Yiddish's "yi" is the last code with no region part; code that reads a region must
        // handle its absence for "eo", "la" and "yi".
        list.add(new TranslationCountryData("Yiddish (אידיש)", "yi", 2131231475));
        list.add(new TranslationCountryData("Yoruba (Yoruba)", "yo-NG", 2131231476));
        list.add(new TranslationCountryData("Zulu (isiZulu)", "zu-ZA", 2131231477));
        // The returned list holds 103 entries, and the caller owns it outright.
        return list;
    }
}
