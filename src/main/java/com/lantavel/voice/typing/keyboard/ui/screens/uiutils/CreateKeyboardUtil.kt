/*
 * Compose pieces for a keyboard customization screen: a card of sliders for keyboard background
 * opacity and blur, a horizontal row of solid key-color swatches led by a button that opens a
 * color picker, and a header row with a title and an expand/collapse arrow. The sliders read their
 * start values from AppPrefs and write each change straight back. ColorsRow keeps only the
 * picker's visibility itself and hands every choice to its caller through callbacks: a swatch id,
 * a picked color code or a visibility flag. The caller decides whether those color choices are
 * stored.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import analytics.Analytics
import android.os.Build
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.theme.homeScreenTitleColor
import com.lantavel.voice.typing.keyboard.theme.lightPrimary
import com.lantavel.voice.typing.keyboard.theme.primaryColor
import com.lantavel.voice.typing.keyboard.theme.robotoMedium
import dev.garroren.florisboard.app.AppPrefs
import dev.garroren.florisboard.neweditings.editingdata.keyboardKeysSolid

@Composable
fun BackgroundSliders(prefs: AppPrefs) {
    // Both values are read from prefs once, on first composition; remember has no key, so a pref
    // changed elsewhere is not reloaded while this composable stays on screen.
    var backgroundOpacity by remember { mutableFloatStateOf(prefs.keyboard.keyboardBackgroundOpacity.get()) }
    var backgroundBlurPos by remember { mutableFloatStateOf(prefs.keyboard.keyboardBackgroundBlur.get()) }
    // The card's height cap follows what it holds: 70dp below API 33, where only the opacity
    // slider shows, and 125dp from API 33 up, where the blur slider is added under it.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(
                max = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) 70.dp else 125.dp
            ),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.elevatedCardElevation()
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
                .padding(16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Each change updates the local state, which redraws the slider, and writes the pref
            // at once, so no save step is needed. steps = 0 makes the slider continuous over -1 to
            // 1.
            SliderForFloats(
                title = stringResource(R.string.opacity),
                initialValue = backgroundOpacity,
                onValueChange = {
                    backgroundOpacity = it
                    prefs.keyboard.keyboardBackgroundOpacity.set(it)
                },
                steps = 0,
                valueRange = -1f..1f,
                isEnable = true
            )

            // Below API 33 the blur slider is not composed, so the stored blur value is neither
            // shown nor changed there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                NewCustomSlider(
                    title = stringResource(R.string.blur),
                    initialValue = backgroundBlurPos,
                    onValueChange = {
                        backgroundBlurPos = it
                        prefs.keyboard.keyboardBackgroundBlur.set(it)
                    },
                    steps = 0,
                    valueRange = 0f..10f,
                    isEnable = true
                )
            }
        }
    }
}


/**
 * selectedColor is matched against swatch ids to draw the selection border; fontColorId receives a
 * tapped swatch's id, fontColorCode receives what the picker reports, and colorPickerShown is told
 * each time the picker opens or closes.
 */
@Composable
fun ColorsRow(
    selectedColor: Int,
    fontColorId: (Int) -> Unit,
    fontColorCode: (String) -> Unit,
    colorPickerShown: (Boolean) -> Unit
) {
    var isColorPickerShown by remember { mutableStateOf(false) }
    // Keyed on the flag, the effect runs on first composition and again on each change, so the
    // caller first receives false, then true on open and false on dismiss.
    LaunchedEffect(isColorPickerShown) {
        colorPickerShown.invoke(isColorPickerShown)
    }

    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // The picker button is always the first item, so swatch items begin after it.
        item {
            // Opens the color picker
            Card(
                modifier = Modifier
                    .height(50.dp)
                    .width(35.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = {
                            Analytics.logger.logEvent("clr_picker_clicked")
                            Analytics.logger.trackEvent("clr_picker_clicked")
                            isColorPickerShown = true
                        },
                    ),
                colors = CardDefaults.cardColors(containerColor = lightPrimary),
                elevation = CardDefaults.elevatedCardElevation(),
                content = {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        Icon(
                            modifier = Modifier.size(18.dp),
                            painter = painterResource(id = R.drawable.paint_brush_icon),
                            contentDescription = "Default Color",
                            tint = Color.Unspecified
                        )
                    }
                }
            )
        }

        // One card per entry of keyboardKeysSolid, in list order. A tap logs an event tagged with
        // the entry's id and passes that id up; it does not move the border itself, which follows
        // only the selectedColor the caller passes back.
        items(keyboardKeysSolid.size) {
            val keyboardKeyColor = keyboardKeysSolid[it]
            val interactionSource = remember { MutableInteractionSource() }
            // The border is 2dp on every swatch and only its color changes, so a selected swatch
            // draws primaryColor while the others stay the same size with a transparent border.
            Card(
                modifier = Modifier
                    .height(50.dp)
                    .width(35.dp)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = {
                            Analytics.logger.logEvent("key_clr_${keyboardKeyColor.id}_clicked")
                            Analytics.logger.trackEvent("key_clr_${keyboardKeyColor.id}_clicked")
                            fontColorId.invoke(keyboardKeyColor.id)
                        }
                    ),
                colors = CardDefaults.cardColors(containerColor = keyboardKeyColor.color),
                elevation = CardDefaults.elevatedCardElevation(),
                border = BorderStroke(
                    2.dp,
                    color = if (selectedColor == keyboardKeyColor.id)
                        (primaryColor)
                    else (Color.Transparent)
                ),
                content = {
                    Box(
                        modifier = Modifier.fillMaxSize()
                    )
                }
            )
        }

    }

    // Dismissing clears the flag, which runs the effect above and reports false to the caller; the
    // picked color code goes straight to fontColorCode.
    if (isColorPickerShown) {
        ColorPicker(
            onDismiss = { isColorPickerShown = false },
            onColorSelected = fontColorCode,
            title = R.string.select_color
        )
    }
}


/**
 * Header row for a collapsible section: rowTitle is a string resource id and isRowShown picks the
 * arrow, up when true and down when false. The row has no click handling, so the caller must
 * toggle isRowShown.
 */
@Composable
fun ModifyKeysItemCard(
    rowTitle: Int,
    isRowShown: Boolean
) {
    val showMoreActionsIcon = if (isRowShown)
        Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(38.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(id = rowTitle),
            color = homeScreenTitleColor,
            fontSize = 14.sp,
            fontFamily = robotoMedium
        )
        // contentDescription is null, so accessibility services do not announce the arrow.
        Icon(
            imageVector = showMoreActionsIcon,
            contentDescription = null,
            tint = homeScreenTitleColor
        )
    }
}
