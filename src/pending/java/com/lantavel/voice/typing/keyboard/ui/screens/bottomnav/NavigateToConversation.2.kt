package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.navigation.NavScreens

internal class NavigateToConversation(
    private val navController: NavHostController,
) : Function1<Boolean, Unit> {
    /**
     * Navigates to the conversation route for either Boolean value.
     */
    override operator fun invoke(`it`: Boolean) {
        navController.navigate(NavScreens.Conversation.route)
    }
}
