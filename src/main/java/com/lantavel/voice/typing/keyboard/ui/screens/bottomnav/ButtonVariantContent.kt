/*
 * Picks one of five create-button layouts from a variation value supplied by the ads view model
 * and gives each its own click action. The class is itself a composable function object, so
 * callers invoke it like a lambda inside a composition. Each call re-reads the variation and
 * builds a new action object. Every branch passes the same seven dependencies and the same
 * "home_to_create" tag, so branches differ only in which button and action pair is used.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.CreateButtonVariationFive
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.CreateButtonVariationFour
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.CreateButtonVariationOne
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.CreateButtonVariationThree
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.CreateButtonVariationTwo
import dev.garroren.florisboard.app.AppPrefs

/** Shows CreateButtonVariationOne / Two / Three / Four / Five based on the ads view model's create-button variation. */
internal class ButtonVariantContent(
    private val mainAdsVM: MainAdsViewViewModel,
    private val context: Context,
    private val isVoiceKeyboardEnabled: State<Boolean>,
    private val isVoiceKeyboardSelected: State<Boolean>,
    private val showEnableDialog: MutableState<Boolean>,
    private val prefs: AppPrefs,
    private val navController: NavHostController,
) : @Composable () -> Unit {

    /**
     * This must run inside a composition because it emits composables. The variation is read on
     * every invocation and is not kept in a field.
     */
    @Composable
    override fun invoke() {
        val rbc = mainAdsVM.createButtonVariation()
        // The value is converted with toInt() before matching. Anything outside 1 through 5, such
        // as 0 or 6, goes to the else branch.
        when (rbc.toInt()) {
            1 -> {
                // Each branch keeps the button and its action on the same variation number, so
                // case 1 pairs the variation-1 button with the variation-1 action.
                CreateButtonVariationOne(
                    HomeToCreateVar1Action(
                        context, mainAdsVM,isVoiceKeyboardEnabled,isVoiceKeyboardSelected, showEnableDialog, prefs, navController
                    ),
                    "home_to_create",
                )
            }

            2 -> {
                CreateButtonVariationTwo(
                    HomeToCreateVar2Action(
                        context, mainAdsVM,isVoiceKeyboardEnabled,isVoiceKeyboardSelected, showEnableDialog, prefs, navController
                    ),
                    "home_to_create",
                )
            }

            3 -> {
                CreateButtonVariationThree(
                    HomeToCreateVar3Action(
                        context, mainAdsVM,isVoiceKeyboardEnabled,isVoiceKeyboardSelected, showEnableDialog, prefs, navController
                    ),
                    "home_to_create",
                )
            }

            4 -> {
                CreateButtonVariationFour(
                    HomeToCreateVar4Action(
                        context, mainAdsVM,isVoiceKeyboardEnabled,isVoiceKeyboardSelected, showEnableDialog, prefs, navController
                    ),
                    "home_to_create",
                )
            }

            5 -> {
                CreateButtonVariationFive(
                    HomeToCreateVar5Action(
                        context, mainAdsVM,isVoiceKeyboardEnabled,isVoiceKeyboardSelected, showEnableDialog, prefs, navController
                    ),
                    "home_to_create",
                )
            }

            else -> {
                // The fallback repeats case 1 exactly, so an unexpected variation still draws the
                // variation-1 button instead of nothing.
                CreateButtonVariationOne(
                    HomeToCreateVar1Action(
                        context, mainAdsVM,isVoiceKeyboardEnabled,isVoiceKeyboardSelected, showEnableDialog, prefs, navController
                    ),
                    "home_to_create",
                )
            }
        }
    }
}
