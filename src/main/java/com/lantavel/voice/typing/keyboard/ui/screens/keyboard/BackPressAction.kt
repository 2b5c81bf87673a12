/*
 * Handles back: with unsaved changes it only raises showButton; otherwise it leaves the screen.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.navigation.NavScreens

class BackPressAction(
   private val hasChanges: State<Boolean>,
   private val navController: NavHostController,
   private val showButton: MutableState<Boolean>
) : () -> Unit {

   override fun invoke() {
      if (hasChanges.value) {
         // This branch runs only while hasChanges is true, so showButton becomes true and no
         // navigation happens.
         showButton.value = hasChanges.value
      } else {
         // A null previous entry means this screen is the stack root, so popping would leave
         // nothing; Home is pushed instead.
         if (navController.previousBackStackEntry == null) {
            navController.navigate(route = NavScreens.Home.route, builder = NavigateHomeOptions)
         } else {
            navController.popBackStack()
         }
      }
   }
}
