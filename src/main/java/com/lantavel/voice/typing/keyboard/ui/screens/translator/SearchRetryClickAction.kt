/*
 * Handles a retry tap on the dictionary search. It first hides the soft keyboard, then branches on
 * the shared network flag. With network and a non-empty word, it clears the no-internet image and
 * shows the dictionary interstitial, handing over a SearchWordRetryFetchCallback for the word. An
 * empty word only gets a toast, and no network raises both the no-internet image and the internet
 * dialog. All flags are caller-owned MutableState, so writes here drive the screen.
 */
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

class SearchRetryClickAction(
    private val currentIme: SoftwareKeyboardController?,
    private val context: Context,
    private val mainAdsVM: MainAdsViewViewModel,
    private val isNetworkAvailable: MutableState<Boolean>,
    private val showNoInternetImage: MutableState<Boolean>,
    private val wordToSearch: MutableState<String>,
    private val dictionaryViewModel: DictionaryViewModel,
    private val showInternetDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        currentIme?.hide()
        if (isNetworkAvailable.value) {
            showNoInternetImage.value = false
            // Only the exact empty string is rejected, so a word of spaces still goes ahead.
            if (wordToSearch.value != "") {
                val ad = mainAdsVM.dictionaryInterstitialAdItem()
                // The cast throws if context is not an Activity, so this action must be built with
                // one.
                InterstitialClassCompose.showInterstitial(
                    context as Activity,
                    ad,
                    "dictionary",
                    SearchWordRetryFetchCallback(
                        dictionaryViewModel,
                        wordToSearch
                    )
                )
            } else {
                Toast.makeText(context, R.string.please_write_a_word, Toast.LENGTH_SHORT).show()
            }
        } else {
            showNoInternetImage.value = true
            showInternetDialog.value = true
        }
    }
}
