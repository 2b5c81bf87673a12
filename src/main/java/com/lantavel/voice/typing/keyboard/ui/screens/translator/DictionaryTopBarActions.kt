/*
 * Draws the dictionary top bar's reset button. The button is enabled, and its icon keeps its own
 * colors, only while wordToSearch is not empty. A click logs the event to both analytics calls,
 * moves the rotation target back one full turn, clears the search text and resets the view model's
 * word data. The icon's rotationZ is read from animatedRotation.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.theme.disabledBtnColor
import com.lantavel.voice.typing.keyboard.viewmodel.DictionaryViewModel
import analytics.Analytics

internal class DictionaryTopBarActions(
    private val dictionaryViewModel: DictionaryViewModel,
    private val rotateIcon: MutableFloatState,
    private val wordToSearch: MutableState<String>,
    private val animatedRotation: State<Float>
) {
    @Composable
    operator fun invoke(topAppBar: RowScope) {
        IconButton(
            onClick = {
                val logger = Analytics.logger
                logger.logEvent("dictionary_reset_btn_clicked")
                logger.trackEvent("dictionary_reset_btn_clicked")
                rotateIcon.floatValue = rotateIcon.floatValue - 360f
                wordToSearch.value = ""
                dictionaryViewModel.resetWordData()
            },
            enabled = wordToSearch.value != ""
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_delete),
                contentDescription = null,
                modifier = Modifier
                    .size(28.dp)
                    .padding(end = 5.dp)
                    .graphicsLayer(rotationZ = animatedRotation.value),
                tint = if (wordToSearch.value != "") Color.Unspecified else disabledBtnColor
            )
        }
    }
}
