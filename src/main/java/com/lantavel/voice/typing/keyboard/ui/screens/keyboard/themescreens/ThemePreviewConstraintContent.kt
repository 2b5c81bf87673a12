/*
 * Builds the theme preview screen inside a ConstraintLayout scope: a padded Column holding a
 * preview of the chosen theme, one or two action buttons, a heading and a grid of backgrounds,
 * plus an Android view constrained under the adView reference. All screen state comes in as
 * Compose state holders. The ids in checkThemeIdDelegate and randomNumberDelegate decide which
 * preview and which grid are drawn, and setThemeVariation decides between one button and two.
 * Click handlers, grid content and the view binder are separate objects built from the same
 * holders, so their writes drive the next recomposition of this content.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.navigation.NavController
import com.lantavel.voice.typing.keyboard.ads.addHeightSpacer
import com.lantavel.voice.typing.keyboard.ads.backgroundFromModel
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.database.KeyboardConfig
import com.lantavel.voice.typing.keyboard.theme.primaryColor
import com.lantavel.voice.typing.keyboard.theme.robotoMedium
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.PreviewThemeItem
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.CustomizeThemeBgItem
import com.lantavel.voice.typing.keyboard.R
import dev.garroren.florisboard.GradientColor
import dev.garroren.florisboard.ImageBackground
import dev.garroren.florisboard.SolidColor
import dev.garroren.florisboard.app.AppPrefs
import kotlin.jvm.internal.Ref

/**
 * Holds every state holder and dependency the ConstraintLayout content needs, so the content can
 * be run as a call on this object. Most fields are shared Compose state: the buttons and grids
 * built below write to them, and reading them here makes this content recompose when they change.
 */
internal class ThemePreviewConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: Function0<Unit>,
    private val mainAdsVM: MainAdsViewViewModel,
    private val filterConfig: KeyboardConfig?,
    private val checkThemeIdDelegate: MutableIntState,
    private val prefs: AppPrefs,
    private val navController: NavController,
    private val configId: Long,
    private val lastTimeUserClicked: Ref.LongRef,
    private val context: Context,
    private val randomNumberDelegate: MutableIntState,
    private val solidColorsDelegate: MutableState<List<SolidColor>>,
    private val premiumListDelegate: State<List<Long>>,
    private val selectedBgDelegate: MutableIntState,
    private val showPremiumDelegate: MutableState<Boolean>,
    private val gradiantColorsDelegate: MutableState<List<GradientColor>>,
    private val imageBackgroundsDelegate: MutableState<List<ImageBackground>>,
    private val isScreenLoadedDelegate: MutableState<Boolean>,
) {

    /**
     * Must run inside composition with scope as the active ConstraintLayoutScope, because every
     * child is positioned only through the constraints given to constrainAs.
     */
    @Composable
    operator fun invoke() {
        // Assigning the tracker on every run records a state write, so any reader of
        // contentTracker is invalidated whenever this content recomposes.
        contentTracker.value = Unit
        // Resetting before createRefs restarts the scope's reference allocation, so each
        // recomposition gets back the same two references instead of fresh ones.
        scope.reset()
        // rootLayout is used by the Column and adView by the AndroidView; adView is also handed to
        // the Column's constraint block so the Column can be placed relative to that view.
        val (rootLayout, adView) = scope.createRefs()
        with(scope) {
            // The background modifier comes before padding, so the background covers the whole
            // area while only the content is inset by 16dp.
            val parentscreen = mainAdsVM.backgroundFromModel(Modifier.fillMaxSize()).padding(16.dp)
                .constrainAs(rootLayout, PreviewThemeScreen4_1_1_1(adView))
            Column(
                modifier = parentscreen,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // 11111 stands for the user's customized theme
                if (checkThemeIdDelegate.intValue != 11111) {
                    PreviewThemeItem(checkThemeIdDelegate.intValue)
                } else {
                    // If the id is 11111 but filterConfig is null, the preview slot stays empty
                    // and the 24dp spacer follows directly.
                    val it = filterConfig
                    if (it != null) {
                        CustomizeThemeBgItem(it)
                    }
                }
                addHeightSpacer(24f, Modifier)
                // A result of 1 shows a single full-width button; any other value shows two
                // equal-width buttons side by side in a Row.
                if (mainAdsVM.setThemeVariation().toInt() == 1) {
                    val start = ButtonDefaults.buttonColors(
                        containerColor = primaryColor
                    )
                    val firstBaseline = RoundedCornerShape(30.dp)
                    val start2 = Modifier.fillMaxWidth().height(50.dp)
                    val previewTheme = previewThemeKeyboardButtonContent
                    // This click handler is built without lastTimeUserClicked or context, unlike
                    // the first of the two Row buttons.
                    Button(
                        onClick = PreviewThemeScreen4_1_2_1(
                            prefs,
                            navController,
                            filterConfig,
                            configId,
                            checkThemeIdDelegate
                        ),
                        modifier = start2,
                        shape = firstBaseline,
                        colors = start,
                        content = previewTheme
                    )
                } else {
                    val end = Modifier.fillMaxWidth()
                    val start3 = Arrangement.spacedBy(16.dp)
                    val vertical = Alignment.Top
                    Row(
                        modifier = end,
                        horizontalArrangement = start3,
                        verticalAlignment = vertical
                    ) {
                        val start4 = ButtonDefaults.buttonColors(
                            containerColor = primaryColor
                        )
                        val firstBaseline2 = RoundedCornerShape(30.dp)
                        // weight is only available in RowScope and splits the width left after the
                        // 16dp gap equally: in a 360dp row each button gets (360 - 16) / 2 =
                        // 172dp.
                        val then2 = Modifier.weight(1f).height(50.dp)
                        val previewTheme2 = previewThemeWhiteButtonContent
                        // Both Row buttons receive the same lastTimeUserClicked ref object, so any
                        // timestamp one handler stores is visible to the other; only this handler
                        // also gets context and mainAdsVM.
                        Button(
                            onClick = PreviewThemeScreen4_1_2_2_1(
                                lastTimeUserClicked,
                                context,
                                mainAdsVM,
                                prefs,
                                filterConfig,
                                configId,
                                navController,
                                checkThemeIdDelegate
                            ),
                            modifier = then2,
                            shape = firstBaseline2,
                            colors = start4,
                            content = previewTheme2
                        )
                        val start5 = ButtonDefaults.buttonColors(
                            containerColor = primaryColor
                        )
                        val firstBaseline3 = RoundedCornerShape(30.dp)
                        val then3 = Modifier.weight(1f).height(50.dp)
                        val previewTheme3 = previewThemeBlackButtonContent
                        // Same size, shape and colors as the button beside it; it differs in its
                        // body content and in its handler, which is built without context and
                        // mainAdsVM.
                        Button(
                            onClick = PreviewThemeScreen4_1_2_2_2(
                                lastTimeUserClicked,
                                prefs,
                                navController,
                                filterConfig,
                                configId,
                                checkThemeIdDelegate
                            ),
                            modifier = then3,
                            shape = firstBaseline3,
                            colors = start5,
                            content = previewTheme3
                        )
                    }
                }
                addHeightSpacer(20f, Modifier)
                // Resolved during composition, so the heading text follows the current locale's
                // resources.
                val it2 = stringResource(R.string.home_screen__customize_your_theme)
                Text(
                    text = it2,
                    modifier = Modifier.fillMaxWidth(),
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontFamily = robotoMedium,
                    textAlign = TextAlign.Start
                )
                addHeightSpacer(12f, Modifier)
                // The branches are checked in order and either id can pick a grid, so the first
                // range matched by either value wins: with checkThemeId 250 and randomNumber 50,
                // the solid grid is shown. Ids in 101..200, or values such as 11111 when the other
                // id matches no range, show no grid at all.
                if (checkThemeIdDelegate.intValue in 0..100 || randomNumberDelegate.intValue in 0..100) {
                    // Two fixed columns with 12dp gaps both ways; each grid's items come from its
                    // own list holder plus the same shared selection and premium state.
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(2),
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        content = ThemePreviewSolidGrid(
                            solidColorsDelegate,
                            mainAdsVM,
                            prefs,
                            premiumListDelegate,
                            selectedBgDelegate,
                            showPremiumDelegate,
                            checkThemeIdDelegate
                        )
                    )
                } else if (checkThemeIdDelegate.intValue in 201..300 || randomNumberDelegate.intValue in 201..300) {
                    // Same layout as the solid grid, filled from the gradient list.
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(2),
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        content = ThemePreviewGridContent(
                            this@ThemePreviewConstraintContent.gradiantColorsDelegate,
                            this@ThemePreviewConstraintContent.mainAdsVM,
                            this@ThemePreviewConstraintContent.prefs,
                            this@ThemePreviewConstraintContent.premiumListDelegate,
                            this@ThemePreviewConstraintContent.selectedBgDelegate,
                            this@ThemePreviewConstraintContent.showPremiumDelegate,
                            this@ThemePreviewConstraintContent.checkThemeIdDelegate
                        )
                    )
                } else if (checkThemeIdDelegate.intValue in 301..400 || randomNumberDelegate.intValue in 301..400) {
                    // Same layout again, filled from the image background list.
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(2),
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        content = ThemeGridContent(
                            this@ThemePreviewConstraintContent.imageBackgroundsDelegate,
                            this@ThemePreviewConstraintContent.mainAdsVM,
                            this@ThemePreviewConstraintContent.prefs,
                            this@ThemePreviewConstraintContent.premiumListDelegate,
                            this@ThemePreviewConstraintContent.selectedBgDelegate,
                            this@ThemePreviewConstraintContent.showPremiumDelegate,
                            this@ThemePreviewConstraintContent.checkThemeIdDelegate
                        )
                    )
                }
            }
            // Compose runs the factory once to create the view, and runs the update block after
            // creation and again whenever state it reads changes, such as isScreenLoadedDelegate.
            AndroidView(
                factory = MaterialCardFactory,
                modifier = Modifier.fillMaxWidth().constrainAs(adView, ConstrainAsBlock),
                update = NativeCardBinder(
                    mainAdsVM,
                    isScreenLoadedDelegate,
                    context
                )
            )
        }
    }
}
