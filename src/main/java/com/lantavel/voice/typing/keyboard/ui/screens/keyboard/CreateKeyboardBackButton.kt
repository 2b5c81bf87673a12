/*
 * Draws an arrow-back icon button whose click runs CreateKeyboardBackAction with the same three
 * states, so the arrow obeys the same back-press rules.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController

internal class CreateKeyboardBackButton(
    private val hasChanges: State<Boolean>,
    private val navController: NavHostController,
    private val showButton: MutableState<Boolean>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // A fresh action object is built on each recomposition; it holds no state of its own and
        // reads the shared states only when clicked.
        IconButton(
            onClick = CreateKeyboardBackAction(hasChanges, navController, showButton),
            content = { Icon(Icons.Filled.ArrowBack, contentDescription = null) },
        )
    }
}
