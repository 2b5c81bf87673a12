/*
 * Shows the keyboard-create interstitial ad and, in the lambda handed to showInterstitial, saves
 * or updates a keyboard config, applies it and goes back to Home. A configId of 0 marks a new
 * config: it is saved, and applySelectedTheme finishes applying and navigating. Any other id
 * updates the existing config; a coroutine then applies the same values, records the id as the
 * applied theme and navigates Home with options from PopCreateKeyboardAndHomeA.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.ads.InterstitialClassCompose
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.database.KeyboardConfig
import com.lantavel.voice.typing.keyboard.navigation.NavScreens
import com.lantavel.voice.typing.keyboard.ui.screens.keyboard.PopCreateKeyboardAndHomeA
import com.lantavel.voice.typing.keyboard.utlis.applyThemes
import com.lantavel.voice.typing.keyboard.viewmodel.KeyboardConfigViewModel
import dev.garroren.florisboard.FlorisImeService
import dev.garroren.florisboard.app.AppPrefs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class ShowInterstitialThenSave(
    private val context: Context,
    private val mainAdsVM: MainAdsViewViewModel,
    private val configId: Long,
    private val keyboardConfigModel: KeyboardConfigViewModel,
    private val saveNewValues: KeyboardConfig,
    private val coroutineScope: CoroutineScope,
    private val hasUserSavedState: MutableState<Boolean>,
    private val prefs: AppPrefs,
    private val navController: NavHostController,
    private val configsState: State<List<KeyboardConfig>>,
    private val showButtonState: MutableState<Boolean>
) : Function0<Unit> {

    override fun invoke(): Unit {
        // The context is cast to Activity, so this must be invoked with an Activity context or the
        // cast throws ClassCastException.
        InterstitialClassCompose.showInterstitial(
            context as Activity,
            mainAdsVM.keyboardCreateInterstitialAdItem(),
            "keyboard_create",
            {
                // Set first, before the keyboard UI is hidden and the config is written.
                hasUserSavedState.value = true
                FlorisImeService.hideUi()
                // 0L marks a config with no stored id yet, so it is inserted; configId 5, for
                // example, takes the update branch.
                if (configId == 0L) {
                    // CREATE
                    keyboardConfigModel.saveNewValues(saveNewValues)
                    coroutineScope.launch {
                        // applySelectedTheme gets the configs state rather than the values just
                        // saved.
                        applySelectedTheme(prefs, navController, context, configsState, showButtonState)
                    }
                } else {
                    // UPDATE
                    keyboardConfigModel.updateConfig(saveNewValues)
                    coroutineScope.launch {
                        // The values just passed to updateConfig are applied after this
                        // one-second wait.
                        delay(1000)
                        val selectedConfig = saveNewValues
                        applyThemes(selectedConfig, prefs)
                        // The update branch already knows its id, so it stores configId directly
                        // as the applied theme and clears defaultApplied.
                        prefs.keyboard.appliedTheme.set(configId)
                        prefs.keyboard.defaultApplied.set(false)
                        // Hides the save button before leaving the screen.
                        showButtonState.value = false
                        navController.navigate(
                            NavScreens.Home.fromCustomScreen(true),
                            PopCreateKeyboardAndHomeA(navController)
                        )
                    }
                }
            }
        )
    }
}
