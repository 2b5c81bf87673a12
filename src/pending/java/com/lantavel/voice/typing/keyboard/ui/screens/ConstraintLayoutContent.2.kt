/*
 * Composable content for an onboarding constraint layout: a bottom row holds three page indicators
 * and a next or get-started button, placed relative to an ad view hosted through AndroidView. Each
 * composition writes contentTracker, which the measure policy reads, and marks itself as the
 * composition source if none is set yet. References are created again after scope.reset(), and the
 * row's constraints refer to the ad view's reference. A SideEffect built from scope, start, end
 * and channel runs after each composition.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens

import kotlinx.coroutines.CoroutineScope
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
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
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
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
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.ads.applyBackground
import com.lantavel.voice.typing.keyboard.ads.clipRounded
import com.lantavel.voice.typing.keyboard.theme.boardingPagerIconColor
import com.lantavel.voice.typing.keyboard.theme.primaryColor
import com.lantavel.voice.typing.keyboard.theme.robotoRegular
import dev.garroren.florisboard.app.AppPrefs

class ConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<*>,
    private val start: MutableState<*>,
    private val end: MutableState<*>,
    private val pagerState: PagerState,
    private val boardingScreens: List<*>,
    private val context: Context,
    private val mainAdsVM: MainAdsViewViewModel,
    private val coroutineScope: CoroutineScope,
    private val clickOnce: MutableState<Boolean>,
    private val prefs: AppPrefs,
    private val navController: NavHostController,
    private val isVoiceKeyboardEnabled: State<Boolean>,
    private val isVoiceKeyboardSelected: State<Boolean>,
    private val isScreenLoaded: MutableState<Boolean>,
    private val isNetworkAvailable: MutableState<Boolean>,
    private val lifecycle: LifecycleOwner,
    private val requestSend: MutableState<Boolean>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Written on every composition, and the measure policy reads this same state during
        // measure.
        contentTracker.value = Unit
        // This only moves the source away from Unknown and never overwrites a source that is
        // already set.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // The reset makes reference creation start over on each composition instead of piling up
        // references from earlier ones.
        scope.reset()
        // apply returns the scope itself, so refScope and scope are the same object.
        val refScope = scope.apply { createRefs() }
        // refObj1 is tied to the button row and refObj2 to the ad view below.
        val refObj1 = refScope.createRef()
        val refObj2 = refScope.createRef()
        // The button row is constrained relative to the ad view reference
        val modifier = with(scope) { Modifier.fillMaxWidth(0.95f).padding(horizontal = 16.dp).constrainAs(refObj1) { constrainScope ->
            onBoardingRowConstraint(constrainScope, refObj2)
        } }
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The indicator group: each of the three icons compares currentPage with its own
            // index, 0, 1 or 2.
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Example: on page 1 this icon takes the pager drawable, 12dp wide, with
                // boardingPagerIconColor, and the second icon turns active at 25dp with
                // primaryColor. A page index above 2 leaves all three icons inactive.
                Icon(
                    painter = painterResource(id = if (pagerState.currentPage == 0) R.drawable.active_pager else R.drawable.pager),
                    contentDescription = null,
                    modifier = Modifier.height(12.dp).width(if (pagerState.currentPage == 0) 25.dp else 12.dp),
                    tint = if (pagerState.currentPage == 0) primaryColor else boardingPagerIconColor
                )
                Spacer(modifier = Modifier.width(6.dp))
                Icon(
                    painter = painterResource(id = if (pagerState.currentPage == 1) R.drawable.active_pager else R.drawable.pager),
                    contentDescription = null,
                    modifier = Modifier.height(12.dp).width(if (pagerState.currentPage == 1) 25.dp else 12.dp),
                    tint = if (pagerState.currentPage == 1) primaryColor else boardingPagerIconColor
                )
                Spacer(modifier = Modifier.width(6.dp))
                Icon(
                    painter = painterResource(id = if (pagerState.currentPage == 2) R.drawable.active_pager else R.drawable.pager),
                    contentDescription = null,
                    modifier = Modifier.height(12.dp).width(if (pagerState.currentPage == 2) 25.dp else 12.dp),
                    tint = if (pagerState.currentPage == 2) primaryColor else boardingPagerIconColor
                )
                // This trailing spacer adds 6dp after the last indicator too.
                Spacer(modifier = Modifier.width(6.dp))
            }
            // The button is at least 92dp wide and 44dp tall. clickable comes before padding, so
            // the whole rounded area, padding included, takes taps.
            Row(
                modifier = Modifier.widthIn(min = 92.dp).height(44.dp).applyBackground(54f, color = primaryColor).clipRounded(54f).clickable {
                    // This lambda only passes state on, and all handling of the tap happens in
                    // onBoardingClick.
                    onBoardingClick(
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
                }.padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Last-page test: with three screens, page 2 shows get_started and pages 0 and 1
                // show next. If boardingScreens is empty, size - 1 is -1, which never matches, so
                // the label stays next.
                Text(
                    text = stringResource(id = if (pagerState.currentPage == boardingScreens.size - 1) R.string.get_started else R.string.next),
                    color = Color.White,
                    fontSize = 18.sp,
                    fontFamily = robotoRegular
                )
                // The arrow uses the same last-page condition as the label, so it appears only
                // with get_started.
                if (pagerState.currentPage == boardingScreens.size - 1) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                        contentDescription = null,
                        tint = Color.White
                    )
                }
            }
        }
        // The ad view fills the width minus 16dp of padding on each side, and its constraints come
        // from adViewConstraint under refObj2.
        val modifier2 = with(scope) { Modifier.fillMaxWidth().padding(horizontal = 16.dp).constrainAs(refObj2) { constrainScope ->
            adViewConstraint(constrainScope)
        } }
        // The factory builds the view once, and update runs after creation and again whenever the
        // state it reads changes.
        AndroidView(
            factory = { innerContext ->
                createAdView(innerContext)
            },
            modifier = modifier2,
            update = { adView ->
                adViewUpdate(adView, mainAdsVM, isScreenLoaded, isNetworkAvailable, context, lifecycle, requestSend)
            }
        )
        // Runs after every successful composition, so it sees the references and constraints set
        // up above.
        SideEffect(ConstraintLayoutSideEffect(scope, start, end, channel))
    }
}
