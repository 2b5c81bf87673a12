/*
 * Draws the translator screen's back arrow, padded 16dp from the start edge and tinted with the
 * theme text color. Its click runs a BackNavigationAction built from the same four dependencies
 * the class holds. The class is called like a composable function, so each composition builds the
 * modifier and a new action object from the stored prefs, view model, keyboard controller and
 * navigation controller.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.theme.textColor
import com.lantavel.voice.typing.keyboard.utlis.delayClick
import com.lantavel.voice.typing.keyboard.viewmodel.TextTranslateModel
import dev.garroren.florisboard.app.AppPrefs

class BackButtonContent(
    private val prefs: AppPrefs,
    private val textTranslateModel: TextTranslateModel,
    private val currentIME: SoftwareKeyboardController?,
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke() {
        val backIcon = Icons.AutoMirrored.Filled.ArrowBack
        // The content description is read from the backspace_title resource on each composition.
        val backDescription = stringResource(R.string.backspace_title)

        // The "photo_trans_bck" tag and the action to run are passed together to delayClick.
        val modifier = Modifier.padding(start = 16.dp).delayClick(
            "photo_trans_bck",
            BackNavigationAction(prefs, textTranslateModel, currentIME, navController)
        )

        Icon(backIcon, backDescription, modifier, textColor)
    }
}
