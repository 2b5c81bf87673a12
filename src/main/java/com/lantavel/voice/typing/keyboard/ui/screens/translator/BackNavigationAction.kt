/*
 * Resets the translator and leaves the screen. It clears the user-edited flag, empties the
 * translation text with the cursor at 0 and hides the soft keyboard. It then either pops back or,
 * when nothing lies below this screen, goes to Home with HomeNavigationOptions.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.navigation.NavScreens
import com.lantavel.voice.typing.keyboard.viewmodel.TextTranslateModel
import dev.garroren.florisboard.app.AppPrefs
import kotlin.jvm.internal.Lambda

class BackNavigationAction(
    private val prefs: AppPrefs,
    private val textTranslateModel: TextTranslateModel,
    private val currentIME: SoftwareKeyboardController?,
    private val navController: NavHostController
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke(): Unit {
        prefs.internal.hasUserEditedTranslation.set(false)
        textTranslateModel.updateText(TextFieldValue("", TextRange(0)))
        currentIME?.hide()

        // A null previous entry means there is no screen to return to, so Home is opened instead
        // of popping.
        if (navController.previousBackStackEntry == null) {
            navController.navigate(NavScreens.Home.route, HomeNavigationOptions(currentIME))
        } else {
            currentIME?.hide()
            navController.popBackStack()
        }
    }
}
