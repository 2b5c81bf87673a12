/*
 * Saves a keyboard configuration after an interstitial ad, then applies it as the current keyboard
 * theme and returns to Home. When configId is 0 it inserts a new config and waits for the observed
 * list to show the inserted entry. Otherwise it updates the existing config. Both paths clear
 * showButton and rebuild the back stack.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import android.app.Activity
import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.navigation.NavHostController

import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ads.InterstitialClassCompose
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.database.KeyboardConfig
import com.lantavel.voice.typing.keyboard.navigation.NavScreens
import com.lantavel.voice.typing.keyboard.utlis.applyThemes
import com.lantavel.voice.typing.keyboard.viewmodel.KeyboardConfigViewModel

import dev.garroren.florisboard.FlorisImeService
import dev.garroren.florisboard.app.AppPrefs
import dev.garroren.florisboard.lib.android.showShortToast

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * A function object, so an instance can be passed wherever a () -> Unit click handler is expected.
 * context must be an Activity or the cast in invoke throws.
 */
class SaveKeyboardAction(
    private val context: Context,
    private val mainAdsVM: MainAdsViewViewModel,
    private val configId: Long,
    private val keyboardConfigModel: KeyboardConfigViewModel,
    private val saveNewValues: KeyboardConfig,
    private val coroutineScope: CoroutineScope,
    private val hasUserSaved: MutableState<Boolean>,
    private val prefs: AppPrefs,
    private val navController: NavHostController,
    private val configs: State<List<KeyboardConfig>>,
    private val showButton: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Everything below runs only in the callback passed to showInterstitial.
        InterstitialClassCompose.showInterstitial(
            context as Activity,
            mainAdsVM.keyboardCreateInterstitialAdItem(),
            "keyboard_create"
        ) {
            // Set first, before the IME UI is hidden or any save starts.
            hasUserSaved.value = true
            FlorisImeService.hideUi()
            // A configId of 0 marks a config not yet stored, so it is inserted rather than
            // updated.
            if (configId == 0L) {
                // Ids are captured before the save so the inserted row can be told apart from
                // existing ones. For example, oldIds {1, 2, 3} and a later list [1, 2, 3, 7]
                // select id 7.
                val oldIds = configs.value.map { it.id }.toSet()
                keyboardConfigModel.saveNewValues(saveNewValues)
                coroutineScope.launch {
                    // Configs is read no sooner than 1000 ms after the save call, once it holds an
                    // id that was absent before the save.
                    delay(1000)
                    // The entry whose id was absent before the save is taken as the newly saved
                    // config.
                    val firstConfig = snapshotFlow { configs.value }
                        .first { list -> list.any { it.id !in oldIds } }
                        .firstOrNull { it.id !in oldIds }
                    // The first call above suspends until a new id appears, so firstConfig is
                    // found whenever the coroutine gets here.
                    val firstConfigId = firstConfig?.id
                    // The id is looked up again in the current list value rather than reusing
                    // firstConfig.
                    val newConfig = firstConfigId.let { id -> configs.value.find { it.id == id } }
                    if (newConfig != null) {
                        prefs.keyboard.appliedTheme.set(newConfig.id)
                        prefs.keyboard.defaultApplied.set(false)
                        applyThemes(newConfig, prefs)
                        showButton.value = false
                        // The popBackStack calls run inside the options builder, before the
                        // navigation itself. They remove CreateKeyboard and Home inclusively, so
                        // the new Home becomes the only copy on the stack.
                        navController.navigate(NavScreens.Home.fromCustomScreen(true)) {
                            navController.popBackStack(NavScreens.CreateKeyboard.route, true)
                            navController.popBackStack(NavScreens.Home.route, true)
                        }
                    } else {
                        // Reached when no entry with the chosen id is in the list. The user is
                        // told and sent Home without a theme change.
                        context.showShortToast(R.string.default_keyboard_apply_message)
                        showButton.value = false
                        navController.navigate(NavScreens.Home.fromCustomScreen(true)) {
                            navController.popBackStack(NavScreens.CreateKeyboard.route, true)
                            navController.popBackStack(NavScreens.Home.route, true)
                        }
                    }
                }
            } else {
                // The update path already knows its id, so it does not need to wait on the configs
                // list.
                keyboardConfigModel.updateConfig(saveNewValues)
                coroutineScope.launch {
                    delay(1000)
                    // The values just passed to updateConfig are applied.
                    val selectedConfig = saveNewValues
                    applyThemes(selectedConfig, prefs)
                    // Stores configId itself, the same id that updateConfig was given through
                    // saveNewValues.
                    prefs.keyboard.appliedTheme.set(configId)
                    prefs.keyboard.defaultApplied.set(false)
                    showButton.value = false
                    navController.navigate(NavScreens.Home.fromCustomScreen(true)) {
                        navController.popBackStack(NavScreens.CreateKeyboard.route, true)
                        navController.popBackStack(NavScreens.Home.route, true)
                    }
                }
            }
        }
    }

}
