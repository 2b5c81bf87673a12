/*
 * Draws a back-arrow icon button for the top bar. Its click runs BackPressAction with the same
 * change flag, nav controller and showButton state, so unsaved changes raise showButton instead of
 * leaving the screen.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController

class BackButtonContent(
   private val hasChanges: State<Boolean>,
   private val navController: NavHostController,
   private val showButton: MutableState<Boolean>
) {

   @Composable
   operator fun invoke() {
      // A new BackPressAction is built on each composition. It reads the states only when clicked,
      // so it always acts on their current values.
      IconButton(
         onClick = BackPressAction(
            hasChanges = hasChanges,
            navController = navController,
            showButton = showButton
         ), content = {
            Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
         }
      )
   }
}
