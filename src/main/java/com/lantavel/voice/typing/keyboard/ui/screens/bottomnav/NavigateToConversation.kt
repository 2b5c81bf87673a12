/*
 * Callback that navigates to the Conversation route on the given controller, whatever Boolean it
 * receives.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.navigation.NavScreens

internal class NavigateToConversation(
    private val navController: NavHostController,
) : Function1<Boolean, Unit> {
    /**
     * The Boolean is ignored.
     */
    override fun invoke(it: Boolean) {
        navController.navigate(NavScreens.Conversation.route)
    }
}
