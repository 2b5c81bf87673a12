/*
 * Click handler that passes the conversation interstitial ad item, the tag main_to_conversation
 * and a NavigateToConversation callback to InterstitialClassCompose.showInterstitial.
 */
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
    override fun invoke() {
        // The cast requires context to be an Activity; any other Context throws ClassCastException
        // when the handler runs.
        InterstitialClassCompose.showInterstitial(
            context as Activity,
            mainAdsVM.mainToConversationInterstitialAdItem(),
            "main_to_conversation",
            NavigateToConversation(navController),
        )
    }
}
