/*
 * Builds the theme preview screen as the content of a constraint layout. It resets the layout
 * scope, takes two references, and constrains a padded column to one and an Android view to the
 * other. The column shows a theme preview, then one or two buttons chosen by the view model's
 * variation value, a caption, and at most one two-column background grid chosen from the theme id
 * and a random number. All state comes in through the constructor and is shared with the click
 * handlers and grid builders. A side effect ends every composition.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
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
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavController

import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel


import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ads.addHeightSpacer
import com.lantavel.voice.typing.keyboard.ads.backgroundFromModel
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.database.KeyboardConfig
import com.lantavel.voice.typing.keyboard.theme.primaryColor
import com.lantavel.voice.typing.keyboard.theme.robotoMedium
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.CustomizeThemeBgItem
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.PreviewThemeItem

import dev.garroren.florisboard.app.AppPrefs

import kotlin.jvm.internal.Ref.LongRef

/**
 * Keeps the layout's shared state and screen state between compositions. The MutableState values
 * are the caller's own objects, so writes made here or by the handlers they are passed to are seen
 * by the caller.
 */
internal class ConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<Int?>,
    private val end: MutableState<Int?>,
    private val mainAdsViewModel: MainAdsViewViewModel,
    private val filterConfig: KeyboardConfig?,
    private val checkThemeIdState: MutableIntState,
    private val prefs: AppPrefs,
    private val navController: NavController,
    private val configId: Long,
    private val lastTimeUserClicked: LongRef,
    private val context: Context,
    private val randomNumberState: MutableIntState,
    private val solidColors: MutableState<List<KeyboardBackgroundItem>>,
    private val premiumList: State<List<Int>>,
    private val selectedBg: MutableIntState,
    private val showPremium: MutableState<Boolean>,
    private val gradiantColors: MutableState<List<KeyboardBackgroundItem>>,
    private val imageBackgrounds: MutableState<List<KeyboardBackgroundItem>>,
    private val isScreenLoaded: MutableState<Boolean>,
) {
    /**
     * Called as the layout's content block. Each call takes its references again after resetting
     * the scope.
     */
    @Composable
    operator fun invoke() {
        // Writes the tracker state at the start of every composition of this content.
        this.contentTracker.value = Unit
        // Only an Unknown source is replaced, so a source already recorded by the caller is kept.
        if (this.compositionSource.value == CompositionSource.Unknown) {
            this.compositionSource.value = CompositionSource.Content
        }
        // scope.reset() runs before scope.c() and before any reference is taken, so the references
        // below come from the scope as it stands in this composition.
        this.scope.reset()
        // apply returns the scope itself, so toConstraintLayoutScope is the same freshly reset
        // scope used by the later createRef calls.
        val toConstraintLayoutScope = this.scope.apply { createRefs() }
        // helper constrains the Column and topSpace constrains the AndroidView. The Column's block
        // refers to topSpace, which links the two children.
        val helper = toConstraintLayoutScope.createRef()
        val topSpace = toConstraintLayoutScope.createRef()
        Column(
            modifier = with(scope) {
                // The background comes from the view model, and the padding is applied before
                // constrainAs. The 16dp inset is therefore inside the constrained box.
                backgroundFromModel(
                    mainAdsViewModel,
                    modifier = Modifier.fillMaxSize()
                )
                    .padding(16.dp).constrainAs(
                helper,
                remember(topSpace) {
                    // Remembered with topSpace as the key, so the block is built again only when
                    // that reference changes.
                    themePreviewConstrainBlock(topSpace)
                }
            ) },

            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // 11111 previews the customized config instead of a built-in theme.
            if (checkThemeIdState.intValue != 11111) {
                PreviewThemeItem(checkThemeIdState.intValue)
            } else {
                // A null filterConfig shows no preview at all for the custom id.
                filterConfig?.let { CustomizeThemeBgItem(themeData = it) }
            }
            addHeightSpacer(24f)
            // A variation of 1 gives a single full-width button. Any other value gives two buttons
            // side by side.
            if (mainAdsViewModel.setThemeVariation().toInt() == 1) {
                Button(
                    onClick = themePreviewButtonClick(
                        prefs,
                        navController,
                        filterConfig,
                        configId,
                        checkThemeIdState
                    ),
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(50.dp),
                    shape = RoundedCornerShape(30.dp),
                    colors = ButtonDefaults.buttonColors(primaryColor),
                    content = PREVIEW_LAMBDA_3
                )

            } else {

                // With weight 1f each and 16dp spacing, the buttons split the rest evenly. For
                // example, a 328dp row gives each button (328 - 16) / 2 = 156dp.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(
                        (16).dp
                    ),
                    verticalAlignment = Alignment.Top,
                ) {
                    // Both row buttons receive the same lastTimeUserClicked object, so a click
                    // time stored by one handler is visible to the other.
                    Button(
                        onClick = adButtonClick(
                            lastTimeUserClicked,
                            context,
                            mainAdsViewModel,
                            prefs,
                            filterConfig,
                            configId,
                            navController,
                            checkThemeIdState
                        ),
                        modifier = Modifier
                            .weight(1f)
                            .height(50.dp),
                        shape = RoundedCornerShape(30.dp),
                        colors = ButtonDefaults.buttonColors(primaryColor),
                        content = PREVIEW_LAMBDA_4
                    )
                    // Unlike the first row button, this handler is not given the context or the
                    // view model.
                    Button(
                        onClick = adButtonSecond(
                            lastTimeUserClicked,
                            prefs,
                            navController,
                            filterConfig,
                            configId,
                            checkThemeIdState
                        ),
                        modifier = Modifier
                            .weight(1f)
                            .height(50.dp),
                        shape = RoundedCornerShape(30.dp),
                        colors = ButtonDefaults.buttonColors(primaryColor),
                        content = PREVIEW_LAMBDA_5
                    )
                }
            }
            addHeightSpacer(20f)
            // The caption fills the width and aligns to the start, even though the Column centres
            // its children horizontally.
            Text(
                text = stringResource(id = (R.string.select_background)),
                modifier = Modifier.fillMaxWidth(),
                color = Color.Black,
                fontSize = 16.sp,
                fontFamily = robotoMedium,
                textAlign = TextAlign.Start,
            )
            addHeightSpacer(12f)
            // The theme id or the random number range picks which background grid is shown.
            if (checkThemeIdState.intValue !in (0..100) && randomNumberState.intValue !in (0..100)) {
                // Reached only when neither value is in 0..100. Either value in 201..300 selects
                // the gradient grid.
                if (checkThemeIdState.intValue !in (201..300) && randomNumberState.intValue !in (201..300)) {
                    // When neither value falls in any of the three ranges (for example both in
                    // 101..200), the Column ends here without a grid.
                    if (checkThemeIdState.intValue !in (301..400) && randomNumberState.intValue !in (301..400)) return@Column
                    // Image backgrounds. Every grid uses two fixed columns with 12dp gaps, and
                    // each builder gets the same premium, selection and theme states.
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(2),
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.spacedBy((12).dp),
                        horizontalArrangement = Arrangement.spacedBy((12).dp),
                        content = backgroundGridContent(
                            imageBackgrounds,
                            mainAdsViewModel,
                            prefs,
                            premiumList,
                            selectedBg,
                            showPremium,
                            checkThemeIdState
                        )
                    )
                } else {
                    // Gradient backgrounds, as in the example theme id 150 with random number 250.
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(2),
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.spacedBy((12).dp),
                        horizontalArrangement = Arrangement.spacedBy((12).dp),
                        content = gradientGridContent(
                            gradiantColors,
                            mainAdsViewModel,
                            prefs,
                            premiumList,
                            selectedBg,
                            showPremium,
                            checkThemeIdState
                        )
                    )
                }
            } else {
                // Solid colours are shown whenever either value is in 0..100, whatever the other
                // value is.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(2),
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.spacedBy((12).dp),
                    horizontalArrangement = Arrangement.spacedBy((12).dp),
                    content = solidGridContent(
                        solidColors,
                        mainAdsViewModel,
                        prefs,
                        premiumList,
                        selectedBg,
                        showPremium,
                        checkThemeIdState
                    )
                )
            }
        }
        // The factory builds the view once. AndroidView calls update after creation and again when
        // the state it reads changes, with the view model, the loaded flag and the context.
        AndroidView(
            factory = ThemePreviewAndroidViewFactory,
            modifier = with(scope) {
                // Constrained to topSpace, the reference that the Column's constraint block points
                // at.
                Modifier.fillMaxWidth().constrainAs(
                topSpace,
                ThemePreviewConstrainBlockEnd
            ) },
            update = themePreviewAndroidViewUpdate(mainAdsViewModel, isScreenLoaded, context)
        )
        // SideEffect runs after each composition is applied, so it comes after both children have
        // been given their constraints in this pass.
        SideEffect(
            effect = remember(this.scope, this.channel) {
                themePreviewSideEffect(this.scope, this.start, this.end, this.channel)
            }
        )
    }
}
