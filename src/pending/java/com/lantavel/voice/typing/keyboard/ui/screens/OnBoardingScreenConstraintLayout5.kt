/*
 * Composes the onboarding screen inside a ConstraintLayout scope from three parts: an AndroidView
 * hosting an ad, a HorizontalPager of onboarding pages, and a bottom row of page dots plus an
 * action button. The pager is constrained against both the ad and the row references, so all three
 * come from the same createRefs call. The shared PagerState drives the pager, the dot styling and
 * the button label. Taps on the button go to OnBoardingNextClick along with the navigation,
 * preference and keyboard state this class holds.
 */
package com.lantavel.voice.typing.keyboard.ui.screens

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.lifecycle.LifecycleOwner
import com.lantavel.voice.typing.keyboard.ads.applyBackground
import com.lantavel.voice.typing.keyboard.ads.clipRounded
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.theme.boardingPagerIconColor
import com.lantavel.voice.typing.keyboard.theme.primaryColor
import com.lantavel.voice.typing.keyboard.theme.robotoRegular
import dev.garroren.florisboard.app.AppPrefs
import kotlinx.coroutines.CoroutineScope

/**
 * Content of the onboarding constraint layout: the ad banner, the page pager and the row
 * holding the page indicators and the next/finish button.
 */
class OnBoardingScreenConstraintLayout5(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val pagerState: PagerState,
    private val mainAdsVM: MainAdsViewViewModel,
    private val isScreenLoaded: androidx.compose.runtime.MutableState<Boolean>,
    private val isNetworkAvailable: androidx.compose.runtime.MutableState<Boolean>,
    private val context: android.content.Context,
    private val lifecycle: LifecycleOwner,
    private val requestSend: androidx.compose.runtime.MutableState<Boolean>,
    private val boardingScreens: List<BoardingScreen>,
    private val coroutineScope: CoroutineScope,
    private val clickOnce: androidx.compose.runtime.MutableState<Boolean>,
    private val prefs: AppPrefs,
    private val navController: androidx.navigation.NavHostController,
    private val isVoiceKeyboardEnabled: androidx.compose.runtime.State<Boolean>,
    private val isVoiceKeyboardSelected: androidx.compose.runtime.State<Boolean>
) {
    @Composable
    operator fun invoke() {
        // The tracker is written on every run of this content, before the scope is touched.
        contentTracker.value = Unit
        // This must run before createRefs: reset clears the constraints and reference counters
        // left by the previous pass, so the refs created next start from the same state on every
        // composition.
        scope.reset()
        // The ad and the row use fixed constraint objects, while the pager's callback receives
        // adView and indicatorRow and places the pager relative to them.
        val (pager, indicatorRow, adView) = scope.createRefs()
        with(scope) {
            // The factory builds the ad view once. Update runs after that, and again whenever
            // state it reads changes. It receives the ads view model, the loaded and network
            // flags, the context, the lifecycle owner and requestSend.
            AndroidView(
                factory = OnBoardingAdFactory,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .constrainAs(adView, OnBoardingConstrainFirst),
                update = OnBoardingAdUpdate(
                    mainAdsVM = mainAdsVM,
                    isScreenLoaded = isScreenLoaded,
                    isNetworkAvailable = isNetworkAvailable,
                    context = context,
                    lifecycle = lifecycle,
                    requestSend = requestSend
                )
            )

            // OnBoardingPagerContent renders each page from boardingScreens. The page count and
            // current page come from pagerState, which the dots and the button below also read.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.constrainAs(pager, OnBoardingConstrainCallback(adView, indicatorRow)),
                pageContent = OnBoardingPagerContent(boardingScreens)
            )

            // SpaceBetween pushes the dots to the start and the button to the end of a row that
            // spans 95% of the width, with the 16dp side padding inside that.
            Row(
                modifier = Modifier
                    .fillMaxWidth(0.95f)
                    .padding(horizontal = 16.dp)
                    .constrainAs(indicatorRow, OnBoardingConstrainSecond),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Page indicators: the current page is drawn wider and in the primary color
                Row(
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // When page 0 is current, its dot uses the first drawable id, a 25dp width and
                    // primaryColor. Otherwise it uses the second id, a 12dp width and
                    // boardingPagerIconColor. The next two dots repeat this for pages 1 and 2.
                    Icon(
                        painter = painterResource(if (pagerState.currentPage == 0) 2131231578 else 2131231579),
                        contentDescription = null,
                        modifier = Modifier
                            .height(12.dp)
                            .width(if (pagerState.currentPage == 0) 25.dp else 12.dp),
                        tint = if (pagerState.currentPage == 0) primaryColor else boardingPagerIconColor
                    )
                    // Each dot is followed by a 6dp gap.
                    Spacer(Modifier.width(6.dp))
                    Icon(
                        painter = painterResource(if (pagerState.currentPage == 1) 2131231578 else 2131231579),
                        contentDescription = null,
                        modifier = Modifier
                            .height(12.dp)
                            .width(if (pagerState.currentPage == 1) 25.dp else 12.dp),
                        tint = if (pagerState.currentPage == 1) primaryColor else boardingPagerIconColor
                    )
                    Spacer(Modifier.width(6.dp))
                    Icon(
                        painter = painterResource(if (pagerState.currentPage == 2) 2131231578 else 2131231579),
                        contentDescription = null,
                        modifier = Modifier
                            .height(12.dp)
                            .width(if (pagerState.currentPage == 2) 25.dp else 12.dp),
                        tint = if (pagerState.currentPage == 2) primaryColor else boardingPagerIconColor
                    )
                    // A spacer also follows the last dot. With page 1 current, the dot group
                    // measures 12+6+25+6+12+6 = 67dp.
                    Spacer(Modifier.width(6.dp))
                }

                // applyBackground and clipRounded(54f) come before clickable, so the click
                // indication is drawn within that clip. Padding comes after clickable, so the 16dp
                // side space is still part of the tappable area. The button is at least 92dp wide
                // and 44dp high.
                Row(
                    modifier = applyBackground(54f, Modifier.widthIn(min = 92.dp).height(44.dp), primaryColor.value.toLong()).clipRounded(54f)
                        .clickable(
                            onClick = OnBoardingNextClick(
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
                        )
                        .padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The last page is currentPage == boardingScreens.size - 1. With three
                    // screens, page 2 shows string 2131952260, and pages 0 and 1 show 2131952457.
                    Text(
                        text = stringResource(
                            if (pagerState.currentPage == boardingScreens.size - 1) 2131952260 else 2131952457
                        ),
                        color = Color.White,
                        fontSize = 18.sp,
                        fontFamily = robotoRegular
                    )
                    // The arrow appears only beside the last-page label. If boardingScreens is
                    // empty, size - 1 is -1 and no page matches, so the label always uses the
                    // second id and no arrow is drawn.
                    if (pagerState.currentPage == boardingScreens.size - 1) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Default.KeyboardArrowRight,
                            contentDescription = null,
                            tint = Color.White
                        )
                    }
                }
            }
        }
    }
}
