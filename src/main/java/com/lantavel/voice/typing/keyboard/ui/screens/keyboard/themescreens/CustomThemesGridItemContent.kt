/*
 * Renders one cell of a lazy grid of saved keyboard configs. It picks one of three card
 * composables from the preview variation number that the ads view model reports. Every branch
 * builds the same three callbacks. Apply writes the config into the app prefs and opens the
 * theme-set screen, long press switches the shared editing flag on, and modify either deletes the
 * config or opens the creation screen for it. The editing flag, the applied id and the keyboard
 * enabled and selected states are shared by every cell, so one long press puts all cells into edit
 * mode. Apply and modify only raise the enable dialog until the keyboard is both selected and
 * enabled.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

import analytics.Analytics
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.lantavel.voice.typing.keyboard.ads.readAppliedTheme
import com.lantavel.voice.typing.keyboard.ads.readDefaultApplied
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.database.KeyboardConfig
import com.lantavel.voice.typing.keyboard.navigation.NavScreens
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.CustomThemeVariationOne
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.CustomThemeVariationThree
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.CustomThemeVariationTwo
import com.lantavel.voice.typing.keyboard.utlis.applyThemes
import com.lantavel.voice.typing.keyboard.viewmodel.KeyboardConfigViewModel
import dev.garroren.florisboard.app.AppPrefs

/**
 * Implements the composable item-content function type, so an instance can be passed where a lazy
 * grid expects content by index. The States it holds are owned by the caller and are read afresh
 * on each composition or tap.
 */
class CustomThemesGridItemContent(
    private val items: List<KeyboardConfig>,
    private val mainAdsVM: MainAdsViewViewModel,
    private val chkAplTheme: State<Long>,
    private val isAppTheme: State<Boolean>,
    private val isEditing: MutableState<Boolean>,
    private val prefs: AppPrefs,
    private val navController: NavController,
    private val isVoiceKeyboardSelected: State<Boolean>,
    private val isVoiceKeyboardEnabled: State<Boolean>,
    private val showEnableDialog: MutableState<Boolean>,
    private val keyboardConfigModel: KeyboardConfigViewModel,
) : @Composable (LazyGridItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyGridItemScope, index: Int) {
        // The index must lie within items; an out-of-range index throws instead of rendering an
        // empty cell.
        val item = items[index]
        // Value 2 picks variation two, 3 picks variation three, and any other value, such as 1 or
        // 0, falls to variation one.
        when (mainAdsVM.previewThemeVariation().toInt()) {

            2 -> {
                // A card shows as applied only when its id equals the applied id and the app theme
                // flag is off. With id 5 applied but the app theme flag on, no custom card is
                // marked.
                val chkApl = item.id == chkAplTheme.value && !isAppTheme.value
                // Read once for rendering; the lambdas below read isEditing.value again at tap
                // time, so they act on the current mode.
                val editing = isEditing.value

                val onApplyClicked = {
                    if (isVoiceKeyboardSelected.value && isVoiceKeyboardEnabled.value) {
                        // While editing, an apply tap does nothing.
                        if (!isEditing.value) {
                            Analytics.logger.logEvent("cstm_thm_apl_clicked")
                            Analytics.logger.logEvent("apply_keyboard_clicked")
                            // The previous applied id and default flag are read before the prefs
                            // are overwritten below. Reading them later would send the new id as
                            // prevId and false as defaultApplied.
                            val appliedTheme = readAppliedTheme(prefs).toLong()
                            val isDefaultTheme = readDefaultApplied(prefs)

                            applyThemes(item, prefs)
                            prefs.keyboard.defaultApplied.set(false)
                            prefs.keyboard.appliedTheme.set(item.id)

                            prefs.keyboard.tempCustomBackgroundHolder.set("")
                            // The route carries the new id together with the earlier theme id and
                            // default flag.
                            val route = NavScreens.NewSetTheme.passValues(
                                id = item.id,
                                prevId = appliedTheme.toInt(),
                                defaultApplied = isDefaultTheme
                            )
                            navController.navigate(route)
                        }

                    } else {
                        showEnableDialog.value = true
                    }
                }

                // Long press only turns editing on; nothing in this class turns it back off.
                val onEditClicked = { isEditing.value = true }

                // The two events are logged before the keyboard checks, so they are recorded even
                // when the tap only opens the dialog.
                val onDeleteClicked = {
                    Analytics.logger.logEvent("cstm_thm_edt_clicked")
                    Analytics.logger.logEvent("edit_keyboard_clicked")
                    if (isVoiceKeyboardSelected.value && isVoiceKeyboardEnabled.value) {
                        // In edit mode the tap deletes the config by id; otherwise it opens the
                        // creation screen for this id.
                        if (isEditing.value) {
                            keyboardConfigModel.deleteConfig(item.id)
                        } else {
                            val route = NavScreens.CreateKeyboard.passValues(item.id)
                            navController.navigate(route)
                        }
                    } else {
                        showEnableDialog.value = true
                    }
                }
                // Long press is wired to the editing callback, and the modify action is wired to
                // delete-or-open.
                CustomThemeVariationTwo(
                    config = item,
                    onApplyClick = onApplyClicked,
                    onLongPress = onEditClicked,
                    onModify = onDeleteClicked,
                    applied = chkApl,
                    isEditing = editing
                )
            }

            // Same callbacks as variation two; only the card composable differs.
            3 -> {
                val chkApl = item.id == chkAplTheme.value && !isAppTheme.value
                val editing = isEditing.value

                val onApplyClicked = {
                    if (isVoiceKeyboardSelected.value && isVoiceKeyboardEnabled.value) {
                        if (!isEditing.value) {
                            Analytics.logger.logEvent("cstm_thm_apl_clicked")
                            Analytics.logger.logEvent("apply_keyboard_clicked")
                            val appliedTheme = readAppliedTheme(prefs).toLong()
                            val isDefaultTheme = readDefaultApplied(prefs)

                            applyThemes(item, prefs)
                            prefs.keyboard.defaultApplied.set(false)
                            prefs.keyboard.appliedTheme.set(item.id)

                            prefs.keyboard.tempCustomBackgroundHolder.set("")
                            val route = NavScreens.NewSetTheme.passValues(
                                id = item.id,
                                prevId = appliedTheme.toInt(),
                                defaultApplied = isDefaultTheme
                            )
                            navController.navigate(route)
                        }

                    } else {
                        showEnableDialog.value = true
                    }
                }

                val onEditClicked = { isEditing.value = true }

                val onDeleteClicked = {
                    Analytics.logger.logEvent("cstm_thm_edt_clicked")
                    Analytics.logger.logEvent("edit_keyboard_clicked")
                    if (isVoiceKeyboardSelected.value && isVoiceKeyboardEnabled.value) {
                        if (isEditing.value) {
                            keyboardConfigModel.deleteConfig(item.id)
                        } else {
                            val route = NavScreens.CreateKeyboard.passValues(item.id)
                            navController.navigate(route)
                        }
                    } else {
                        showEnableDialog.value = true
                    }
                }
                CustomThemeVariationThree(
                    config = item,
                    onApplyClick = onApplyClicked,
                    onLongPress = onEditClicked,
                    onModify = onDeleteClicked,
                    applied = chkApl,
                    isEditing = editing
                )
            }

            else -> {
                // Fallback branch with the same callbacks, except that the apply event is logged
                // after the prefs are read rather than before.
                val chkApl = item.id == chkAplTheme.value && !isAppTheme.value
                val editing = isEditing.value

                val onApplyClicked = {
                    if (isVoiceKeyboardSelected.value && isVoiceKeyboardEnabled.value) {
                        if (!isEditing.value) {
                            Analytics.logger.logEvent("cstm_thm_apl_clicked")
                            val appliedTheme = readAppliedTheme(prefs).toLong()
                            val isDefaultTheme = readDefaultApplied(prefs)
                            Analytics.logger.logEvent("apply_keyboard_clicked")

                            applyThemes(item, prefs)
                            prefs.keyboard.defaultApplied.set(false)
                            prefs.keyboard.appliedTheme.set(item.id)

                            prefs.keyboard.tempCustomBackgroundHolder.set("")
                            val route = NavScreens.NewSetTheme.passValues(
                                id = item.id,
                                prevId = appliedTheme.toInt(),
                                defaultApplied = isDefaultTheme
                            )
                            navController.navigate(route)
                        }

                    } else {
                        showEnableDialog.value = true
                    }
                }
                val onEditClicked = { isEditing.value = true }

                val onDeleteClicked = {
                    Analytics.logger.logEvent("cstm_thm_edt_clicked")
                    Analytics.logger.logEvent("edit_keyboard_clicked")
                    if (isVoiceKeyboardSelected.value && isVoiceKeyboardEnabled.value) {
                        if (isEditing.value) {
                            keyboardConfigModel.deleteConfig(item.id)
                        } else {
                            val route = NavScreens.CreateKeyboard.passValues(item.id)
                            navController.navigate(route)
                        }
                    } else {
                        showEnableDialog.value = true
                    }
                }
                CustomThemeVariationOne(
                    config = item,
                    onApplyClick = onApplyClicked,
                    onLongPress = onEditClicked,
                    onModify = onDeleteClicked,
                    applied = chkApl,
                    isEditing = editing
                )
            }
        }
    }
}
