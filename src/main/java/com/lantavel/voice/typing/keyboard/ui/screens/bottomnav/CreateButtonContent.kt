/*
 * Chooses which of five create-button composables to show from the variation number the ads view
 * model reports, and gives each one a click action built from the same screen state, prefs and nav
 * controller. Variations 2 and 3 get their actions from NewMainKeyboardScreenInterstitialVar2 and
 * Var3, while 4, 5 and the fallback use the CreateButton...Action builders in this package. Every
 * branch passes the same "home_to_create" label.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.CreateButtonVariationFive
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.CreateButtonVariationFour
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.CreateButtonVariationOne
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.CreateButtonVariationThree
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.CreateButtonVariationTwo
import dev.garroren.florisboard.app.AppPrefs

// Create button content based on variation
@Composable
fun CreateButtonContent(
    mainAdsVM: MainAdsViewViewModel,
    context: Context,
    isVoiceKeyboardEnabled: androidx.compose.runtime.State<Boolean>,
    isVoiceKeyboardSelected: androidx.compose.runtime.State<Boolean>,
    showEnableDialog: androidx.compose.runtime.MutableState<Boolean>,
    prefs: AppPrefs,
    navController: NavHostController
) {
    // The variation is compared after toInt(), so any value other than 2 to 5, such as 0, 1 or 7,
    // falls to the else branch and shows variation one.
    when (mainAdsVM.createButtonVariation().toInt()) {
        2 -> CreateButtonVariationTwo(
            NewMainKeyboardScreenInterstitialVar2(context, mainAdsVM, isVoiceKeyboardEnabled, isVoiceKeyboardSelected, showEnableDialog, prefs, navController),
            "home_to_create"
        )
        3 -> CreateButtonVariationThree(
            NewMainKeyboardScreenInterstitialVar3(context, mainAdsVM, isVoiceKeyboardEnabled, isVoiceKeyboardSelected, showEnableDialog, prefs, navController),
            "home_to_create"
        )
        // This call only builds the lambda, and the enabled and selected states are read later,
        // when the button is tapped, not during composition.
        4 -> CreateButtonVariationFour(
            CreateButtonFourAction(context, mainAdsVM, isVoiceKeyboardEnabled, isVoiceKeyboardSelected, showEnableDialog, prefs, navController),
            "home_to_create"
        )
        5 -> CreateButtonVariationFive(
            CreateButtonFiveAction(context, mainAdsVM, isVoiceKeyboardEnabled, isVoiceKeyboardSelected, showEnableDialog, prefs, navController),
            "home_to_create"
        )
        else -> CreateButtonVariationOne(
            CreateButtonOneAction(context, mainAdsVM, isVoiceKeyboardEnabled, isVoiceKeyboardSelected, showEnableDialog, prefs, navController),
            "home_to_create"
        )
    }
}
