/*
 * Wraps the voice conversation screen as navigation destination content. It holds the navigation
 * controller, preferences, ads view model and conversation view model from construction and hands
 * them to VoiceConversationScreen whenever it composes.
 */
package com.lantavel.voice.typing.keyboard.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.ui.screens.translator.VoiceConversationScreen
import com.lantavel.voice.typing.keyboard.viewmodel.ConversationViewModel
import dev.garroren.florisboard.app.AppPrefs

/**
 * The conversation view model comes from the caller, so every composition of this content passes
 * that same instance on.
 */
internal class VoiceConversationContent(
    private val navController: NavHostController,
    private val prefs: AppPrefs,
    private val mainAdsViewViewModel: MainAdsViewViewModel,
    private val conversationViewModel: ConversationViewModel
) {


    /**
     * Receives the destination's animation scope and back-stack entry, yet the screen is driven
     * only by the stored dependencies.
     */
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {

        // Arguments are passed by position, so their order must match VoiceConversationScreen's
        // parameter list.
        VoiceConversationScreen(
            navController,
            prefs,
            mainAdsViewViewModel,
            conversationViewModel
        )
    }

}
