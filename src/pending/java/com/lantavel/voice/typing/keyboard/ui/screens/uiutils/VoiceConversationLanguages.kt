/*
 * Shows a Compose row for choosing the source and target languages of a voice conversation, backed
 * by two keyboard prefs. The stored language codes are observed as state and matched against the
 * country list in a LaunchedEffect. The matched entries are shown as shortened names on two pill
 * buttons, with placeholders while nothing has matched. Tapping a pill logs an analytics event and
 * opens the translator language screen. Tapping the middle icon swaps the two prefs and spins the
 * icon; the changed codes then re-run the lookup.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import analytics.Analytics
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ads.applyBackground
import com.lantavel.voice.typing.keyboard.data.TranslationCountryData
import com.lantavel.voice.typing.keyboard.data.LanguagesDataKt
import com.lantavel.voice.typing.keyboard.navigation.NavScreens
import com.lantavel.voice.typing.keyboard.theme.homeScreenTitleColor
import com.lantavel.voice.typing.keyboard.theme.primaryColor
import com.lantavel.voice.typing.keyboard.theme.secondaryColor3
import com.lantavel.voice.typing.keyboard.theme.robotoMedium
import dev.garroren.florisboard.app.AppPrefs
import dev.garroren.florisboard.lib.observeAsState

/**
 * Reads and writes conversationSourceLanguage and conversationTargetLanguage in prefs.keyboard,
 * and uses navController only to open the language picker.
 */
@Composable
fun SelectConversationLanguages(
    prefs: AppPrefs,
    navController: NavController,
) {
    // Holds the target rotation of the swap icon, either 0 or 180 degrees; animateFloatAsState
    // below turns each flip into an animated half turn.
    var swapLanguages by remember {
        mutableFloatStateOf(0f)
    }
    val rotate by animateFloatAsState(
        swapLanguages,
    )

    // Until the pref emits, the code reads as "en-GB"; observing it makes the row recompose
    // whenever the pref changes.
    val sourceLanguageCode by prefs.keyboard.conversationSourceLanguage.observeAsState("en-GB")

    val targetConversationLanguageCode by prefs.keyboard.conversationTargetLanguage.observeAsState("es-ES")

    // Both entries start null, and the effect fills them in; while one is null, its pill shows the
    // select-language placeholder string.
    var selectedSourceLanguage by remember { mutableStateOf<TranslationCountryData?>(null) }
    var selectedTargetLanguage by remember { mutableStateOf<TranslationCountryData?>(null) }

    // Called on every recomposition, not remembered, so the effect searches whatever list the
    // latest call returned.
    val translatorLanguages = LanguagesDataKt.getCountryLists()

    // Keyed on both codes, so it runs on first composition and again after a swap or a pick on the
    // language screen; a newer run cancels a running one.
    LaunchedEffect(sourceLanguageCode, targetConversationLanguageCode) {
        if (translatorLanguages.isNotEmpty()) {
            selectedSourceLanguage =
                translatorLanguages.find { it.langCode == sourceLanguageCode }
            selectedTargetLanguage =
                translatorLanguages.find { it.langCode == targetConversationLanguageCode }
        }

        // Fallback for a code that is not in the list: a pref of "xx-YY" finds nothing, so the
        // pill shows the en-GB entry instead, while the pref itself keeps "xx-YY".
        if (selectedSourceLanguage == null) {
            selectedSourceLanguage =
                translatorLanguages.find { it.langCode == "en-GB" } // Always use English UK as default if found
        }

        if (selectedTargetLanguage == null) {
            selectedTargetLanguage =
                translatorLanguages.find { it.langCode == "es-ES" } // Always use Spanish as default if found
        }
    }

    // Each clickable gets its own interaction source, and indication = null on all three removes
    // the press ripple.
    val interactionSource1 = remember { MutableInteractionSource() }
    val interactionSource2 = remember { MutableInteractionSource() }
    val interactionSource3 = remember { MutableInteractionSource() }


    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(Color.Transparent)
            .padding(horizontal = 16.dp, vertical = 10.dp)
            .padding(bottom = 5.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {

        Box(
            modifier = Modifier
                .height(38.dp)
                .weight(0.4f)
                .applyBackground(radius = 30f, color = primaryColor),
            contentAlignment = Alignment.Center
        ) {
            Row(
                modifier = Modifier
                    .clickable(interactionSource1, indication = null) {
                        // The same event name is sent through both logEvent and trackEvent.
                        val tracker = Analytics.logger
                        tracker.logEvent("conv_src_lang_clicked")
                        tracker.trackEvent("conv_src_lang_clicked")


                        // The route carries the "voiceSource" key and the stored pref code, not
                        // the code of the displayed entry, which can differ after a fallback.
                        val navRoute =
                            NavScreens.TranslatorLanguage.languageId("voiceSource", sourceLanguageCode)
                        navController.navigate(navRoute)

                    },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // substringBefore(" (") cuts off any bracketed suffix, so a name like "English
                // (UK)" shows as "English"; a name with no " (" is shown whole.
                Text(
                    text = selectedSourceLanguage?.langName?.let { it.substringBefore(" (") } ?: stringResource(id = R.string.select_language_source),
                    color = Color.White,
                    fontSize = 15.sp,
                    fontFamily = robotoMedium,
                    overflow = TextOverflow.Ellipsis
                )

                Spacer(modifier = Modifier.fillMaxWidth(0.1f))

                Icon(
                    imageVector = Icons.Filled.KeyboardArrowDown,
                    contentDescription = null,
                    tint = Color.White
                )
            }
        }
        Spacer(modifier = Modifier.height(15.dp))

        Icon(
            painter = painterResource(id = R.drawable.swap_language_button),
            contentDescription = null,
            modifier = Modifier
                .size(28.dp)
                .clickable(interactionSource2, indication = null) {
                    // Swap handler: the rotation flip and the pref writes happen in one tap, and
                    // the effect then re-resolves both entries from the new codes.
                    val tracker = Analytics.logger
                    tracker.logEvent("conv_switch_lang_clicked")
                    tracker.trackEvent("conv_switch_lang_clicked")
                    swapLanguages = if (swapLanguages == 0f) 180f else 0f
                    // Takes the source code from the resolved entry before either pref is written;
                    // if a fallback is on screen, this is the fallback's code.
                    val sourceCode = selectedSourceLanguage?.langCode
                    // The source pref gets the stored target code, while the target pref gets the
                    // displayed source code; if no source entry has resolved, the target pref is
                    // left unchanged.
                    prefs.keyboard.conversationSourceLanguage.set(targetConversationLanguageCode)
                    sourceCode?.let { prefs.keyboard.conversationTargetLanguage.set(it) }
                }
                .graphicsLayer(rotationZ = rotate),
            tint = homeScreenTitleColor
        )
        Spacer(modifier = Modifier.height(15.dp))

        // Target pill with the same layout as the source pill, but on secondaryColor3 and with
        // SpaceBetween placing the name and arrow apart.
        Box(
            modifier = Modifier
                .weight(0.4f)
                .height(38.dp)
                .applyBackground(radius = 30f, color = secondaryColor3),
            contentAlignment = Alignment.Center
        ) {


            Row(
                modifier = Modifier
                    .clickable(interactionSource3, indication = null) {
                        val tracker = Analytics.logger
                        tracker.logEvent("conv_trgt_lang_clicked")
                        tracker.trackEvent("conv_trgt_lang_clicked")

                        // Same as the source route, but with the "voiceTarget" key and the stored
                        // target code.
                        val navRoute =
                            NavScreens.TranslatorLanguage.languageId("voiceTarget", targetConversationLanguageCode)
                        navController.navigate(navRoute)

                    },
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Trimmed the same way as the source name, and falls back to the target
                // placeholder string when no entry has resolved.
                Text(
                    text = selectedTargetLanguage?.langName?.let { it.substringBefore(" (") } ?: stringResource(id = R.string.select_language_target),
                    color = Color.White,
                    fontSize = 15.sp,
                    fontFamily = robotoMedium,
                    overflow = TextOverflow.Ellipsis
                )

                Spacer(modifier = Modifier.fillMaxWidth(0.1f))
                Icon(
                    imageVector = Icons.Filled.KeyboardArrowDown,
                    contentDescription = null,
                    tint = Color.White
                )

            }

        }
    }
}
