/*
 * Builds the dictionary screen body inside a ConstraintLayout: an ad container pinned to the
 * bottom, and a column above it holding the search field, one of two search bar variants and a
 * meaning card. All state arrives as holders owned by the caller. Typing writes wordToSearch,
 * which also sets the search button colour. The meaning card reads dictionaryResponse and
 * showNoInternetImage to pick what to show. The ad container is refreshed through updateAdBanner,
 * and mainAdsVM.dictionaryLayout() picks the search bar variant.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import android.content.Context
import android.content.Intent
import android.text.Html
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ads.addHeightSpacer
import com.lantavel.voice.typing.keyboard.ads.applyBackground
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.theme.primaryColor
import com.lantavel.voice.typing.keyboard.theme.robotoMedium
import com.lantavel.voice.typing.keyboard.theme.searchDisableBtn
import com.lantavel.voice.typing.keyboard.theme.textColor
import com.lantavel.voice.typing.keyboard.viewmodel.DictionaryViewModel

/**
 * Content of the dictionary screen's ConstraintLayout: the ad view and the search/meaning column.
 */
@Composable
internal fun ConstraintLayoutScope.DictionaryConstraintContent(
    mainAdsVM: MainAdsViewViewModel,
    isScreenLoaded: MutableState<Boolean?>,
    context: Context,
    modifier: Modifier,
    wordToSearch: MutableState<String>,
    searchButton: MutableState<Color>,
    speechRecognizerLauncher: ActivityResultLauncher<Intent>,
    voicePermissionState: MutableIntState,
    showAd: MutableState<Boolean?>,
    showInternetDialog: MutableState<Boolean?>,
    showRequestDialog: MutableState<Boolean?>,
    currentIme: SoftwareKeyboardController?,
    isNetworkAvailable: MutableState<Boolean?>,
    showNoInternetImage: MutableState<Boolean>,
    dictionaryViewModel: DictionaryViewModel,
    dictionaryResponse: State<DictionaryModel?>
) {
    // helperSpace anchors the ad container and backGround anchors the column; the column's bottom
    // is tied to helperSpace's top so the two never overlap.
    val (backGround, helperSpace) = createRefs()
    // The factory builds an empty FrameLayout once; updateAdBanner then fills it from the update
    // block, which runs after creation and again when Compose state it reads changes. The
    // factory's context parameter shadows the outer one, so updateAdBanner receives the Context
    // passed to this function.
    AndroidView(
        factory = { context -> FrameLayout(context) },
        modifier = Modifier
            .fillMaxWidth()
            .constrainAs(helperSpace) {
                // Only the bottom is constrained, so the container's height comes from whatever
                // updateAdBanner puts in it.
                bottom.linkTo(parent.bottom)
            },
        update = { view ->
            updateAdBanner(
                view,
                context,
                mainAdsVM,
                isScreenLoaded,
            )
        },
    )

    Column(
        modifier = Modifier
            .padding(
                horizontal = 16.dp,
            )
            .constrainAs(backGround) {
                top.linkTo(parent.top)
                // The column's lower edge follows the ad's top, so a taller ad leaves less room
                // for the meaning card.
                bottom.linkTo(helperSpace.top)
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // These spacers chain onto the modifier parameter rather than a fresh Modifier, so
        // anything the caller set on it also applies to each of them.
        Spacer(
            modifier = modifier.height(
                16.dp,
            ),
        )
        Text(
            text = stringResource(R.string.dictionary),
            color = textColor,
            fontSize = 14.sp,
            fontFamily = robotoMedium,
        )
        Spacer(
            modifier = modifier.height(
                12.dp,
            ),
        )
        // The field is controlled: it shows wordToSearch.value, and onValueChange writes each edit
        // back, which recomposes it with the new text. Container and indicator colours are
        // transparent, so only the white background with radius 16 from applyBackground is
        // visible.
        TextField(
            value = wordToSearch.value,
            onValueChange = { text ->
                wordToSearch.value = text
            },
            modifier = applyBackground(
                16f,
                Modifier.fillMaxWidth(),
                Color.White,
            ),
            textStyle = TextStyle(
                color = textColor,
                fontSize = 14.sp,
                fontFamily = robotoMedium,
                textDirection = TextDirection.ContentOrLtr,
            ),
            singleLine = true,
            placeholder = { Text(text = stringResource(R.string.search_a_word)) },
            colors = TextFieldDefaults.colors(
                focusedTextColor = textColor,
                unfocusedTextColor = textColor,
                focusedContainerColor = Color.Transparent,
                unfocusedContainerColor = Color.Transparent,
                cursorColor = primaryColor,
                selectionColors = TextSelectionColors(
                    handleColor = primaryColor,
                    backgroundColor = primaryColor.copy(
                        alpha = 0.3f,
                    ),
                ),
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
            ),
        )
        addHeightSpacer(
            14,
            Modifier,
        )
        // Any non-empty text, even a single space, gives searchButton.value; only an exactly empty
        // string gives searchDisableBtn. For example, "cat" uses the caller's colour and "" uses
        // the disabled colour.
        val botBtnColor =
            if (wordToSearch.value != "") searchButton.value else searchDisableBtn
        // The result of dictionaryLayout() is converted with toInt(). Only 2 selects
        // SearchLayoutTwo; every other value, such as 0 or 1, falls through to SearchLayoutOne.
        // Both branches pass the same arguments to their own factories.
        if (mainAdsVM.dictionaryLayout().toInt() == 2) {
            // The search-side factory gets the speech launcher, the voice permission state and the
            // ad and dialog flags. Only the submit-side factory is given wordToSearch,
            // dictionaryViewModel, the keyboard controller and the network flags.
            SearchLayoutTwo(
                mainAdsVM,
                botBtnColor,
                searchLayoutTwoSearch(
                    context = context,
                    speechRecognizerLauncher = speechRecognizerLauncher,
                    voicePermissionState = voicePermissionState,
                    showAdState = showAd,
                    showInternetDialog = showInternetDialog,
                    showRequestDialog = showRequestDialog,
                ),
                searchLayoutTwoSubmit(
                    currentIme = currentIme,
                    context = context,
                    mainAdsVM = mainAdsVM,
                    wordToSearch = wordToSearch,
                    dictionaryViewModel = dictionaryViewModel,
                    showInternetDialog = showInternetDialog,
                    isNetworkAvailable = isNetworkAvailable,
                    showNoInternetImage = showNoInternetImage,
                ),
            )
        } else {
            SearchLayoutOne(
                mainAdsVM,
                botBtnColor,
                searchLayoutOneSearch(
                    context = context,
                    speechRecognizerLauncher = speechRecognizerLauncher,
                    voicePermissionState = voicePermissionState,
                    showAdState = showAd,
                    showInternetDialog = showInternetDialog,
                    showRequestDialog = showRequestDialog,
                ),
                searchLayoutOneSubmit(
                    currentIme = currentIme,
                    context = context,
                    mainAdsVM = mainAdsVM,
                    wordToSearch = wordToSearch,
                    dictionaryViewModel = dictionaryViewModel,
                    showInternetDialog = showInternetDialog,
                    isNetworkAvailable = isNetworkAvailable,
                    showNoInternetImage = showNoInternetImage,
                ),
            )
        }
        Spacer(
            modifier = modifier.height(
                20.dp,
            ),
        )
        Text(
            text = stringResource(R.string.meaning),
            color = textColor,
            fontSize = 14.sp,
            fontFamily = robotoMedium,
        )
        Spacer(
            modifier = modifier.height(
                12.dp,
            ),
        )
        // fillMaxHeight takes whatever height the constrained column has left after the fields
        // above, minus 16dp of bottom padding.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(
                    bottom = 16
                        .dp,
                ),
            colors = CardDefaults.cardColors(
                containerColor = Color.White,
            ),
        ) {
            // If the response or its resultTxt is null, the card stays empty. Otherwise
            // showNoInternetImage chooses between the HTML result and the no-internet image. The
            // image therefore appears only once some resultTxt exists.
            dictionaryResponse.value?.resultTxt?.let { result ->
                if (!showNoInternetImage.value) {
                    // The markers "%br%" and "Searching.." are matched exactly and leave the card
                    // empty; any other string, including an empty one, is rendered.
                    if (result != "%br%" && result != "Searching..") AndroidView(
                        factory = { context ->
                            TextView(context).apply {
                                // The result string is parsed from HTML into styled text. Legacy
                                // mode puts two newlines between block-level elements.
                                text = Html.fromHtml(
                                    result,
                                    Html.FROM_HTML_MODE_LEGACY,
                                )
                                this.linksClickable = true
                            }
                        },
                        modifier = Modifier.padding(
                            10.dp,
                        ),
                    )
                } else {
                    // The image has a fixed size of 130 by 253dp and an empty content description,
                    // so accessibility services get no label for it.
                    Image(
                        imageVector = ImageVector.vectorResource(id = R.drawable.ic_no_internet),
                        contentDescription = "",
                        modifier = Modifier
                            .height(
                                130.dp,
                            )
                            .width(
                                253.dp,
                            ),
                        alignment = Alignment.Center,
                    )
                }
            }
        }
    }
}
