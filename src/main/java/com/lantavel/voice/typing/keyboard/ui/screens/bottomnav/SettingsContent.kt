/*
 * Builds a keyboard settings panel in Compose with a smart-bar checkbox, a three-way one-handed
 * mode choice, a height slider and two key-spacing sliders. The constructor takes AppPrefs and the
 * live Compose states that the controls display. It hands both to small handler classes
 * (SmartBarEnabledChange, the OneHanded*Action classes, KeyboardHeightChange,
 * VerticalSpacingChange and HorizontalSpacingChange), which write new values back. The controls
 * read their values from those states during composition, so when a handler assigns a state, the
 * panel recomposes with the new value. The one-handed mode comes in as a read-only State, so its
 * radio buttons change only when that State's source changes.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.theme.horizontalDividerColor
import com.lantavel.voice.typing.keyboard.theme.primaryColor
import com.lantavel.voice.typing.keyboard.theme.robotoMedium
import com.lantavel.voice.typing.keyboard.theme.textPlaceholderColor
import dev.garroren.florisboard.app.AppPrefs
import dev.garroren.florisboard.ime.onehanded.OneHandedMode

/**
 * Holds no state of its own. The caller owns the mutable states, and the handlers created below
 * write to them, so the caller sees each change.
 */
class SettingsContent(
    private val enabledSmartBar: MutableState<Boolean>,
    private val prefs: AppPrefs,
    private val selectedModeLive: State<OneHandedMode>,
    private val keyboardHeight: MutableIntState,
    private val keySpacingVertical: MutableFloatState,
    private val keySpacingHorizontal: MutableFloatState,
) {
    /**
     * Declared as an AnimatedVisibilityScope extension, so it can only be called where such a
     * scope is the receiver, such as an AnimatedVisibility content lambda. The body itself never
     * uses the scope.
     */
    @Composable
    fun AnimatedVisibilityScope.Content() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The checked value is read from enabledSmartBar, and the handler is given prefs
            // together with that same state object.
            SettingsSubItemCheckRow(
                title = R.string.settings__ui__show_emoji_smartbar__label,
                checked = enabledSmartBar.value,
                onCheckChanged = SmartBarEnabledChange(prefs, enabledSmartBar)
            )

            Text(
                text = stringResource(R.string.settings__one_handed__mode),
                color = textPlaceholderColor,
                fontSize = 12.sp,
                fontFamily = robotoMedium,
                maxLines = 1,
            )

            // Three equal cells. Each inner Row has weight 1f inside a row filling 90% of the
            // column, so on a 328dp-wide column each cell gets about 98dp (328 × 0.9 / 3).
            Row(
                modifier = Modifier.fillMaxWidth(0.9f),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Row(
                    modifier = Modifier
                        .weight(1f),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // Each button's selection comes from comparing selectedModeLive with one
                    // OneHandedMode value, so at most one of OFF, START and END shows as selected.
                    // Clicking only calls the action with prefs, and the dot moves once
                    // selectedModeLive reports the new mode.
                    RadioButton(
                        selected = selectedModeLive.value == OneHandedMode.OFF,
                        onClick = OneHandedOffAction(prefs),
                        colors = RadioButtonDefaults.colors(
                            selectedColor = primaryColor,
                            unselectedColor = textPlaceholderColor
                        )
                    )
                    // A single line with an ellipsis keeps long labels inside the narrow cell, so
                    // they don't wrap and make the row taller.
                    Text(
                        text = stringResource(R.string.settings__one_handed__mode_off),
                        color = textPlaceholderColor,
                        fontSize = 12.sp,
                        fontFamily = robotoMedium,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }

                Row(
                    modifier = Modifier
                        .weight(1f),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    RadioButton(
                        selected = selectedModeLive.value == OneHandedMode.START,
                        onClick = OneHandedStartAction(prefs),
                        colors = RadioButtonDefaults.colors(
                            selectedColor = primaryColor,
                            unselectedColor = textPlaceholderColor
                        )
                    )
                    Text(
                        text = stringResource(R.string.settings__one_handed__mode_start),
                        color = textPlaceholderColor,
                        fontSize = 12.sp,
                        fontFamily = robotoMedium,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }

                Row(
                    modifier = Modifier
                        .weight(1f),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    RadioButton(
                        selected = selectedModeLive.value == OneHandedMode.END,
                        onClick = OneHandedEndAction(prefs),
                        colors = RadioButtonDefaults.colors(
                            selectedColor = primaryColor,
                            unselectedColor = textPlaceholderColor
                        )
                    )
                    Text(
                        text = stringResource(R.string.settings__one_handed__mode_end),
                        color = textPlaceholderColor,
                        fontSize = 12.sp,
                        fontFamily = robotoMedium,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
            }

            // An 8dp spacer, a divider and a 12dp spacer separate the sections. The same pattern
            // repeats before the spacing block.
            Spacer(modifier = Modifier.height(8.dp))
            HorizontalDivider(
                color = horizontalDividerColor
            )

            Spacer(modifier = Modifier.height(12.dp))

            // The slider value is the Int state converted to Float. KeyboardHeightChange truncates
            // the chosen Float back to Int before storing it, so 75.8 is saved as 75. The range is
            // 50 to 100.
            SettingsSubItemSlider(
                stringResource(R.string.settings__keyboard__height_landscape__label),
                keyboardHeight.intValue.toFloat(),
                KeyboardHeightChange(prefs, keyboardHeight),
                10,
                50f..100f,
                true,
                "%"
            )

            Spacer(modifier = Modifier.height(8.dp))
            HorizontalDivider(
                color = horizontalDividerColor
            )

            Spacer(modifier = Modifier.height(12.dp))

            // Heading for the two spacing sliders below. They share the 2 to 10 range, and each
            // writes through its own handler to a separate pref.
            Text(
                text = stringResource(R.string.settings__one_handed__spacing),
                color = textPlaceholderColor,
                fontSize = 12.sp,
                fontFamily = robotoMedium,
                maxLines = 1,
            )

            // Passes the Float state directly, so fractional values reach the pref unchanged,
            // unlike the height slider.
            SettingsSubItemSlider(
                stringResource(R.string.settings__one_handed__vertical_spacing),
                keySpacingVertical.floatValue,
                VerticalSpacingChange(prefs, keySpacingVertical),
                10,
                2f..10f,
                true,
                "0%"
            )

            SettingsSubItemSlider(
                stringResource(R.string.settings__one_handed__horizontal_spacing),
                keySpacingHorizontal.floatValue,
                HorizontalSpacingChange(prefs, keySpacingHorizontal),
                10,
                2f..10f,
                true,
                "0%"
            )
        }
    }
}
