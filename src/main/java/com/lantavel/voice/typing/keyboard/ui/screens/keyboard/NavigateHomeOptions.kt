/*
 * Supplies the nav options for BackPressAction's move to Home. It pops up to the root graph route,
 * and PopUpToInclusiveAction makes that pop inclusive, so Home ends up as the only entry.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.navigation.NavOptionsBuilder
import com.lantavel.voice.typing.keyboard.navigation.NavigationRouteKt

object NavigateHomeOptions : (NavOptionsBuilder) -> Unit {
   override fun invoke(navigate: NavOptionsBuilder) {
      // Clears the whole back stack before pushing Home.
      navigate.popUpTo(
         route = NavigationRouteKt.ROOT_GRAPH_ROUTE,
         popUpToBuilder = PopUpToInclusiveAction
      )
   }
}
