/*
 * Builds the dictionary screen's ConstraintLayout content: an Android FrameLayout ad container
 * pinned to the parent top, with a search column linked below it. The column holds a search
 * TextField bound to wordToSearch, a search row whose variant is chosen by
 * mainAdsVM.dictionaryLayout(), and a card that renders DictionaryResponseContent. Typing writes
 * wordToSearch, which recolors the search button on recomposition. The search and clear callbacks
 * forward the screen's shared states to the onSearch and onClear helpers. Each run writes
 * contentTracker and resets the scope before creating references, so every composition builds its
 * references anew.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import android.content.Context
import android.widget.FrameLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.theme.primaryColor as PrimaryColor
import com.lantavel.voice.typing.keyboard.theme.robotoMedium as RobotoMedium
import com.lantavel.voice.typing.keyboard.theme.searchDisableBtn as SearchDisableBtn
import com.lantavel.voice.typing.keyboard.theme.textColor as TextColor
import com.lantavel.voice.typing.keyboard.viewmodel.DictionaryViewModel
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.constraintlayout.compose.ConstraintLayoutScope

/**
 * Holds all screen state and dependencies as constructor fields and implements a composable
 * function type, so an instance can be passed where ConstraintLayout content is expected.
 */
class DictionaryScreenConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val mainAdsVM: MainAdsViewViewModel,
    private val isScreenLoaded: MutableState<Boolean>,
    private val context: Context,
    private val modifier: Modifier,
    private val wordToSearch: MutableState<String>,
    private val searchButton: MutableState<Color>,
    private val speechRecognizerLauncher: ManagedActivityResultLauncher<*, *>,
    private val voicePermissionState: MutableIntState,
    private val showAd: MutableState<Boolean>,
    private val showInternetDialog: MutableState<Boolean>,
    private val showRequestDialog: MutableState<Boolean>,
    private val currentIme: SoftwareKeyboardController,
    private val isNetworkAvailable: MutableState<Boolean>,
    private val showNoInternetImage: MutableState<Boolean>,
    private val dictionaryViewModel: DictionaryViewModel,
    private val dictionaryResponse: State<*>
) : (@Composable () -> Unit) {
    @Composable
    override fun invoke() {
        contentTracker.value = Unit
        // Reset runs before any createRef call, so the references made below start from a cleared
        // scope on every recomposition.
        scope.reset()
        // Two references: the search column and the ad view above it
        val refs = scope.apply { createRefs() }
        // Because apply returns its receiver, refs is the scope itself, and these two calls create
        // further references from that same scope.
        val searchLayout = refs.createRef()
        val adView = refs.createRef()
        // constrainAs is only reachable inside the scope's receiver, hence with(scope); the ad
        // spans the full width and is linked to the parent's top.
        val modifier1 = with(scope) { Modifier.fillMaxWidth().constrainAs(adView) {
            top.linkTo(parent.top)
        } }
        // The factory creates an empty FrameLayout once, while update runs after creation and
        // again when state it reads changes, each time asking showDictionaryAd to fill that
        // container.
        AndroidView(
            factory = { context ->
                FrameLayout(context)
            },
            modifier = modifier1,
            update = { adContainer ->
                showDictionaryAd(
                    adContainer,
                    mainAdsVM,
                    isScreenLoaded,
                    context
                )
            }
        )

        // Linking the column's top to the ad's bottom makes it shift down by whatever height the
        // ad container takes, with 16.dp horizontal padding.
        val modifier2 = with(scope) { Modifier.padding(horizontal = 16.dp).constrainAs(searchLayout) {
            top.linkTo(adView.bottom)
        } }

        Column(
            modifier = modifier2,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // These spacers build on the passed-in modifier, so anything it carries also applies
            // to them, while the 14.dp spacer below starts from a bare Modifier.
            Spacer(modifier = modifier.height(16.dp))
            Text(
                text = stringResource(id = R.string.word_to_search),
                color = TextColor,
                fontSize = 14.sp,
                fontFamily = RobotoMedium,
            )
            Spacer(modifier = modifier.height(12.dp))

            // Search TextField
            TextField(
                value = wordToSearch.value,
                onValueChange = { wordToSearch.value = it },
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White, shape = RoundedCornerShape(16.dp)),
                textStyle = TextStyle(
                    color = TextColor,
                    fontSize = 14.sp,
                    fontFamily = RobotoMedium,
                    textDirection = TextDirection.ContentOrLtr
                ),
                colors = TextFieldDefaults.colors(
                    focusedTextColor = TextColor,
                    unfocusedTextColor = TextColor,
                    focusedContainerColor = Color.Transparent,
                    unfocusedContainerColor = Color.Transparent,
                    cursorColor = PrimaryColor,
                    selectionColors = TextSelectionColors(
                        handleColor = PrimaryColor,
                        backgroundColor = PrimaryColor.copy(alpha = 0.3f)
                    ),
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                ),
                placeholder = {
                    Text(text = stringResource(id = R.string.enter_word))
                },
                singleLine = true,
            )
            Spacer(modifier = Modifier.height(14.dp))
            // Only an empty string selects SearchDisableBtn; a lone space still counts as text and
            // gets searchButton's color.
            val currentSearchButtonColor =
                if (wordToSearch.value != "") searchButton.value else SearchDisableBtn
            // The layout value is converted to Int and compared with 2. A result of 2 picks
            // SearchLayoutTwo, and any other value, such as 1 or 0, falls through to
            // SearchLayoutOne.
            if (mainAdsVM.dictionaryLayout().toInt() == 2) {
                // onSearch receives the context, speech launcher, voice permission state and
                // dialog flags. onClear receives the keyboard controller, network flags,
                // wordToSearch and the view model.
                SearchLayoutTwo(
                    mainAdsVM,
                    color = currentSearchButtonColor,
                    onSearch = {
                        onSearchTwo(
                            context,
                            speechRecognizerLauncher,
                            voicePermissionState,
                            showAd,
                            showInternetDialog,
                            showRequestDialog
                        )
                    },
                    onClear = {

                        onClearTwo(
                            currentIme,
                            context,
                            mainAdsVM,
                            isNetworkAvailable,
                            showNoInternetImage,
                            wordToSearch,
                            dictionaryViewModel,
                            showInternetDialog
                        )
                    }
                )
            } else {
                // This fallback mirrors the branch above with the same arguments, routed to the
                // One helpers.
                SearchLayoutOne(
                    mainAdsVM,
                    color = currentSearchButtonColor,
                    onSearch = {
                        onSearchOne(
                            context,
                            speechRecognizerLauncher,
                            voicePermissionState,
                            showAd,
                            showInternetDialog,
                            showRequestDialog
                        )
                    },
                    onClear = {

                        onClearOne(
                            currentIme,
                            context,
                            mainAdsVM,
                            isNetworkAvailable,
                            showNoInternetImage,
                            wordToSearch,
                            dictionaryViewModel,
                            showInternetDialog
                        )
                    }
                )
            }


            // Separates the search controls from the meaning section.
            Spacer(modifier = modifier.height(20.dp))

            Text(
                text = stringResource(id = R.string.wordMeaning),
                color = TextColor,
                fontSize = 14.sp,
                fontFamily = RobotoMedium,
            )
            Spacer(modifier = modifier.height(12.dp))

            // The card takes the remaining width and height with 16.dp bottom padding, and hands
            // the response State and the showNoInternetImage flag to DictionaryResponseContent.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .padding(bottom = 16.dp),
                colors = CardDefaults.cardColors(containerColor = Color.White),
                content = {
                    DictionaryResponseContent(
                        dictionaryResponse = dictionaryResponse,
                        showNoInternetImage
                    )
                },

                )
        }
    }
}
