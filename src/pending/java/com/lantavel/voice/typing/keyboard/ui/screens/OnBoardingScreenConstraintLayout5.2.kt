/*
 * Builds the bottom part of an onboarding pager inside a ConstraintLayout: a row with three
 * page-indicator dots and a next/finish button, placed above a hosted Android view. The class is
 * itself a composable function value, so the layout runs invoke as its content, and everything it
 * needs arrives through the constructor. Each run resets the scope, creates two references, and
 * constrains the row between the parent top and the view's top. The button's click handler and the
 * view's update callback are separate objects built from the same constructor values.
 */
package com.lantavel.voice.typing.keyboard.ui.screens

import android.content.Context
import androidx.compose.foundation.background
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.ads.clipRounded
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.theme.boardingPagerIconColor
import com.lantavel.voice.typing.keyboard.theme.primaryColor
import com.lantavel.voice.typing.keyboard.theme.robotoRegular
import dev.garroren.florisboard.app.AppPrefs
import kotlinx.coroutines.CoroutineScope
import com.lantavel.voice.typing.keyboard.R

/**
 * Holds only references passed in. pagerState picks the selected dot and the button label, and
 * most other values are forwarded unchanged to the click handler or the update callback.
 */
class OnBoardingScreenConstraintLayout5(
    private val contentTracker: MutableState<Unit>,
    private val scope : ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val pagerState: PagerState,
    private val boardingScreens: List<OnBoardingScreens>,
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
    private val lifecycle: Lifecycle,
    private val requestSend: MutableState<Boolean>
) :
    (@Composable () -> Unit) {
    @Composable
    operator override fun invoke() {
        // Assigns the tracker every time this content runs. Whether that counts as a change
        // depends on the equality policy the state was created with.
        contentTracker.value = Unit
        // Clears the references from an earlier run, so createRefs starts fresh on every
        // recomposition instead of adding to what the scope already holds.
        scope.reset()
        // createRefs returns a destructurable group, and only its first two entries are used: one
        // for the dots-and-button row and one for the Android view below it.
        val clProgress = scope.createRefs()
        val linearCons = clProgress.component1()
        val barrierCons = clProgress.component2()
        Row(
            modifier = with(scope) {
                Modifier
                    .fillMaxWidth(0.95f)
                    .padding(horizontal = 16.dp)
                    .constrainAs(linearCons) {

                        // The row's bottom follows the view's top, so the row sits in the band
                        // from 12dp below the parent top down to the view; moving the view moves
                        // the row too.
                        bottom.linkTo(barrierCons.top)
                        top.linkTo(parent.top, margin = 12.dp)
                    }
            },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // There are three dots, for pages 0, 1 and 2. The dot whose index equals currentPage
            // gets the selected drawable, a 25dp width and primaryColor, and the others get 12dp
            // and boardingPagerIconColor. For example, on page 1 only the middle dot widens. A
            // page index above 2 leaves all three dots unselected.
            Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    painter = painterResource(id = if (pagerState.currentPage == 0) R.drawable.ic_select_dot else R.drawable.ic_unselect_dot),
                    contentDescription = null,
                    modifier = Modifier
                        .height(12.dp)
                        .width(if (pagerState.currentPage == 0) 25.dp else 12.dp),
                    tint = if (pagerState.currentPage == 0) primaryColor else boardingPagerIconColor
                )
                Spacer(modifier = Modifier.width(6.dp))
                Icon(
                    painter = painterResource(id = if (pagerState.currentPage == 1) R.drawable.ic_select_dot else R.drawable.ic_unselect_dot),
                    contentDescription = null,
                    modifier = Modifier
                        .height(12.dp)
                        .width(if (pagerState.currentPage == 1) 25.dp else 12.dp),
                    tint = if (pagerState.currentPage == 1) primaryColor else boardingPagerIconColor
                )
                Spacer(modifier = Modifier.width(6.dp))
                Icon(
                    painter = painterResource(id = if (pagerState.currentPage == 2) R.drawable.ic_select_dot else R.drawable.ic_unselect_dot),
                    contentDescription = null,
                    modifier = Modifier
                        .height(12.dp)
                        .width(if (pagerState.currentPage == 2) 25.dp else 12.dp),
                    tint = if (pagerState.currentPage == 2) primaryColor else boardingPagerIconColor
                )
                Spacer(
                    modifier = Modifier.width(
                        (6f).dp
                    )
                )
            }
            // Modifier order matters here. clickable comes before padding, so the 16dp horizontal
            // padding is part of the touch area, and widthIn keeps the pill at least 92dp wide for
            // short labels.
            Row(
                modifier = Modifier
                    .widthIn(min = 92.dp)
                    .height(44.dp)
                    .background(color = primaryColor, shape = RoundedCornerShape(54.dp))
                    .clipRounded(radius = 54f)
                    .clickable(
                        onClick = OnBoardingScreenConstraintLayout5Click(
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
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The last page is the one where currentPage equals boardingScreens.size - 1. With
                // three screens, page 2 shows the finish label and pages 0 and 1 show next. An
                // empty list gives -1, which no page index matches, so next is shown.
                Text(
                    text = stringResource(id = if (pagerState.currentPage == boardingScreens.size - 1) R.string.btn_finish else R.string.AccessNext),
                    color = Color.White,
                    fontSize = 18.sp,
                    fontFamily = robotoRegular
                )
                // The arrow is added only on the last page, using the same test as the label.
                if (pagerState.currentPage == boardingScreens.size - 1) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                        contentDescription = null,
                        tint = Color.White
                    )
                }
            }
        }
        // AndroidView creates its view once through the factory and runs the update callback after
        // the view is created. The callback receives the ads view model, the loading and network
        // flags, the context, the lifecycle and requestSend.
        AndroidView(
            factory = OnBoardingScreenConstraintLayout5Factory,
            modifier = with(scope) {
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .constrainAs(barrierCons) {

                        // Only the bottom edge is constrained, 70dp above the parent bottom. The
                        // view's top is left free, and the row above is attached to it.
                        bottom.linkTo(
                            anchor = parent.bottom,
                            margin = 70.dp
                        )
                    }
            },
            update = OnBoardingScreenConstraintLayout5Update(
                mainAdsVM,
                isScreenLoaded,
                isNetworkAvailable,
                context,
                lifecycle,
                requestSend
            )
        )
    }
}
