/*
 * Draws the Apply button for the onboarding language top bar and wires its tap to the apply flow.
 * The class only holds the screen's state and dependencies. Its composable invoke builds a centred
 * Box, styled by applyBackground with the theme's primary colour, whose click runs an
 * OnBoardingLanguageApplyClick carrying those same values. That click shows the interstitial
 * first, and the language is applied after it. Because the values are read only when the click
 * runs, the latest selectedLanguage and keyboard states are used, not those from when the button
 * was drawn.
 */
package com.lantavel.voice.typing.keyboard.ui.screens

import android.content.Context
import android.content.res.Configuration
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.ads.applyBackground
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.theme.primaryColor
import com.lantavel.voice.typing.keyboard.theme.robotoMedium
import com.lantavel.voice.typing.keyboard.ui.screens.localization.LanguagePreference
import dev.garroren.florisboard.app.AppPrefs
import java.util.Locale

internal class OnBoardingLanguageTopBarButton(
  private val context: Context,
  private val mainAdsVM: MainAdsViewViewModel,
  private val languagePreference: LanguagePreference,
  private val configuration: Configuration,
  private val prefs: AppPrefs,
  private val navController: NavHostController,
  private val selectedLanguage: MutableState<Locale>,
  private val onBoarding: State<Boolean>,
  private val isVoiceKeyboardEnabled: State<Boolean>,
  private val isVoiceKeyboardSelected: State<Boolean>,
) {
  // Apply button in the top app bar actions
  @Composable
  operator fun invoke(rowScope: RowScope) {
    // The box is 32.dp tall and at least 90.dp wide, with 16.dp end padding.
    // primaryColor.value.toLong() passes the colour's packed ULong bits as a Long. indication =
    // null removes the press ripple, and the interaction source is remembered so it survives
    // recomposition. A new click handler is built on each recomposition.
    Box(
      modifier = applyBackground(
        40f,
        Modifier.height(32.dp).widthIn(min = 90.dp).padding(end = 16.dp),
        primaryColor.value.toLong(),
      ).clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        onClick = OnBoardingLanguageApplyClick(
          context,
          mainAdsVM,
          languagePreference,
          configuration,
          prefs,
          navController,
          selectedLanguage,
          onBoarding,
          isVoiceKeyboardEnabled,
          isVoiceKeyboardSelected,
        ),
      ),
      contentAlignment = Alignment.Center,
    ) {
      // The white label is centred by contentAlignment. Its 10.dp horizontal padding keeps the
      // text off the box edges when a longer translation widens the box past the 90.dp minimum.
      Text(
        text = stringResource(2131951700),
        modifier = Modifier.padding(horizontal = 10.dp),
        color = Color.White,
        fontSize = 13.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = robotoMedium,
      )
    }
  }
}
