/*
 * Renders the translator screen's back button. A click clears the input text, resets the
 * voice-input flag in the preferences, hides the keyboard and leaves the screen.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.navigation.NavScreens
import dev.garroren.florisboard.app.AppPrefs

@Composable
fun TextTranslatorScreenIconButton(
    prefs: AppPrefs,
    controller: SoftwareKeyboardController?,
    navController: NavHostController,
    textToTranslate: MutableState<TextFieldValue>
) {

    IconButton(onClick = {
        textToTranslate.value = TextFieldValue("")
        prefs.keyboard.isVoiceInputCalled.set(false)
        controller?.hide()
        if (navController.previousBackStackEntry == null){
            navController.navigate(NavScreens.Home.route){
                controller?.hide()
                // Popping up to the graph id inclusively empties the back stack, so Home becomes
                // its only entry.
                popUpTo(navController.graph.id) {
                    inclusive = true
                }
            }
        }else{
            navController.popBackStack()
        }
    }) {
    }
}
