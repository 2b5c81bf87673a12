package com.lantavel.voice.typing.keyboard.ui.screens.translator

import analytics.Analytics
import android.app.Activity
import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.ads.InterstitialClassCompose
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.data.TranslationCountryData
import com.lantavel.voice.typing.keyboard.theme.horizontalDividerColor
import dev.garroren.florisboard.app.AppPrefs

/**
 * Lists languages as selectable rows; configId decides which language preference a tapped row
 * writes.
 */
class LanguageListContent(
    private val filteredList: List<TranslationCountryData>,
    private val selectedItem: String,
    private val context: Context,
    private val mainAdsVM: MainAdsViewViewModel,
    private val configId: String,
    private val prefs: AppPrefs,
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Rows are looked up by index, so an empty filteredList renders no rows.
            items(filteredList.size) { index ->
                val data = filteredList[index]
                // The cast throws unless context is an Activity. The preference write and the
                // navigation run only inside the callback passed to showInterstitial.
                LanguageSelectionItem(
                    icon = data.langIcon,
                    label = data.langName,
                    isSelected = selectedItem == data.langCode,
                    onClick = {
                        val logContent = "trans_lang_itm_ " + data.langCode
                        Analytics.logger.logEvent(logContent)
                        Analytics.logger.trackEvent(logContent)
                        InterstitialClassCompose.showInterstitial(
                            context = context as Activity,
                            adData = mainAdsVM.translatorLanguageInterstitialAdItem(),
                            activityName = "translator_language_screen"
                        ) {
                            // A configId matching none of the four keys writes no preference, yet
                            // the screen still pops back.
                            when (configId) {
                                "voiceSource" -> {
                                    prefs.keyboard.conversationSourceLanguage.set(data.langCode)
                                }

                                "textSource" -> {
                                    prefs.keyboard.translatorSourceLanguage.set(data.langCode)
                                }

                                "textDest" -> {
                                    prefs.keyboard.translatorTargetLanguage.set(data.langCode)
                                }

                                "voiceTarget" -> {
                                    prefs.keyboard.conversationTargetLanguage.set(data.langCode)
                                }
                            }
                            // Leaves the picker after the chosen code is stored.
                            navController.popBackStack()
                        }
                    }
                )
                // Every row gets a divider, the last one included, spanning 95% of the width.
                HorizontalDivider(
                    thickness = 2.dp,
                    color = horizontalDividerColor,
                    modifier = Modifier.fillMaxWidth(0.95f)
                )
            }
        }
    }
}
