/*
 * Builds the content lambda for a ConstraintLayout screen where users search and pick a language.
 * A native ad container sits at the top, and below it a column holds a search field and a card
 * that shows the given list. The field only writes the caller's toSearchLang state. The rows shown
 * are whatever filteredList the caller passes, with ad rows placed between entries. Tapping a row
 * stores that language through selectTextToTTS and then navigates. The lambda first writes
 * contentTracker and resets the scope, then creates the two references that the ad view and column
 * attach to, so that order must stay.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.lantavel.voice.typing.keyboard.ui.screens.translator

import android.content.Context
import android.util.Log
import android.widget.LinearLayout
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.theme.robotoMedium as RobotoMedium
import com.lantavel.voice.typing.keyboard.theme.textColor as TextColor
import dev.garroren.florisboard.app.AppPrefs

/**
 * Nothing is emitted here. The returned lambda must run inside the composition of the
 * ConstraintLayout that owns scope. Each run calls createRefs again after reset.
 */
fun TranslatorLanguageScreenConstraintLayout5(
    contentTracker: MutableState<Unit>,
    scope: ConstraintLayoutScope,
    onHelpersChanged: () -> Unit,
    mainAdsVM: MainAdsViewViewModel,
    isScreenLoaded: MutableState<Boolean>,
    context: Context,
    filteredList: List<TranslatorLanguage>,
    toSearchLang: MutableState<String>,
    selectedItem: String,
    configId: String,
    prefs: AppPrefs,
    navController: NavHostController,
): @Composable () -> Unit =
    {
        // Writing the tracker makes the measure policy, its reader, update in the same pass as the content
        contentTracker.value = Unit
        scope.reset()

        val (row12, row11) = scope.createRefs()

        val constrainedModifier_0 =
            with(scope) {
                // The ad container spans the full width and is pinned only to the parent's top.
                // With no height set, it takes its own measured height, which changes as the ad or
                // shimmer layout is inflated into it.
                Modifier
                    .fillMaxWidth()
                    .constrainAs(row11) {
                        top.linkTo(parent.top)
                    }
            }

        AndroidView(
            factory = { ctx ->
                LinearLayout(ctx).apply {
                    // The factory runs once for each time this AndroidView enters composition. The
                    // update block below can run many times on the same LinearLayout, which is why
                    // the view's tag records whether the ad has loaded.
                    id = R.id.searchAdLayout
                }
            },
            modifier = constrainedModifier_0,
            update = { layout ->
                val tag = layout.tag
                if (tag == null || tag is String && tag != "loaded") {
                    // Load the native ad into the layout once
                    mainAdsVM.loadNativeAd(
                        adPlacement =
                            AdPlacement.TRANSLATOR_SEARCH,
                        adContainer = layout,
                        shimmerContainerLayoutRes =
                            R.layout.native_ad_shimmer_layout,
                        actualAdLayoutRes =
                            R.layout.view_native_medium,
                        onLoaded = {
                            isScreenLoaded.value = true
                            layout.tag = "loaded"
                        },
                    )
                } else {
                    // This branch is reached when the tag is "loaded" or when it is set to
                    // something other than a String. For example, the first update sees a null tag
                    // and requests the ad. Once onLoaded sets the tag to "loaded" and flips
                    // isScreenLoaded, later updates skip the request.
                    Log.d("ad_loading", "searchAdLayout: already loaded, skipping")
                }
            },
        )

        Column(
            modifier =
                with(scope) {
                    Modifier
                        .padding(16.dp)
                        .constrainAs(row12) {
                            // The column starts directly below the ad container. Its position
                            // therefore moves down once the ad view gains height.
                            this.top.linkTo(row11.bottom)
                            height =
                                Dimension.fillToConstraints
                        }
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            // Search field
            TextField(
                value = toSearchLang.value,
                onValueChange = {
                    toSearchLang.value = it
                },
                modifier =
                    Modifier
                        .fillMaxWidth(),
                textStyle =
                    TextStyle(
                        color = TextColor,
                        fontSize = 16.sp,
                        fontFamily = RobotoMedium,
                    ),
                keyboardOptions =
                    androidx.compose.foundation.text.KeyboardOptions(
                        imeAction = ImeAction.Search,
                    ),
                keyboardActions =
                    androidx.compose.foundation.text.KeyboardActions(
                        onSearch = {
                        },
                    ),
                placeholder = {
                    com.lantavel.voice.typing.keyboard.updated_ui_screens_keyboard_type.TextCraft(
                        text = "Search",
                        fontSize = 16.sp,
                        fontFamily = RobotoMedium,
                        textColor = TextColor,
                    )
                },
                trailingIcon = {
                    androidx.compose.material.Icon(
                        painter =
                            androidx.compose.ui.res
                                .painterResource(id = R.drawable.search_icon),
                        contentDescription = "Search Icon",
                        tint = Color.Gray,
                        modifier = Modifier.size(24.dp),
                    )
                },
                singleLine = true,
                colors =
                    TextFieldDefaults.colors(
                        focusedTextColor = TextColor,
                        unfocusedTextColor = TextColor,
                        focusedContainerColor = Color.White,
                        unfocusedContainerColor = Color.White,
                        cursorColor = com.lantavel.voice.typing.keyboard.theme.PrimaryColor,
                        focusedIndicatorColor = Color.Transparent,
                        selectionColors =
                            androidx.compose.foundation.text.selection.TextSelectionColors(
                                handleColor = com.lantavel.voice.typing.keyboard.theme.PrimaryColor,
                                backgroundColor =
                                    com.lantavel.voice.typing.keyboard.theme.PrimaryColor
                                        .copy(alpha = 0.3f),
                            ),
                        unfocusedIndicatorColor = Color.Transparent,
                    ),
                shape = RoundedCornerShape(30.dp),
            )

            // This is the fixed 12dp gap between the search field and whichever card follows.
            Spacer(modifier = Modifier.height(12.dp))

            // When filteredList has no entries, a card filling the remaining space shows the
            // no-data layout in place of the list.
            if (filteredList.isEmpty()) {
                Card(
                    modifier = Modifier.fillMaxSize(),
                    colors =
                        CardDefaults.cardColors(
                            containerColor = Color.White,
                        ),
                    elevation =
                        CardDefaults.cardElevation(
                        ),
                ) {
                    NoDataLayoutVSC()
                }
            } else {
                // In the non-empty case the card wraps its content, so a short list produces a
                // short card instead of one filling the column.
                Card(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                    colors =
                        CardDefaults.cardColors(
                            containerColor = Color.White,
                        ),
                    elevation =
                        CardDefaults.cardElevation(
                        ),
                ) {
                    // The 500dp height cap makes long lists scroll inside the card. The list state
                    // is remembered only within this branch, so going to the empty case and back
                    // starts again from the top.
                    LazyColumn(
                        state = rememberLazyListState(),
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .heightIn(max = 500.dp),
                        contentPadding =
                            PaddingValues(
                                vertical = 12.dp,
                            ),
                    ) {
                        // Selection is decided by comparing selectedItem with item.name. Names
                        // therefore act as identity, and two entries with the same name would both
                        // appear selected.
                        itemsIndexed(filteredList) { index, item ->
                            CellViewTranslator(
                                modifier =
                                    Modifier
                                        .padding(
                                            horizontal = 12.dp,
                                            vertical = 4.dp,
                                        ).fillMaxWidth(),
                                item = item,
                                selected =
                                    selectedItem ==
                                        item.name,
                            ) { newItemSelected ->
                                newItemSelected?.let {
                                    // This runs only when the callback gives a non-null value, yet
                                    // it stores item.name from the row rather than that value. The
                                    // choice is saved before navigating away, so the saved setting
                                    // is in place by the time the next screen composes.
                                    selectTextToTTS(item.name, configId, prefs, context)
                                    // The destination, configId and the boolean are passed to the
                                    // shared navigation helper unchanged.
                                    NavEvents.defaultNavigate(
                                        navController = navController,
                                        TranslatorLangScreenNav,
                                        configId,
                                        true,
                                    )
                                }
                            }
                            // Ad rows go only after entries that are not last. For example, with 3
                            // entries, ads follow indexes 0 and 1: two ad rows and none at the
                            // end. A single-entry list shows no ad row.
                            if (index < filteredList.size - 1) {
                                AdsRowView(
                                    actualAdLayoutRes = R.layout.native_medium_translator_list,
                                    shimmerContainerLayoutRes = R.layout.view_shimmer_full,
                                    remoteConfigId = EnableAdsProperties.ADS_NATIVE_DETAILS_SWITCH,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
