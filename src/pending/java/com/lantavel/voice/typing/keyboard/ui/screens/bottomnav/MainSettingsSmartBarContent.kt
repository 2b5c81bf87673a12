/*
 * Renders a keyboard settings panel with a smart bar toggle, three radio buttons for the
 * one-handed mode, and sliders for keyboard height and for vertical and horizontal key spacing.
 * The caller passes in Compose state holders, and the widgets read their current values from them.
 * Each slider callback does three things in order: it writes the new value into its state holder
 * so the slider recomposes, stores it in the matching AppPrefs keyboard preference, and calls
 * FlorisImeService.showUi(). The toggle and radio buttons hand their clicks to handlers built from
 * prefs, and this code never writes selectedModeLive itself.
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
import com.lantavel.voice.typing.keyboard.ads.addHeightSpacer
import com.lantavel.voice.typing.keyboard.theme.horizontalDividerColor
import com.lantavel.voice.typing.keyboard.theme.primaryColor
import com.lantavel.voice.typing.keyboard.theme.robotoMedium
import com.lantavel.voice.typing.keyboard.theme.textPlaceholderColor

import dev.garroren.florisboard.FlorisImeService
import dev.garroren.florisboard.app.AppPrefs
import dev.garroren.florisboard.ime.onehanded.OneHandedMode

/**
 * The caller owns all state holders and has to seed them from prefs. This composable writes
 * keyboardHeight and the two spacing states only from inside the slider callbacks.
 */
@Composable
fun AnimatedVisibilityScope.MainSettingsSmartBarContent(
    enabledSmartBar: MutableState<Boolean>,
    prefs: AppPrefs,
    selectedModeLive: State<OneHandedMode>,
    keyboardHeight: MutableIntState,
    keySpacingVertical: MutableFloatState,
    keySpacingHorizontal: MutableFloatState
){
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
    ) {
        // The checked flag is read from enabledSmartBar.value, so this row recomposes when that
        // state changes. The handler from SmartBarToggle gets both prefs and the same state
        // holder.
        SettingsSubItemCheckRow(
            title = R.string.use_smartbar,
            checkedState = enabledSmartBar.value,
            onCheckChanged = SmartBarToggle(prefs, enabledSmartBar)
        )

        Text(
            text = stringResource(id = R.string.config_one_handed_mode),
            color = textPlaceholderColor,
            fontSize = 12.sp,
            fontFamily = robotoMedium,
            overflow = TextOverflow.Clip,
            maxLines = 1,
        )

        // The outer row takes 90% of the available width, and each of the three option rows has
        // weight 1f, so each gets an equal third. With 300dp available, the row is 270dp and each
        // option is 90dp.
        Row(
            modifier = Modifier.fillMaxWidth(0.9f),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Selection comes from comparing selectedModeLive against OFF, START and END, so
                // at most one button shows as selected. A mode value other than these three leaves
                // no button selected.
                RadioButton(
                    selected = selectedModeLive.value == OneHandedMode.OFF,
                    onClick = OneHandedOffSelect(prefs),
                    colors = RadioButtonDefaults.colors(
                        selectedColor = primaryColor,
                        unselectedColor = textPlaceholderColor
                    )
                )
                Text(
                    stringResource(id = R.string.one_handed__off),
                    color = textPlaceholderColor,
                    fontSize = 12.sp,
                    fontFamily = robotoMedium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                RadioButton(
                    selected = selectedModeLive.value == OneHandedMode.START,
                    onClick = OneHandedStartSelect(prefs),
                    colors = RadioButtonDefaults.colors(
                        selectedColor = primaryColor,
                        unselectedColor = textPlaceholderColor
                    )
                )
                Text(
                    stringResource(id = R.string.one_handed__start),
                    color = textPlaceholderColor,
                    fontSize = 12.sp,
                    fontFamily = robotoMedium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                RadioButton(
                    selected = selectedModeLive.value == OneHandedMode.END,
                    onClick = OneHandedEndSelect(prefs),
                    colors = RadioButtonDefaults.colors(
                        selectedColor = primaryColor,
                        unselectedColor = textPlaceholderColor
                    )
                )
                Text(
                    stringResource(id = R.string.one_handed__end),
                    color = textPlaceholderColor,
                    fontSize = 12.sp,
                    fontFamily = robotoMedium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
        // This spacer, divider and 12-unit spacer sequence separates sections, and the same
        // sequence appears again before the spacing sliders.
        Spacer(modifier = Modifier.height(8.dp))
        HorizontalDivider(
            color = horizontalDividerColor,
        )
        addHeightSpacer(12F, Modifier)
        // The arguments are positional: label, current value, change callback, 10, range
        // 50f..100f, true, and a "%" suffix. The stored height is an Int, so it is widened to
        // Float for the slider. The callback truncates with toInt(), so 73.6 becomes 73 in both
        // the state and the preference.
        SettingsSubItemSlider(
            stringResource(R.string.keyboard_height_label),
            keyboardHeight.intValue.toFloat(),
            { keyboardHeight.intValue = it.toInt()
                // Only the portrait height factor is written here, even though the slider shows a
                // single height value.
                prefs.keyboard.heightFactorPortrait.set(it.toInt())
                // showUi() runs after the preference is set, so it runs with the new value already
                // stored.
                FlorisImeService.showUi()
            }, 10, 50f..100f, true, suffixText = "%"
            )

        Spacer(modifier = Modifier.height(8.dp))
        HorizontalDivider(
            color = horizontalDividerColor,
        )
        addHeightSpacer(12F, Modifier)

        // This header labels the two spacing sliders below it, which share the same range 2f..10f
        // and the same step argument of 10.
        Text(
            text = stringResource(id = R.string.space_between_key),
            color = textPlaceholderColor,
            fontSize = 12.sp,
            fontFamily = robotoMedium,
            overflow = TextOverflow.Clip,
            maxLines = 1,
        )
        // Unlike the height slider, the spacing value is kept as a Float and stored without
        // rounding. The suffix here is "0%" rather than "%".
        SettingsSubItemSlider(
            stringResource(id = R.string.vertical),
            keySpacingVertical.floatValue,
            { keySpacingVertical.floatValue = it
                prefs.keyboard.keySpacingVertical.set(it)
                FlorisImeService.showUi()
            }, 10, 2f..10f, true,
            suffixText = "0%"
        )
        // This slider mirrors the vertical one, except that it updates keySpacingHorizontal in
        // both the state holder and the preferences.
        SettingsSubItemSlider(
            stringResource(id = R.string.horizontal),
            keySpacingHorizontal.floatValue,
            {
                keySpacingHorizontal.floatValue = it
                prefs.keyboard.keySpacingHorizontal.set(it)
                FlorisImeService.showUi()
            }, 10, 2f..10f, true,
            suffixText = "0%"
        )
    }
}
