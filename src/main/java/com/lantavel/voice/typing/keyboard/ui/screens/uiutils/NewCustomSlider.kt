/*
 * Builds two slider rows for settings screens, each showing a title, a Material3 Slider and a
 * numeric label, all drawn in the inactive colour when disabled. Each composable keeps its own
 * float state for the thumb. A drag first writes the new value into that state and then forwards
 * it to the caller's onValueChange, and the label reads the same state. NewCustomSlider arranges
 * its pieces with constraints and shows a truncated integer. SliderForFloats uses a Row with a
 * weighted slider and can show small fractions scaled by 100.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.lantavel.voice.typing.keyboard.theme.inactiveTrackColor
import com.lantavel.voice.typing.keyboard.theme.primaryColor
import com.lantavel.voice.typing.keyboard.theme.robotoMedium

@Composable
fun NewCustomSlider(
    title: String,
    initialValue: Float,
    onValueChange: (Float) -> Unit,
    steps: Int,
    valueRange: ClosedFloatingPointRange<Float>,
    isEnable: Boolean
) {
    // Remembered without a key, so the state is seeded from initialValue only once; the
    // LaunchedEffect below handles later changes.
    var sliderPosition by remember { mutableFloatStateOf(initialValue) }


    // Runs after composition whenever initialValue changes, so one frame can still show the old
    // position before the thumb jumps to the caller's new value.
    LaunchedEffect(key1 = initialValue) {
        sliderPosition = initialValue
    }

    ConstraintLayout(modifier = Modifier
        .background(Color.Transparent)
        .fillMaxWidth()) {
        val (textTitle, slider, value) = createRefs()

        Text(
            text = title,
            modifier = Modifier.constrainAs(textTitle) {
                // Linking both top and bottom to the parent centres the title vertically; the
                // slider and label below do the same.
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                bottom.linkTo(parent.bottom)
            },
            fontFamily = robotoMedium,
            fontSize = 14.sp,
            color = if (isEnable) Color.Black else inactiveTrackColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        // Ticks are transparent while enabled but take the inactive colour when disabled, so step
        // marks only appear on a disabled slider.
        val mSliderColors = SliderDefaults.colors(
            thumbColor = primaryColor,
            activeTrackColor = primaryColor,
            activeTickColor = Color.Transparent,
            inactiveTickColor = Color.Transparent,
            disabledInactiveTickColor = inactiveTrackColor,
            disabledInactiveTrackColor = inactiveTrackColor,
            inactiveTrackColor = inactiveTrackColor,
            disabledActiveTrackColor = inactiveTrackColor,
            disabledActiveTickColor = inactiveTrackColor,
            disabledThumbColor = inactiveTrackColor,
        )


        // The local state is updated before the callback, so the thumb moves even if the caller
        // never passes the value back in.
        Slider(
            value = sliderPosition,
            onValueChange = {
                sliderPosition = it
                onValueChange(it)
            },
            enabled = isEnable,
            valueRange = valueRange,
            modifier = Modifier
                .fillMaxWidth(0.7f)
                .constrainAs(slider) {
                    // The slider sits between the title's end and the label's start, and
                    // fillMaxWidth(0.7f) sizes it to 70% of the row.
                    start.linkTo(textTitle.end)
                    end.linkTo(value.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
            colors = mSliderColors,
            steps = steps
        )

        // toInt truncates toward zero, so a position of 3.7 shows "3" and -2.9 shows "-2"; the
        // label is fixed at 20.dp wide.
        Text(
            text = sliderPosition.toInt().toString(),
            fontFamily = robotoMedium,
            fontSize = 12.sp,
            maxLines = 1,
            color = if (isEnable) Color.Black else inactiveTrackColor,
            modifier = Modifier
                .padding(start = 5.dp)
                .constrainAs(value) {
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
                .width(20.dp)
        )
    }
}


@Composable
fun SliderForFloats(
    title: String,
    initialValue: Float,
    onValueChange: (Float) -> Unit,
    steps: Int,
    valueRange: ClosedFloatingPointRange<Float>,
    isEnable: Boolean
) {
    // The position is seeded from initialValue and seeded again whenever initialValue changes, so
    // the thumb follows the caller's value while this stays in composition.
    var sliderPosition by remember(initialValue) { mutableFloatStateOf(initialValue) }

    // The title and the label take their own widths, and the slider's weight(1f) fills whatever is
    // left between them.
    Row(
        modifier = Modifier
            .background(Color.Transparent)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            modifier = Modifier.padding(end = 8.dp),
            fontFamily = robotoMedium,
            fontSize = 14.sp,
            color = if (isEnable) Color.Black else inactiveTrackColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        val mSliderColors = SliderDefaults.colors(
            thumbColor = primaryColor,
            activeTrackColor = primaryColor,
            activeTickColor = Color.Transparent,
            inactiveTickColor = Color.Transparent,
            disabledInactiveTickColor = inactiveTrackColor,
            disabledInactiveTrackColor = inactiveTrackColor,
            inactiveTrackColor = inactiveTrackColor,
            disabledActiveTrackColor = inactiveTrackColor,
            disabledActiveTickColor = inactiveTrackColor,
            disabledThumbColor = inactiveTrackColor,
        )

        Slider(
            value = sliderPosition,
            onValueChange = {
                sliderPosition = it
                onValueChange(it)
            },
            enabled = isEnable,
            valueRange = valueRange,
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 8.dp),
            colors = mSliderColors,
            steps = steps
        )

        // For example, 0.45 shows "45", -0.5 shows "-50" and 1.0 shows "100", while 2.5 falls
        // through to the plain branch and shows "2".
        Text(
            // Fractional values in [0.1, 1] (or their negatives) are shown as percentages
            text = if (sliderPosition in 0.1..1.0 || (sliderPosition <= -0.1 && sliderPosition >= -1.0)) {
                (sliderPosition * 100).toInt().toString()
            } else {
                // This branch also covers values between -0.1 and 0.1, so 0.05 shows "0" rather
                // than "5".
                sliderPosition.toInt().toString()
            },
            fontFamily = robotoMedium,
            fontSize = 12.sp,
            color = if (isEnable) Color.Black else inactiveTrackColor,
            maxLines = 1,
            modifier = Modifier.width(28.dp)
        )
    }
}
