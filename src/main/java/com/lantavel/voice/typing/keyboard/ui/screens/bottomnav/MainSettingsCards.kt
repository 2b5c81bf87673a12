/*
 * Builds the main settings screen as one composable column: a language card that is always shown,
 * four collapsible cards (sound, vibration, layouts, suggestions) and two standalone switches.
 * Every collapsible card compares the shared activeCard state with its own SettingsActiveCard
 * value. That result sets both the header's isRowShown flag and the AnimatedVisibility that holds
 * its section. Because a single MutableState holds the selection, at most one section can be open
 * at a time. The caller creates all state holders and AppPrefs, and this class only reads them or
 * passes them on to handlers and sections.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.enums.SettingsActiveCard
import dev.garroren.florisboard.app.AppPrefs
import dev.garroren.florisboard.ime.onehanded.OneHandedMode

/**
 * Card content of the main settings screen: the language entry, the expandable
 * sound, vibration, layout and suggestion cards, and the clipboard and glide toggles.
 */
class MainSettingsCards(
    private val isVoiceKeyboardSelected: State<Boolean>,
    private val navController: NavHostController,
    private val showEnableDialog: MutableState<Boolean>,

    private val activeCard: MutableState<SettingsActiveCard>,
    private val audioEnabled: MutableState<Boolean>,
    private val prefs: AppPrefs,
    private val audioVolume: MutableIntState,

    private val hapticEnabled: MutableState<Boolean>,
    private val hapticVibrationStrength: MutableIntState,

    private val enabledSmartBar: MutableState<Boolean>,
    private val selectedModeLive: State<OneHandedMode>,
    private val keyboardHeight: MutableIntState,
    private val keySpacingVertical: MutableFloatState,
    private val keySpacingHorizontal: MutableFloatState,

    private val enabledSuggestions: MutableState<Boolean>,

    private val clipboardHistory: MutableState<Boolean>,
    private val enabledGlide: MutableState<Boolean>
) {


    /**
     * Called like a function, for example MainSettingsCards(...)(scope). It reads activeCard.value
     * in several places, so any change to that state recomposes all the headers and visibility
     * blocks together.
     */
    @Composable
    operator fun invoke(columnScope: ColumnScope) {


        // Children are aligned to the end edge, and the whole list gets 8dp of vertical padding.
        Column (
            modifier = Modifier.padding(vertical = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End
        ){

                // Its row is always shown (isRowShown and show are both true). Clicks go to
                // VoiceKeyboardToggleAction, which receives the nav controller, the
                // keyboard-selection state and the enable-dialog flag.
                SettingsItemCardAll(
                    cardIcon = R.drawable.keyboard_card,
                    rowTitle = R.string.keyboard_langs,
                    isRowShown = true,
                    tag = "keyboard_langs",
                    show = true,
                    onClick = VoiceKeyboardToggleAction(
                        navController = navController,
                        isVoiceKeyboardSelected = isVoiceKeyboardSelected,
                        showEnableDialog = showEnableDialog
                    )
                )


                // True only while activeCard holds CARD1. If activeCard holds CARD2, this is
                // false, so the sound header is drawn collapsed and its section below is hidden.
                val expandedSound = activeCard.value == SettingsActiveCard.CARD1
                // Clicks are handled by ActiveCardToggle, which is given only activeCard.
                SettingsItemCardAll(
                    cardIcon = R.drawable.sound_card,
                    rowTitle = R.string.sound,
                    isRowShown = expandedSound,
                    tag = "sound_card",
                    onClick = ActiveCardToggle(
                        activeCard = activeCard ,
                    )
                )
                // Repeats the CARD1 comparison instead of reusing expandedSound. Both read the
                // same state in the same composition, so they always agree. The section object is
                // built and then invoked with the AnimatedVisibility scope as this.
                AnimatedVisibility(visible = activeCard.value == SettingsActiveCard.CARD1) {
                    AudioSettingsSection(
                        audioEnabled = audioEnabled ,
                        prefs = prefs ,
                        audioVolume = audioVolume
                    )(this)
                }


                val expandedVibration = activeCard.value == SettingsActiveCard.CARD2
                // Same pattern as the sound card, but keyed to CARD2, and its click handler is
                // ToggleCard2Action.
                SettingsItemCardAll(
                    cardIcon = R.drawable.vibration_card,
                    rowTitle = R.string.vibration,
                    isRowShown = expandedVibration,
                    tag = "vibration_card",
                    onClick = ToggleCard2Action(
                        activeCard = activeCard ,
                    )
                )
                // Shows the haptic section only while CARD2 is active, and passes it the
                // AnimatedVisibility scope the same way as the audio section.
                AnimatedVisibility(visible = activeCard.value == SettingsActiveCard.CARD2) {
                  HapticSettingsSection(
                      hapticEnabled = hapticEnabled ,
                      prefs = prefs ,
                      hapticVibrationStrength = hapticVibrationStrength
                  )(this)
                }


                val expandedLayouts = activeCard.value == SettingsActiveCard.CARD3
                // Unlike the sound and vibration handlers, VoiceKeyboardClickAction also receives
                // the keyboard-selection state and the enable-dialog flag along with activeCard.
                SettingsItemCardAll(
                    cardIcon = R.drawable.layout_card,
                    rowTitle = R.string.layouts,
                    isRowShown = expandedLayouts,
                    tag = "layouts_card",
                    onClick = VoiceKeyboardClickAction(
                        isVoiceKeyboardSelected = isVoiceKeyboardSelected,
                        showEnableDialog = showEnableDialog,
                        activeCard = activeCard,
                    )
                )
                AnimatedVisibility(visible = activeCard.value == SettingsActiveCard.CARD3) {
                   // with makes the new SettingsContent the receiver, so Content() resolves
                   // against it. It receives the smart bar, one-handed mode, height and
                   // key-spacing states.
                   with(SettingsContent(
                       enabledSmartBar = enabledSmartBar ,
                       prefs = prefs ,
                       selectedModeLive = selectedModeLive ,
                       keyboardHeight = keyboardHeight ,
                       keySpacingVertical = keySpacingVertical ,
                       keySpacingHorizontal = keySpacingHorizontal
                   )) { Content() }
                }


                val expandedSuggestion = activeCard.value == SettingsActiveCard.CARD4
                // The click calls toggleCard directly with CARD4 instead of going through a
                // separate action class.
                SettingsItemCardAll(
                    cardIcon = R.drawable.suggestion_card,
                    rowTitle = R.string.suggestion_bar,
                    isRowShown = expandedSuggestion,
                    tag = "suggestion_card",
                    onClick = {  toggleCard(activeCard, SettingsActiveCard.CARD4) }
                )
                AnimatedVisibility(visible = activeCard.value == SettingsActiveCard.CARD4) {
                    // The suggestion options fill the width, are inset 16dp horizontally and are
                    // aligned to the start edge, unlike the end-aligned outer column.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {

                    // The handler updates the Compose state first, so the checkbox redraws, and
                    // then writes the same boolean to prefs.suggestion.enabled.
                    SettingsSubItemCheckRow(
                        title = R.string.predictions,
                            checked = enabledSuggestions.value,
                            onCheckChanged = {
                                enabledSuggestions.value = it
                                prefs.suggestion.enabled.set(it)
                            }
                        )

                    }
                }

                // This switch and the glide switch sit outside any AnimatedVisibility, so they
                // stay visible whatever activeCard holds. Its checked value comes from
                // clipboardHistory, and changes go to ClipboardHistoryToggle, which receives prefs
                // and that state.
                SettingsCheckedButton(
                    title = R.string.clipboard_history,
                    icon = R.drawable.clipboard_card,
                    checked = clipboardHistory.value,
                    onCheckChanged = ClipboardHistoryToggle(
                        prefs = prefs,
                        clipboardHistory = clipboardHistory
                    )
                )

                // Follows the clipboard switch: checked reflects enabledGlide.value, and changes
                // are handed to GlideToggle with prefs and the same state.
                SettingsCheckedButton(
                    title = R.string.glide_typing,
                    icon = R.drawable.glide,
                    checked = enabledGlide.value,
                    onCheckChanged = GlideToggle(
                        prefs = prefs,
                        enabledGlide = enabledGlide
                    )
                )

        }

    }
}
