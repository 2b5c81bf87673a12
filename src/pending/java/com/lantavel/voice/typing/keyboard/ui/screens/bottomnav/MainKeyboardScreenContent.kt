/*
 * Supplies the content of a constraint layout for the main keyboard screen: a scrolling column
 * with a themes card and keyboard options, above a native ad card held at the bottom. Each run
 * marks the tracker and composition source, resets the shared scope, creates fresh references and
 * emits the children. It then schedules ConstraintSetSync with the start and end sets and the
 * channel.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Ref
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSet
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.utlis.delayClick
import kotlinx.coroutines.channels.Channel

class MainKeyboardScreenContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<ConstraintSet>,
    private val start: MutableState<ConstraintSet?>,
    private val end: MutableState<ConstraintSet?>,
    private val context: Context,
    private val mainAdsVM: MainAdsViewViewModel,
    private val navController: NavHostController,
    private val isVoiceKeyboardEnabled: State<Boolean>,
    private val isVoiceKeyboardSelected: State<Boolean>,
    private val currentPageOffset: Float,
    private val isScreenLoaded: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        // Reassigned on every composition; the Unit value carries no data beyond the write itself.
        contentTracker.value = Unit
        // Only a source still at Unknown is switched to Content; an already set value is kept.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // The scope is reset before createRefs so each composition builds its references from
        // scratch rather than adding to the previous pass's.
        scope.reset()
        with(scope) {
            // MainItemsConstraints receives adBox, so the column spans from the parent's top down
            // to the ad card's top, between the parent's start and end.
            val (mainItems, adBox) = createRefs()
            // Scrollable items above the ad card at the bottom
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .constrainAs(mainItems, MainItemsConstraints(adBox))
            ) {
                // A fixed 90.dp white rounded card; taps go through delayClick keyed "themes" to
                // ThemesCardClick.
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(90.dp)
                        .padding(horizontal = 16.dp)
                        .delayClick(
                            "themes",
                            ThemesCardClick(
                                context,
                                mainAdsVM,
                                navController,
                                isVoiceKeyboardEnabled,
                                isVoiceKeyboardSelected
                            )
                        ),
                    shape = RoundedCornerShape(16.dp),
                    colors = CardDefaults.cardColors(containerColor = Color.White)
                ) {
                    ThemesCardContent()
                }
                Spacer(modifier = Modifier.height(16.dp))
                // The nested layout wraps its height because a vertically scrolling column gives
                // its children unbounded height.
                ConstraintLayout(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                ) {
                    MainKeyboardOptions(
                        context,
                        mainAdsVM,
                        navController,
                        isVoiceKeyboardEnabled,
                        isVoiceKeyboardSelected
                    )
                }
            }
            // The factory inflates the card once. NativeAdLoader runs as update after that and
            // again when state it reads changes, and it decides itself whether to load.
            AndroidView(
                factory = AdCardViewFactory(),
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(adBox) {
                        // Only the bottom is constrained here; the width comes from fillMaxWidth.
                        bottom.linkTo(parent.bottom)
                    },
                update = NativeAdLoader(
                    currentPageOffset,
                    mainAdsVM,
                    isScreenLoaded,
                    context
                )
            )
        }
        // SideEffect runs after each committed composition, so ConstraintSetSync sees the
        // constraints set up in this pass.
        SideEffect(ConstraintSetSync(scope, start, end, channel))
    }
}
