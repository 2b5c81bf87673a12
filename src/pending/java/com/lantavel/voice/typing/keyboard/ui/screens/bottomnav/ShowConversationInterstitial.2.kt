package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import android.app.Activity
import android.content.Context
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.ads.InterstitialClassCompose
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel

internal class ShowConversationInterstitial(
    private val context: Context,
    private val mainAdsVM: MainAdsViewViewModel,
    private val navController: NavHostController,
) : Function0<Unit> {
    /**
     * context must be an Activity, or the cast throws ClassCastException.
     */
    override operator fun invoke() {
        // Navigation to the conversation route is passed in as the callback, not run here.
        InterstitialClassCompose.showInterstitial(context as Activity,
                mainAdsVM.mainToConversationInterstitialAdItem(), "main_to_conversation",
                NavigateToConversation(navController))
    }
}
