package com.lantavel.voice.typing.keyboard.ui.screens.translator

import android.app.Activity
import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ads.InterstitialClassCompose
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.viewmodel.DictionaryViewModel

internal class SearchClickAction2(
    private val currentIme: SoftwareKeyboardController?,
    private val context: Context,
    private val mainAdsVM: MainAdsViewViewModel,
    private val isNetworkAvailable: MutableState<Boolean>,
    private val showNoInternetImage: MutableState<Boolean>,
    private val wordToSearch: MutableState<String>,
    private val dictionaryViewModel: DictionaryViewModel,
    private val showInternetDialog: MutableState<Boolean>,
) : Function0<Unit> {
    /**
     * The keyboard is hidden first on every branch, including the no-network and empty-word ones.
     */
    override fun invoke() {
        currentIme?.hide()
        if (isNetworkAvailable.value) {
            showNoInternetImage.value = false
            // Only the empty string is rejected, and the value is not trimmed here.
            if (wordToSearch.value.isNotEmpty()) {
                // The context must be an Activity, or the cast throws ClassCastException. The
                // lookup is passed as the ad callback rather than run here.
                InterstitialClassCompose.showInterstitial(
                    context as Activity,
                    mainAdsVM.dictionaryInterstitialAdItem(),
                    "dictionary",
                    FetchWordAfterAdCallback2(dictionaryViewModel, wordToSearch),
                )
            } else {
                Toast.makeText(context, R.string.please_write_word, Toast.LENGTH_SHORT).show()
            }
        } else {
            showNoInternetImage.value = true
            showInternetDialog.value = true
        }
    }
}
