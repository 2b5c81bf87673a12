/*
 * A private composable draws a horizontal slider with a short text label of its current value on
 * the right, inside a ConstraintLayout. The thumb position lives in local state that is seeded
 * from initialVal. Each drag updates that state and passes the new value to onValueChange. When
 * isEnable is false, the track, thumb and label switch to the inactive color.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.lantavel.voice.typing.keyboard.theme.inactiveTrackColor as InactiveTrackColor
import com.lantavel.voice.typing.keyboard.theme.primaryColor as PrimaryColor
import com.lantavel.voice.typing.keyboard.theme.secondaryTextColor as SecondaryTextColor
import com.lantavel.voice.typing.keyboard.theme.robotoMedium as RobotoMedium

/**
 * The steps parameter sets how many discrete values lie between the two endpoints. With a 0f..100f
 * range and 50 steps there are 52 stops, spaced 100/51 apart.
 */
@Composable
private fun SettingsSubItemSlider(
    modifier: Modifier,
    isEnable: Boolean = true,
    additional: String = "",
    onValueChange: (Float) -> Unit,
    valueRange: ClosedFloatingPointRange<Float>,
    initialVal: Float = 0f,
    steps: Int = 50
) {
    // remember has no key, so initialVal only seeds this state on the first composition.
    var sliderPosition by remember { mutableFloatStateOf(initialVal) }

    // Any value other than -1f overwrites the position on every recomposition, so the caller must
    // pass back the dragged value or the thumb snaps to initialVal. Passing -1f lets local drags
    // stand.
    if (initialVal != -1f) {
        sliderPosition = initialVal
    }

    ConstraintLayout(modifier) {

        val (slider, value) = createRefs()
        // Linking both top and bottom to the parent centres the slider vertically, and it takes
        // 85% of the width.
        Slider(
            value = sliderPosition,
            onValueChange = { sliderValue ->
                sliderPosition = sliderValue
                onValueChange(sliderValue)
            },
            modifier = Modifier
                .fillMaxWidth(.85f)
                .constrainAs(slider) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
            enabled = isEnable,
            valueRange = valueRange,
            steps = steps,
            colors = SliderDefaults.colors(
                thumbColor = PrimaryColor,
                activeTrackColor = PrimaryColor,
                inactiveTrackColor = InactiveTrackColor,
                activeTickColor = Color.Transparent,
                inactiveTickColor = Color.Transparent,
                disabledActiveTrackColor = InactiveTrackColor,
                disabledThumbColor = InactiveTrackColor,
                disabledActiveTickColor = InactiveTrackColor,
                disabledInactiveTickColor = InactiveTrackColor,
                disabledInactiveTrackColor = InactiveTrackColor
            )
        )

        // toInt truncates, so 12.9 shows as "12" followed by additional. The fixed 35dp width and
        // single line keep the label from pushing into the slider.
        Text(
            modifier = Modifier
                .padding(start = 5.dp)
                .constrainAs(value) {
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
                .width(35.dp),
            text = "${sliderPosition.toInt()}$additional",
            color = if (isEnable) SecondaryTextColor else InactiveTrackColor,
            fontSize = 12.sp,
            fontFamily = RobotoMedium,
            maxLines = 1
        )
    }
}
