/*
 * Draws the translator's language header: a source language label, a swap arrow and a target
 * language label. The two language codes are read from keyboard preferences as observed state, and
 * a LaunchedEffect turns them into entries from LanguagesDataKt.getCountryLists(). Codes with no
 * matching entry fall back to the "en-GB" and "es-ES" entries. Tapping a label logs analytics,
 * hides the soft keyboard and opens the language picker with a side tag and the stored code. The
 * swap button writes the two codes back to preferences crosswise, which re-runs the effect and
 * refreshes both labels.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import analytics.Analytics
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.data.TranslationCountryData
import com.lantavel.voice.typing.keyboard.data.LanguagesDataKt
import com.lantavel.voice.typing.keyboard.navigation.NavScreens
import com.lantavel.voice.typing.keyboard.theme.robotoMedium
import com.lantavel.voice.typing.keyboard.theme.textColor
import dev.garroren.florisboard.app.AppPrefs
import dev.garroren.florisboard.lib.observeAsState

@Composable
fun SelectTextTranslatorLanguages(
    prefs: AppPrefs,
    navController: NavController
) {
    // Target angle for the arrow, switched between 0 and 180 by the swap click;
    // animateFloatAsState eases rotationException toward it, and that value is applied as
    // rotationZ on the icon.
    val rotateIcon = remember { mutableFloatStateOf(0f) }
    val rotationException by animateFloatAsState(targetValue = rotateIcon.floatValue)

    // observeAsState recomposes on preference changes, and both codes are keys of the
    // LaunchedEffect below, so a swap or a picker choice re-resolves the labels.
    val srcLangCode by prefs.keyboard.translatorSourceLanguage.observeAsState()
    val destLangCode by prefs.keyboard.translatorTargetLanguage.observeAsState()

    // Resolved entries stay null until the effect first runs, so the first frame shows the
    // text_auto_translate string on both sides.
    val srcLanguage = remember { mutableStateOf<TranslationCountryData?>(null) }
    val destLanguage = remember { mutableStateOf<TranslationCountryData?>(null) }

    val keyboardController = LocalSoftwareKeyboardController.current

    val languages = LanguagesDataKt.getCountryLists()

    // Lookups run inside the effect, so they happen only when a code changes, not on every
    // recomposition.
    LaunchedEffect(srcLangCode, destLangCode) {
        // With an empty list the lookups are skipped, the fallbacks below also find nothing, and
        // both labels fall back to the auto-translate text.
        if (languages.isNotEmpty()) {
            srcLanguage.value = languages.firstOrNull { it.langCode == srcLangCode }
            destLanguage.value = languages.firstOrNull { it.langCode == destLangCode }
        }
        // A stored code with no matching entry gives null here, so the "en-GB" entry is shown
        // instead; the preference itself is not rewritten and still holds the unmatched code.
        if (srcLanguage.value == null) {
            srcLanguage.value = languages.firstOrNull { it.langCode == "en-GB" }
        }
        if (destLanguage.value == null) {
            destLanguage.value = languages.firstOrNull { it.langCode == "es-ES" }
        }
    }

    // Languages Row
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = Color.White,
                shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .padding(8.dp)
                .height(33.dp)
                .weight(1f)
                .background(Color.White.copy(alpha = 0.7f))
                .clickable {
                    // The same event name is sent through both logEvent and trackEvent.
                    val logger = Analytics.logger
                    logger.logEvent("translator_src_language_clicked")
                    logger.trackEvent("translator_src_language_clicked")
                    // Hides the soft keyboard before leaving so it does not stay open over the
                    // picker screen.
                    keyboardController?.hide()
                    // The "textSource" tag tells the picker which side to update; it receives the
                    // raw stored code, not the fallback entry's code.
                    navController.navigate(
                        NavScreens.TranslatorLanguage.languageId(
                            "textSource", srcLangCode
                        )
                    )
                },
            contentAlignment = Alignment.Center
        ) {
            Row(
                modifier = Modifier.padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = srcLanguage.value?.langName?.let {
                        // substringBefore returns the whole name when " (" is absent; a name like
                        // "English (UK)" would show as "English".
                        it.substringBefore(" (")
                    } ?: stringResource(id = R.string.text_auto_translate),
                    color = textColor,
                    fontSize = 16.sp,
                    fontFamily = robotoMedium,
                    modifier = Modifier.weight(1f),
                    overflow = TextOverflow.Ellipsis,
                    textAlign = TextAlign.Center
                )
            }
        }
        Spacer(modifier = Modifier.width(15.dp))

        // Switch Languages
        Box(
            modifier = Modifier
                .wrapContentSize()
                .clip(CircleShape)
                .clickable {
                    val logger = Analytics.logger
                    logger.logEvent("translator_switch_languages_clicked")
                    logger.trackEvent("translator_switch_languages_clicked")
                    // Flipping between 0 and 180 turns the arrow half a turn on each tap,
                    // animating in alternate directions.
                    rotateIcon.floatValue = if (rotateIcon.floatValue == 0f) 180f else 0f
                    // The source code comes from the resolved entry, so a fallback entry's code
                    // can be written. The destination uses the stored code when no entry resolved.
                    val src = srcLanguage.value?.langCode
                    val dst = destLanguage.value?.langCode ?: destLangCode
                    // Example: source "en-GB" and target "es-ES" become source "es-ES" and target
                    // "en-GB". If no source entry is resolved, only the source preference changes.
                    prefs.keyboard.translatorSourceLanguage.set(dst)
                    if (src != null) {
                        prefs.keyboard.translatorTargetLanguage.set(src)
                    }
                },
            contentAlignment = Alignment.TopStart
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_translator_arrow),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .graphicsLayer(rotationZ = rotationException),
                tint = Color.Black
            )
        }
        Spacer(modifier = Modifier.width(15.dp))


        // Other Language
        Box(
            modifier = Modifier
                .padding(8.dp)
                .height(33.dp)
                .weight(1f)
                .background(Color.White.copy(alpha = 0.7f))
                .clickable {
                    // Mirrors the source label's click handler, using the destination event name.
                    val logger = Analytics.logger
                    logger.logEvent("translator_dst_language_clicked")
                    logger.trackEvent("translator_dst_language_clicked")
                    keyboardController?.hide()
                    // The "textDest" tag makes the picker update the target preference; it
                    // receives the raw stored target code.
                    navController.navigate(
                        NavScreens.TranslatorLanguage.languageId(
                            "textDest",
                            destLangCode
                        )
                    )
                },
            contentAlignment = Alignment.Center
        ) {
            Row(
                modifier = Modifier.padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // Trims the name the same way as the source label and uses the same auto-translate
                // text when no entry is resolved.
                Text(
                    text = destLanguage.value?.langName?.let {
                        it.substringBefore(" (")
                    } ?: stringResource(id = R.string.text_auto_translate),
                    color = textColor, fontSize = 16.sp,
                    fontFamily = robotoMedium,
                    modifier = Modifier.weight(1f),
                    overflow = TextOverflow.Ellipsis,
                    textAlign = TextAlign.Center
                )

            }
        }
    }
}
