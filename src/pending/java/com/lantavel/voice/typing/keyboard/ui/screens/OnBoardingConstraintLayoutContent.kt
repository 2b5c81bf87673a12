/*
 * Draws the onboarding body inside a ConstraintLayoutScope: an ad view at the top, a horizontal
 * pager of onboarding pages, and a bottom bar with page dots and a next or get-started button. The
 * class is itself a composable lambda. Each run marks the content tracker, resets the scope and
 * creates references. It then binds each child to a reference through constrainAs, and last it
 * schedules a side effect that passes the gathered constraints on through the channel. Ad state
 * and click handling go to helper objects, which get the same state holders this class receives.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens

import kotlinx.coroutines.CoroutineScope
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ads.applyBackground
import com.lantavel.voice.typing.keyboard.ads.clipRounded
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.theme.boardingPagerIconColor
import com.lantavel.voice.typing.keyboard.theme.primaryColor
import com.lantavel.voice.typing.keyboard.theme.robotoRegular
import dev.garroren.florisboard.app.AppPrefs

/**
 * MutableState and State fields are handed on as holders, not values, so the ad updater and click
 * handler read current values whenever they run.
 */
class OnBoardingConstraintLayoutContent(
    val contentTracker: MutableState<Unit>,
    val compositionSource: Ref<CompositionSource>,
    val scope: ConstraintLayoutScope,
    val channel: Channel<RawConstraintSet>,
    val start: MutableState<Any?>,
    val end: MutableState<Any?>,
    val pagerState: PagerState,
    val mainAdsVM: MainAdsViewViewModel,
    val isScreenLoaded: MutableState<Boolean>,
    val isNetworkAvailable: MutableState<Boolean>,
    val context: Context,
    val lifecycle: LifecycleOwner,
    val requestSend: MutableState<Boolean>,
    val boardingScreens: List<OnBoardingModel>,
    val coroutineScope: CoroutineScope,
    val clickOnce: MutableState<Boolean>,
    val prefs: AppPrefs,
    val navController: NavHostController,
    val isVoiceKeyboardEnabled: State<Boolean>,
    val isVoiceKeyboardSelected: State<Boolean>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The value is always Unit; the assignment itself marks that the content ran.
        contentTracker.value = Unit
        // Only the first run moves the source from Unknown to Content; later runs leave any other
        // value as it is.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clearing the scope first lets the references and constraints below be built fresh on
        // every recomposition.
        scope.reset()
        // apply returns the receiver, so layoutScope is the same object as scope; the result of
        // createRefs() is not kept.
        val layoutScope = scope.apply { createRefs() }
        // References are created in the same order on every run, so each child gets the same
        // reference each time; reordering these calls would swap which child each reference stands
        // for.
        val pagerRef = layoutScope.createRef()
        val bottomBarRef = layoutScope.createRef()
        // AdsBounds
        val adsRef = layoutScope.createRef()
        // The ad view spans the full width, less 16dp on each side, and takes its position from
        // the block that adsConstraints() returns.
        val adsModifier = with(scope) {
            Modifier.fillMaxWidth().padding(horizontal = 16.dp).constrainAs(
            adsRef,
            adsConstraints()
        ) }
        // The factory builds the view once, and the update object runs again when the view
        // updates, reading the loading, network and request flags through the holders it is given.
        AndroidView(
            factory = AdsFactory(),
            modifier = adsModifier,
            update = AdsUpdate(
                mainAdsVM = mainAdsVM,
                isScreenLoadedDelegate = isScreenLoaded,
                isNetworkAvailableDelegate = isNetworkAvailable,
                context = context,
                lifecycle = lifecycle,
                requestSendDelegate = requestSend
            )
        )
        // The block is remembered per pair of references, so the same lambda is reused while both
        // stay the same; it refers to both the ad and bottom bar references.
        val pagerConstraintBlock = remember(adsRef, bottomBarRef) {
            pagerDragConstraints(adsRef, bottomBarRef)
        }

        HorizontalPager(
            state = pagerState,
            modifier = with(scope) {
                Modifier.constrainAs(
                pagerRef,
                pagerConstraintBlock
            ) },
            pageContent = onBoardingPages(boardingScreens)
        )


        // Dots and next button
        Row(
            modifier = with(scope) {
                // The bar takes 95% of the available width before the 16dp horizontal padding is
                // applied.
                Modifier
                    .fillMaxWidth(0.95f)
                    .padding(horizontal = 16.dp).constrainAs(
                bottomBarRef,
                dotsConstraints()
            ) },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
              // The three dots are written out for pages 0, 1 and 2. The current page's dot is
              // 25dp wide and tinted primaryColor; the others are 12dp wide. On page 1, for
              // example, the middle dot is wide and the outer two are narrow. On a page index
              // above 2, every dot shows as inactive.
              Row(
                  modifier = Modifier,
                  horizontalArrangement = Arrangement.Center,
                  verticalAlignment = Alignment.CenterVertically
              ) {
                  Icon(
                      painter = painterResource(id = if(pagerState.currentPage == 0) R.drawable.active_dot else R.drawable.inactive_dot),
                      contentDescription = null,
                      modifier = Modifier.height(12.dp).width(if(pagerState.currentPage == 0)25.dp else 12.dp ),
                      tint = if(pagerState.currentPage == 0) primaryColor else boardingPagerIconColor
                  )
                  Spacer(modifier = Modifier.width(6.dp))
                  Icon(
                      painter = painterResource(id = if(pagerState.currentPage == 1) R.drawable.active_dot else R.drawable.inactive_dot),
                      contentDescription = null,
                      modifier = Modifier.height(12.dp).width(if(pagerState.currentPage == 1)25.dp else 12.dp ),
                      tint = if(pagerState.currentPage == 1) primaryColor else boardingPagerIconColor
                  )
                  Spacer(modifier = Modifier.width(6.dp))
                  Icon(
                      painter = painterResource(id = if(pagerState.currentPage == 2) R.drawable.active_dot else R.drawable.inactive_dot),
                      contentDescription = null,
                      modifier = Modifier.height(12.dp).width(if(pagerState.currentPage == 2)25.dp else 12.dp ),
                      tint = if(pagerState.currentPage == 2) primaryColor else boardingPagerIconColor
                  )
                  Spacer(modifier = Modifier.width(6.dp))
              }

            // The background is drawn with radius 54 and clipped to the same radius before
            // clickable, so the click ripple stays inside the rounded shape. Padding comes after
            // clickable, so the padded area also takes clicks.
            Row(
                modifier = applyBackground(
                        54f,
                        Modifier
                            .widthIn(min = 92.dp)
                            .height(44.dp),
                        primaryColor.value.toLong()
                    ).clipRounded(54f)
                    .clickable {
                        // Every tap goes to onBoardingNextClick with the pager, navigation and
                        // keyboard-state inputs; clickOnce is passed as a shared holder.
                        onBoardingNextClick(
                            pagerState,
                            boardingScreens,
                            context,
                            mainAdsVM,
                            coroutineScope,
                            clickOnce,
                            prefs,
                            navController,
                            isVoiceKeyboardEnabled,
                            isVoiceKeyboardSelected
                        )
                    }
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The last page is boardingScreens.size-1. With three screens, page 2 shows
                // titleGetStart and an arrow, while pages 0 and 1 show titleNext. With an empty
                // list the index is -1, which no page matches, so the label stays titleNext.
                Text(
                    text = androidx.compose.ui.res.stringResource(id = if(pagerState.currentPage == boardingScreens.size-1) R.string.titleGetStart else R.string.titleNext),
                    color = Color.White,
                    fontSize = 18.sp,
                    fontFamily = robotoRegular
                )
                if(pagerState.currentPage == boardingScreens.size-1) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Default.KeyboardArrowRight,
                        contentDescription = null,
                        tint = Color.White
                    )
                }

            }
        }
        // The callback is remembered per scope and channel. SideEffect runs it after each
        // committed composition, so the constraints gathered in this pass are sent through the
        // channel, together with start and end, only once composition has finished.
        val applyConstraints = remember(scope, channel) {
            onBoardingSideEffect(scope, start, end, channel)
        }
        SideEffect(applyConstraints)
    }
}
