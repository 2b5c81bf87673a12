/*
 * Builds the key style picker. A row holds a toggle tile and four preset shape tiles, and a white
 * card below it holds the shape slider. The toggle flips the showKeysBackground preference. Each
 * preset writes one fixed shape value both to the MutableFloatState it shares with the slider in
 * KeyStylesCardContent and to the keyboardKeysShape preference, so picking a preset also moves the
 * slider. A preset tile is marked as selected by comparing selectShape, a separate read-only
 * state, with that preset's value.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Block
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.lantavel.voice.typing.keyboard.ads.applyBorder
import com.lantavel.voice.typing.keyboard.ads.applyOwnShadow
import com.lantavel.voice.typing.keyboard.theme.primaryColor
import com.lantavel.voice.typing.keyboard.theme.textColor
import dev.garroren.florisboard.app.AppPrefs

/**
 * Reading the state here ties the selection checks below to recomposition whenever selectShape
 * changes.
 */
@Composable
private fun selectShapeValue(state: State<Float>) =
    state.value

/**
 * Reads the stored flag and writes back its negation, so true becomes false and false becomes
 * true. No local state is kept, so the border below changes only when the showKeys state reflects
 * the new preference.
 */
private fun KeyStylesToggle(prefs: AppPrefs): () -> Unit = {
    prefs.keyboard.showKeysBackground.set(
        !prefs.keyboard.showKeysBackground.get()
    )
}

/**
 * Each preset callback sets the shared slider state before persisting the same value, so the
 * slider and the preference stay equal. This one stores 0f.
 */
private fun KeyStylesItemZero(prefs: AppPrefs, state: MutableFloatState): () -> Unit = {
    state.floatValue = 0f
    prefs.keyboard.keyboardKeysShape.set(0f)
}

/**
 * Stores 8f, while the tile that uses this callback is drawn with a 6.dp argument, so the stored
 * value and the tile's dp value differ.
 */
private fun KeyStylesItemEight(prefs: AppPrefs, state: MutableFloatState): () -> Unit = {
    state.floatValue = 8f
    prefs.keyboard.keyboardKeysShape.set(8f)
}

/**
 * Stores 12f, and its tile is drawn with 10.dp.
 */
private fun KeyStylesItemTwelve(prefs: AppPrefs, state: MutableFloatState): () -> Unit = {
    state.floatValue = 12f
    prefs.keyboard.keyboardKeysShape.set(12f)
}

/**
 * Stores 22f, the top of the slider's 0..22 range, and its tile is drawn with 20.dp.
 */
private fun KeyStylesItemTwentyTwo(prefs: AppPrefs, state: MutableFloatState): () -> Unit = {
    state.floatValue = 22f
    prefs.keyboard.keyboardKeysShape.set(22f)
}

@Composable
private fun keysShapeVisible(state: State<Boolean>): Boolean {
    return state.value
}


@Composable
internal fun AnimatedVisibilityScope.KeyStylesAnimatedContent(
    showKeys: State<Boolean>,
    prefs: AppPrefs,
    selectShape: State<Float>,
    initialKeysShape: MutableFloatState
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Row(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {


            // The toggle tile gets a 2.dp primaryColor border only while showKeys is false, and a
            // transparent border while it is true. Its interaction source is remembered so it
            // survives recomposition, and a null indication means taps show no ripple.
            Box(
                modifier = Modifier
                    .height(50.dp)
                    .width(40.dp)
                    .applyOwnShadow(
                        color = primaryColor.copy(
                            alpha = 0.15f
                        ),
                        cornerRadius = 6.dp
                    ).applyBorder(
                        borderSize = 2.dp,
                        borderColor = if (keysShapeVisible(showKeys)) Color.Transparent else primaryColor,
                        cornerRadius = 8.dp
                    ).clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = KeyStylesToggle(
                            prefs = prefs
                        )
                    ),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = Icons.Default.Block,
                    contentDescription = null,
                    modifier = Modifier.size(34.dp),
                    tint = textColor
                )

            }

            // Preset key shapes; the one matching the current shape is marked as selected
            KeysStyleItems(
                0.dp,
                KeyStylesItemZero(
                    prefs = prefs,
                    state = initialKeysShape
                ),
                selectShapeValue(selectShape) == 0f
            )


            // A preset is highlighted only when selectShape exactly equals its value. A shape of
            // 9f, which the slider can store, highlights none of the four presets.
            KeysStyleItems(
                6.dp,
                KeyStylesItemEight(
                    prefs = prefs,
                    state = initialKeysShape
                ),
                selectShapeValue(selectShape) == 8f
            )

            KeysStyleItems(
                10.dp,
                KeyStylesItemTwelve(
                    prefs = prefs,
                    state = initialKeysShape
                ),
                selectShapeValue(selectShape) == 12f
            )


            KeysStyleItems(
                20.dp,
                KeyStylesItemTwentyTwo(
                    prefs = prefs,
                    state = initialKeysShape
                ),
                selectShapeValue(selectShape) == 22f
            )

        }

        // In a Column, a Spacer with 8.dp padding on every side takes 16.dp of height, which
        // separates the presets from the slider card.
        Spacer(Modifier.padding(8.dp))


        // The card's content lambda runs in a ColumnScope, which lets the ColumnScope extension
        // KeyStylesCardContent be called here. The card's height is fixed at 50.dp.
        Card(
            modifier = Modifier
                .height(50.dp),
            colors = CardDefaults.cardColors(
                containerColor = Color.White
            )
        ) {
            // The same MutableFloatState is passed on, so slider drags and preset taps both change
            // one value.
            KeyStylesCardContent(
                initialKeysShape = initialKeysShape,
                prefs = prefs,
                showKeys = showKeys
            )

        }

    }
}
