/*
 * Callback run after the interstitial. It clears showButton, then pops back. When this screen is
 * the stack root, it navigates Home with NavigateHomeOnSave instead, so the cleared stack holds
 * only Home.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.navigation.NavScreens

class SaveBackPressedResult(
   private val navController: NavHostController,
   private val showButton: MutableState<Boolean>
) : (Boolean) -> Unit {

   override fun invoke(result: Boolean) {
      showButton.value = false
      if (navController.previousBackStackEntry == null) {
         navController.navigate(route = NavScreens.Home.route, builder = NavigateHomeOnSave)
      } else {
         navController.popBackStack()
      }
   }
}
