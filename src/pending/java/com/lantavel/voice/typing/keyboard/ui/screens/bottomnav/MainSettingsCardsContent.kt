/*
 * Builds the body of the main settings screen as one column of cards. Tapping a header runs the
 * toggle object it was given, and any change that object makes to activeCard recomposes the
 * column. That recomposition decides again which header draws as expanded and which
 * AnimatedVisibility panel is shown. The state holders passed to the constructor are only read
 * here and handed on to the toggle, panel and switch objects, so writing through them belongs to
 * those objects and to the suggestion checkbox below.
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.enums.SettingsActiveCard
import dev.garroren.florisboard.app.AppPrefs
import dev.garroren.florisboard.ime.onehanded.OneHandedMode

/**
 * Passed where ColumnScope composable content is expected. Each card header and its
 * AnimatedVisibility read the same activeCard value, so at most one of CARD1 to CARD4 is open at a
 * time.
 */
class MainSettingsCardsContent(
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
) : @Composable ((ColumnScope) -> Unit) {
    /**
     * The scope argument is never used. All children go into a new inner Column, so its padding
     * and alignment apply, not the caller's. Reading activeCard.value and the other .value fields
     * during this call subscribes the composition to them, so a change to any of them reruns this
     * body.
     */
    @Composable
    override fun invoke(scope: ColumnScope) {
        // Alignment.End pushes any child narrower than the column to the right edge. The
        // suggestion panel further down overrides this with its own Start-aligned, full-width
        // Column.
        Column(
            modifier = Modifier.padding(vertical = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End
        ) {
            // This card is always drawn expanded and never reads activeCard; tapping it only runs
            // KeyboardLangsAction.
            SettingsItemCardAll(
                iconRes = R.drawable.keyboards,
                labelRes = R.string.settings__keyboard,
                isExpanded = true,
                cardKey = "keyboard_langs",
                useExpandableIcon = true,
                onToggle = KeyboardLangsAction(
                    navController,
                    isVoiceKeyboardSelected,
                    showEnableDialog
                )
            )

            // Remembered without keys, so the toggle keeps the activeCard state it got on first
            // composition.
            SettingsItemCardAll(
                R.drawable.sound,
                R.string.pref__sound_popup__title,
                activeCard.value == SettingsActiveCard.CARD1,
                "sound_card",
                onToggle = remember { SoundCardToggle(activeCard) }
            )

            // Must match the header's expanded condition above, or the header and its panel fall
            // out of step.
            AnimatedVisibility(
                visible = activeCard.value == SettingsActiveCard.CARD1,
                content = SoundSettingsContent(
                    audioEnabled,
                    prefs,
                    audioVolume
                )
            )


            // This header shares the single activeCard holder with the other card headers.
            // Whatever VibrationCardToggle writes there decides which of the four panels below is
            // open, and this header reads as expanded only while the holder equals CARD2.
            SettingsItemCardAll(
                R.drawable.vibration,
                R.string.prefs__hapticFeedback_title,
                activeCard.value == SettingsActiveCard.CARD2,
                "vibration_card",
                onToggle = remember { VibrationCardToggle(activeCard) }
            )

            // VibrationSettingsContent is not remembered, so a new content object is built on each
            // recomposition. It holds the same three state holders each time, so the values it
            // shows come from those holders, not from the object.
            AnimatedVisibility(
                visible = activeCard.value == SettingsActiveCard.CARD2,
                content = VibrationSettingsContent(
                    hapticEnabled,
                    prefs,
                    hapticVibrationStrength
                )
            )

            // This header reads as expanded only for CARD3. Its toggle also receives
            // isVoiceKeyboardSelected and showEnableDialog, so unlike the sound and vibration
            // toggles it gets more than activeCard.
            SettingsItemCardAll(
                R.drawable.layouts,
                R.string.location_layout,
                activeCard.value == SettingsActiveCard.CARD3,
                "layouts_card",
                onToggle = remember(isVoiceKeyboardSelected) {
                    // The remember key is the State object itself, not its Boolean value. Flipping
                    // the value keeps the same action; only a new State instance passed to a new
                    // MainSettingsCardsContent rebuilds it. The action holds the State, so it can
                    // read the current value each time it runs.
                    LayoutsCardAction(
                        isVoiceKeyboardSelected,
                        showEnableDialog,
                        activeCard
                    )
                }
            )


            // Six holders are handed to the layout panel. Only selectedModeLive is a read-only
            // State, so the panel can show the one-handed mode but gets no holder through which to
            // change it.
            AnimatedVisibility(
                visible = activeCard.value == SettingsActiveCard.CARD3,
                content = LayoutSettingsContent(
                    enabledSmartBar,
                    prefs,
                    selectedModeLive,
                    keyboardHeight,
                    keySpacingVertical,
                    keySpacingHorizontal
                )
            )

            // Unlike the other card toggles, this lambda isn't remembered, so a new one is made on
            // every recomposition.
            SettingsItemCardAll(
                R.drawable.lightbulb_on,
                R.string.prefs__suggestion__title,
                activeCard.value == SettingsActiveCard.CARD4,
                "suggestion_card",
                onToggle = { toggleCard(activeCard, SettingsActiveCard.CARD4) }
            )

            // This panel's content is an inline lambda, not a separate content class. It fills the
            // full width with a 16 dp horizontal inset and aligns its rows to the start, unlike
            // the outer column.
            AnimatedVisibility(
                visible = activeCard.value == SettingsActiveCard.CARD4,
                content = {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Sets the local state first so the checkbox redraws at once, then writes
                        // the same value to prefs.suggestion.enabled so the two stay equal.
                        SettingsSubItemCheckRow(
                            labelRes = R.string.pref__suggestion__show_suggestions__title,
                            checked = enabledSuggestions.value,
                            onCheckedChange = { checked ->
                                enabledSuggestions.value = checked
                                prefs.suggestion.enabled.set(checked)
                            }
                        )
                    }
                }
            )

            // Plain switches outside the card group: they always show, whatever activeCard holds.
            SettingsCheckedButton(
                R.string.enabled_clipboard_history,
                R.drawable.content_paste,
                clipboardHistory.value,
                onCheckedChange = ClipboardHistoryToggle(prefs, clipboardHistory)
            )

            // The switch shows enabledGlide.value as its checked state. A new EnabledGlideToggle
            // is built on each recomposition, holding both prefs and the same enabledGlide holder.
            SettingsCheckedButton(
                R.string.prefs__typing__enable_gliding,
                R.drawable.gesture,
                enabledGlide.value,
                onCheckedChange = EnabledGlideToggle(prefs, enabledGlide)
            )
        }
    }
}
