package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.navigation.NavOptionsBuilder
import com.lantavel.voice.typing.keyboard.navigation.NavScreens

object NavigateHomeOptions : (NavOptionsBuilder) -> Unit {
   override fun invoke(navigate: NavOptionsBuilder) {
      // Clears the stack up to and including Home before pushing Home.
      navigate.popUpTo(
         route = NavScreens.Home.route,
         popUpToBuilder = PopUpToInclusiveAction
      )
   }
}
