/*
 * Builds, as a callable object, the body of a ConstraintLayout that shows the keyboard creator's
 * top bar colour settings. The body holds four white cards: background, icon colour, key
 * background and key border. Each card has a title and a ColorsRow fed by an Int State holding the
 * current selection, plus handler objects built from prefs. The background and key background
 * cards add an opacity slider, and the border card adds a preview, only when the selection lies
 * outside 0..30. invoke must run inside the layout's content lambda: it marks the content as
 * tracked, resets the scope before creating refs, and hands constraint work to a SideEffect after
 * composition.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard

import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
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
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ads.addPaddingSpacer
import com.lantavel.voice.typing.keyboard.ads.applyBackground
import com.lantavel.voice.typing.keyboard.theme.homeScreenTitleColor
import com.lantavel.voice.typing.keyboard.theme.robotoMedium
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.ColorsRow
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.SliderForFloats
import dev.garroren.florisboard.app.AppPrefs

// Content of the ConstraintLayout that holds the top bar colour settings.
class CreateKeyboardTopBarConstraintLayoutContent(
    val contentTracker: MutableState<Unit>,
    val compositionSource: Ref<CompositionSource>,
    val scope: ConstraintLayoutScope,
    val channel: Channel<RawConstraintSet>,
    val start: MutableState<*>,
    val end: MutableState<*>,
    val topBarBackground: State<Int>,
    val prefs: AppPrefs,
    val showColorPicker: MutableState<Boolean>,
    val topBarBackgroundOpacity: MutableFloatState,
    val topBarIconColor: State<Int>,
    val topBarKeyBackground: State<Int>,
    val topBarKeyBackgroundOpacity: MutableFloatState,
    val topBarKeyBorderColor: State<Int>,
    val topBarKeyBorderOpacity: MutableFloatState
) {
    /**
     * Rebuilds the whole settings column on each recomposition. Every state read here (.value,
     * .floatValue) subscribes this call, so a change to any colour or opacity state recomposes it
     * and runs the constraint steps again.
     */
    @Composable
    operator fun invoke() {
        // Writing the tracker state during composition records that the content ran, so anything
        // reading contentTracker is invalidated whenever this body recomposes.
        contentTracker.value = Unit
        // Only the first run switches the source from Unknown to Content; later runs leave any
        // value already set in place.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clearing the scope first lets the refs below start again from a fresh state on every
        // pass, instead of adding new references on each recomposition.
        scope.reset()
        val topRef = scope.apply { createRefs() }
        val ref = topRef.createRef()

        // The single ref anchors the outer column, and CreateKeyboardTopBarConstrainBlock supplies
        // its constraints.
        val modifier =
            with(scope) { Modifier.constrainAs(ref, CreateKeyboardTopBarConstrainBlock) }

        // The outer column scrolls vertically, so all four cards stay reachable when their total
        // height is larger than the constrained space. The 16 dp padding comes after the
        // constraint modifier, so it applies inside the constrained bounds.
        Column(
            modifier = modifier.padding(16.dp).verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
        ) {

            // ---------------- TOP BAR COLOR ----------------
            Column(
                modifier = applyBackground(
                    10f, Modifier.fillMaxWidth(),
                    Color.White
                )
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.img_bg),
                    color = homeScreenTitleColor,
                    fontSize = 14.sp,
                    fontFamily = robotoMedium
                )

                addPaddingSpacer(5f, Modifier)

                // The prefs-based handler objects are created anew on every recomposition. The
                // picker object is remembered, so this call site keeps the same instance across
                // recompositions.
                ColorsRow(
                    topBarBackground.value,
                    CreateKeyboardTopBarBackgroundPrefs(prefs),
                    CreateKeyboardTopBarBackgroundReset(prefs),
                    remember {
                        // All four picker objects wrap the same showColorPicker state, so every
                        // card toggles one shared picker flag.
                        CreateKeyboardTopBarShowPicker(showColorPicker)
                    }
                )

                // Opacity slider only for values outside the preset range 0..30
                if (topBarBackground.value < 0 || topBarBackground.value >= 31) {
                    // Worked example: a selection of 31 or -1 shows the slider below, while 0 or
                    // 30 hides it.
                    addPaddingSpacer(8f, Modifier)

                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(horizontal = 16.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // The slider shows the float state's current value within 0.1..1.0. Its
                        // handler holds both prefs and that same state.
                        SliderForFloats(
                            stringResource(R.string.background_opacity),
                            topBarBackgroundOpacity.floatValue,
                            CreateKeyboardTopBarOpacityPrefs(prefs, topBarBackgroundOpacity),
                            10,
                            0.1f..1.0f,
                            true
                        )
                    }
                }
            }

            // Fixed 16 dp gaps separate the cards.
            Spacer(Modifier.height(16.dp))

            // ---------------- TOP BAR ICON COLOR ----------------
            Column(
                modifier = applyBackground(
                    10f, Modifier.fillMaxWidth(),
                    Color.White
                )
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.global_bg),
                    color = homeScreenTitleColor,
                    fontSize = 14.sp,
                    fontFamily = robotoMedium
                )

                addPaddingSpacer(5f, Modifier)

                // The icon colour card has no opacity control, whatever value is selected, unlike
                // the two background cards.
                ColorsRow(
                    topBarIconColor.value,
                    CreateKeyboardTopBarIconPrefs(prefs),
                    CreateKeyboardTopBarIconReset(prefs),
                    remember {
                        CreateKeyboardTopBarShowPicker(showColorPicker)
                    }
                )
            }

            Spacer(Modifier.height(16.dp))

            // ---------------- KEY COLOR ----------------
            Column(
                modifier = applyBackground(
                    10f, Modifier.fillMaxWidth(),
                    Color.White
                )
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.key_bg),
                    color = homeScreenTitleColor,
                    fontSize = 14.sp,
                    fontFamily = robotoMedium
                )

                addPaddingSpacer(5f, Modifier)

                // Mirrors the first card, but reads its own state and builds its own handler
                // objects from prefs.
                ColorsRow(
                    topBarKeyBackground.value,
                    CreateKeyboardTopBarKeyBackgroundPrefs(prefs),
                    CreateKeyboardTopBarKeyBackgroundReset(prefs),
                    remember {
                        CreateKeyboardTopBarShowPicker(showColorPicker)
                    }
                )

                // Same 0..30 rule as the top bar background: for example, a key background of 31
                // shows the key opacity slider and 30 hides it.
                if (topBarKeyBackground.value < 0 || topBarKeyBackground.value >= 31) {
                    addPaddingSpacer(8f, Modifier)

                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(horizontal = 16.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // The key opacity state is passed both as the displayed value and into the
                        // handler, so both work from that one float state.
                        SliderForFloats(
                            stringResource(R.string.background_opacity),
                            topBarKeyBackgroundOpacity.floatValue,
                            CreateKeyboardTopBarKeyOpacityPrefs(prefs, topBarKeyBackgroundOpacity),
                            10,
                            0.1f..1.0f,
                            true
                        )
                    }
                }
            }

            Spacer(Modifier.height(16.dp))

            // ---------------- KEY BORDER ----------------
            Column(
                modifier = applyBackground(
                    10f, Modifier.fillMaxWidth(),
                    Color.White
                )
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.key_border_color),
                    color = homeScreenTitleColor,
                    fontSize = 14.sp,
                    fontFamily = robotoMedium
                )

                addPaddingSpacer(5f, Modifier)

                ColorsRow(
                    topBarKeyBorderColor.value,
                    CreateKeyboardTopBarKeyBorderPrefs(prefs),
                    CreateKeyboardTopBarKeyBorderReset(prefs),
                    remember {
                        CreateKeyboardTopBarShowPicker(showColorPicker)
                    }
                )

                // The same threshold applies here, but it shows a preview card instead of a
                // slider.
                if (topBarKeyBorderColor.value < 0 || topBarKeyBorderColor.value >= 31) {
                    addPaddingSpacer(8f, Modifier)

                    // The preview sits in a white Card 50 dp tall.
                    Card(
                        modifier = Modifier.height(50.dp),
                        colors = CardDefaults.cardColors(
                            containerColor = Color.White
                        ),
                    ) {
                        // The preview receives the border opacity state and prefs; this body
                        // composes no separate slider for border opacity.
                        CreateKeyboardTopBarBorderPreview(topBarKeyBorderOpacity, prefs)
                    }
                }
            }
        }

        // SideEffect runs after each successful composition, so the scope, the start and end
        // states and the channel are handed over only once this pass's refs and constraints exist.
        SideEffect { CreateKeyboardTopBarSideEffect(scope, start, end, channel) }
    }
}
