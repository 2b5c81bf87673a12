// The inlined ConstraintLayout body works with the library's published internals.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

import android.content.Context

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSet
import androidx.navigation.NavHostController

import com.lantavel.voice.typing.keyboard.ads.addHeightSpacer
import com.lantavel.voice.typing.keyboard.ads.applyBackground
import com.lantavel.voice.typing.keyboard.ads.clipRounded
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.database.KeyboardConfig
import com.lantavel.voice.typing.keyboard.ui.screens.keyboard.TabPageContent
import com.lantavel.voice.typing.keyboard.theme.backgroundColor as BackgroundColor
import com.lantavel.voice.typing.keyboard.theme.primaryColor as PrimaryColor
import com.lantavel.voice.typing.keyboard.theme.robotoMedium as RobotoMedium
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.CreateTabBarVariationOne
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.CreateTabBarVariationThree
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.CreateTabBarVariationTwo
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.SetThemePreviewItem
import com.lantavel.voice.typing.keyboard.utlis.delayClick
import com.lantavel.voice.typing.keyboard.viewmodel.KeyboardConfigViewModel

import dev.garroren.florisboard.app.AppPrefs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

/**
 * Bundles every state, view model and callback that the set-theme screen's constraint layout body
 * needs, so invoke() can compose it with no parameters. The scope must be the
 * ConstraintLayoutScope of the layout this body is composed into, because refs and constrainAs
 * work only inside it. The State fields are read during composition, so a change to hasChanges
 * recomposes the body and shows or hides the apply button.
 */
class NewSetThemeScreenContent(
    private val scope: ConstraintLayoutScope,
    private val prefs: AppPrefs,
    private val mainAdsVM: MainAdsViewViewModel,
    private val pagerState: PagerState,
    private val pagerTabs: List<String>,
    private val hasChanges: State<Boolean>,
    private val coroutineScope: CoroutineScope,
    private val isVoiceKeyboardEnabled: State<Boolean>,
    private val isVoiceKeyboardSelected: State<Boolean>,
    private val showEnableDialog: MutableState<Boolean>,
    private val navController: NavHostController,
    private val context: Context,
    private val configId: Long,
    private val keyboardConfigModel: KeyboardConfigViewModel,
    private val saveNewValues: KeyboardConfig,
    private val hasUserSaved: MutableState<Boolean>,
    private val configs: State<List<KeyboardConfig>>,
    private val showButton: MutableState<Boolean>
) {

    /**
     * Composes four constrained children in order: the theme preview, one of three tab bars, the
     * pager of tab pages and the bottom apply area. Each of the three bars binds the same tabs
     * ref, so the pager's constraints hold whichever bar is shown. Each click handler is given the
     * voice keyboard states, the dialog flag and pagerState.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    operator fun invoke() {
        // createRefs and constrainAs are members of ConstraintLayoutScope, so every constrained
        // child has to be built inside this block.
        with(scope) {
            // Destructuring order binds the names: the first ref becomes preview and the fourth
            // becomes button, so reordering them would move constraints onto other children.
            val (preview, tabs, pager, button) = createRefs()
            // The preview takes 90% of the layout width; on a layout 400 dp wide it is 360 dp
            // wide.
            SetThemePreviewItem(
                prefs,
                Modifier.constrainAs(preview, TopStartEndConstraints).fillMaxWidth(0.9f)
            )
            // Variations 2 and 3 pick their own bars; any other number, such as 1 or 0, falls to
            // the else branch with the variation-one bar.
            when (mainAdsVM.createScreenTabVariation().toInt()) {
                2 -> {
                    // The 10-high spacer is added only when the keyboard ad item is enabled, and
                    // it gets no ref or constraints.
                    if (mainAdsVM.createKeyboardAdItem().isEnable) {
                        addHeightSpacer(10f, Modifier)
                    }
                    // remember keyed on preview builds the constraint block once and rebuilds it
                    // only if the preview ref changes, so recomposition does not create a new
                    // block each time.
                    val tabsConstraints = remember(preview) { PreviewTopConstraint(preview) }
                    CreateTabBarVariationTwo(
                        Modifier.constrainAs(tabs, tabsConstraints),
                        Color.White,
                        pagerState,
                        pagerTabs,
                        TabClickVariant2(
                            coroutineScope,
                            isVoiceKeyboardEnabled,
                            isVoiceKeyboardSelected,
                            showEnableDialog,
                            pagerState
                        ),
                        0.dp,
                        0.dp,
                        0.dp
                    )
                }

                3 -> {
                    // Unlike in the other two branches, this 10 dp spacer is always added,
                    // whatever the ad item setting.
                    Spacer(Modifier.height(10.dp))
                    // Uses the alternate preview-top constraint, remembered on the preview ref as
                    // in the other branches.
                    val tabsConstraints = remember(preview) { PreviewTopConstraintAlt(preview) }
                    CreateTabBarVariationThree(
                        Modifier.constrainAs(tabs, tabsConstraints),
                        pagerState,
                        pagerTabs,
                        TabClickVariant3(
                            coroutineScope,
                            isVoiceKeyboardEnabled,
                            isVoiceKeyboardSelected,
                            showEnableDialog,
                            pagerState
                        )
                    )
                }

                else -> {
                    // Same ad-dependent spacer as in variation two.
                    if (mainAdsVM.createKeyboardAdItem().isEnable) {
                        addHeightSpacer(10f, Modifier)
                    }
                    val tabsConstraints = remember(preview) { PreviewConstraintBlock(preview) }
                    CreateTabBarVariationOne(
                        Modifier.constrainAs(tabs, tabsConstraints),
                        pagerState,
                        pagerTabs,
                        TabSelectionHandler(
                            coroutineScope,
                            isVoiceKeyboardEnabled,
                            isVoiceKeyboardSelected,
                            showEnableDialog,
                            pagerState
                        ),
                        Color.White,
                        0.dp,
                        0.dp,
                        0.dp
                    )
                }
            }
            // The pager is placed between the tabs and the button. The apply Box below is always
            // composed, empty (0 high) without changes, so the button reference has its place.
            val pagerConstraints = remember(tabs, button) { TopbarButtonConstraintBlock(tabs, button) }
            // Swiping is turned off, so the shown page changes only through pagerState, which each
            // tab click handler is given.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.constrainAs(pager, pagerConstraints),
                userScrollEnabled = false
            ) { page ->
                TabPageContent(navController, prefs, mainAdsVM)(this, page)
            }
                // The 16 dp horizontal padding makes the inner button 32 dp narrower than the
                // layout.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .constrainAs(button, ConstrainAsBlock)
                        .background(BackgroundColor)
                        .padding(horizontal = 16.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // Reading hasChanges.value here subscribes this scope, so the button appears
                    // once there are unsaved changes and goes away when the flag turns false.
                    if (hasChanges.value) {
                    // The button is 50 dp high and uses a 40 rounding for both the background and
                    // the clip, so the two share one shape; the primary colour's packed value is
                    // passed as a Long. Clicks go through delayClick under the key set_theme_apply
                    // to ShowInterstitialThenSave. That handler gets the context, both view
                    // models, the config id, the new values and the states it may update.
                    Box(
                        modifier = applyBackground(40f, Modifier.fillMaxWidth().height(50.dp), PrimaryColor.value.toLong()).clipRounded(40f).delayClick(
                            "set_theme_apply",
                            ShowInterstitialThenSave(
                                context,
                                mainAdsVM,
                                configId,
                                keyboardConfigModel,
                                saveNewValues,
                                coroutineScope,
                                hasUserSaved,
                                prefs,
                                navController,
                                configs,
                                showButton
                            )
                        ),
                        contentAlignment = Alignment.Center
                    ) {
                        // The label comes from a string resource given by numeric id, drawn in
                        // white at 16 sp in the medium font with 5 dp side padding.
                        Text(
                            text = stringResource(2131951700),
                            modifier = Modifier.padding(horizontal = 5.dp),
                            color = Color.White,
                            fontSize = 16.sp,
                            fontFamily = RobotoMedium
                        )
                    }
                    }
                }
        }
    }
}
