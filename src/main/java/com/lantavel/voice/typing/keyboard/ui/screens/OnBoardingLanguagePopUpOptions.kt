/*
 * Navigation option block that removes the onboarding language route, and every entry above it,
 * from the back stack without saving its state.
 */
package com.lantavel.voice.typing.keyboard.ui.screens

import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import com.lantavel.voice.typing.keyboard.navigation.NavScreens

internal class OnBoardingLanguagePopUpOptions(
    private val navController: NavHostController
) : (NavOptionsBuilder) -> Unit {
  public override operator fun invoke(builder: NavOptionsBuilder) {
    navController.popBackStack(route= NavScreens.OnBoardingLanguage.route,
      inclusive = true, saveState = false)
  }
}
