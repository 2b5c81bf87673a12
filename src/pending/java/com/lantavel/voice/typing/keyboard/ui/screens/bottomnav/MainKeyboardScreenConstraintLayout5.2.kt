/*
 * Lays out five white rounded tiles inside a ConstraintLayout scope that the caller supplies.
 * Tapping a tile runs that tile's own Click function. Calling the instance first writes the
 * tracker state and resets the scope. It then creates one reference per tile and places each tile
 * relative to the others, so the order in which tiles are declared does not matter. Every click
 * handler gets the same context, ads view model, navigation controller and two keyboard state
 * values.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.ads.clipRounded
import com.lantavel.voice.typing.keyboard.utlis.delayClick

/**
 * The scope must belong to the ConstraintLayout that measures the tiles emitted here.
 */
class MainKeyboardScreenConstraintLayout5(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val context: Context,
    private val mainAdsVM: MainAdsViewViewModel,
    private val navController: NavHostController,
    private val isVoiceKeyboardEnabled: State<Boolean>,
    private val isVoiceKeyboardSelected: State<Boolean>
) {

    /**
     * Must run during composition inside the ConstraintLayout that owns the scope, because
     * constrainAs is only meaningful there.
     */
    @Composable
    operator fun invoke() {
        // Writes the tracker before the constraints are rebuilt; whether readers are notified
        // depends on the equality policy the state was created with.
        contentTracker.value = Unit
        // Clears references and constraints left from the previous composition, so that createRefs
        // starts afresh instead of adding to the old ones.
        scope.reset()
        with(scope) {
            // The five references are destructured by position, so each name must keep the slot it
            // is used for below.
            val (customize, backgrounds, key_style, sound, keyboard_lang) = createRefs()

            // Customize Card
            Card(
                modifier = Modifier
                    .fillMaxWidth(0.477f)
                    .height(200.dp)
                    .constrainAs(customize) {
                        // Customize is the anchor tile, 200dp tall and 20dp from the top and
                        // start; every other tile is placed relative to it, either directly or
                        // through another tile.
                        top.linkTo( parent.top,20.dp)
                        // The width is 0.477 of the width on offer; at 360dp that is about
                        // 171.7dp, so this column spans 20dp to about 191.7dp and the next column
                        // starts 8dp later.
                        start.linkTo(parent.start, margin = 20.dp)
                    }.clipRounded(16f).delayClick("customize") {
                        // Each tile passes delayClick a distinct tag along with its handler.
                        ClickCustomize(
                            context,
                            mainAdsVM,
                            navController = navController,
                            isVoiceKeyboardEnabled,
                            isVoiceKeyboardSelected,
                        )
                    },
                shape = RoundedCornerShape(16.dp),
                colors = CardDefaults.cardColors(containerColor = Color.White)
            ) {}

            // Placed below the customize card and aligned with its start.
            Card(
                modifier = Modifier
                    .fillMaxWidth(0.477f)
                    .height(93.dp)
                    .constrainAs(backgrounds) {
                        // With no margin, backgrounds sits flush against customize, starting 200dp
                        // below customize's top.
                        top.linkTo(customize.bottom)
                        start.linkTo(parent.start, margin = 20.dp)
                    }.clipRounded(16f).delayClick("backgrounds") {
                        ClickBackgrounds(
                            context,
                            mainAdsVM,
                            navController = navController,
                            isVoiceKeyboardEnabled,
                            isVoiceKeyboardSelected,
                        )
                    },
                shape = RoundedCornerShape(16.dp),
                colors = CardDefaults.cardColors(containerColor = Color.White)
            ) {}

            // This card can reference sound before the Box below is declared, because all
            // references were created up front.
            Card(
                modifier = Modifier
                    .fillMaxWidth(0.477f)
                    .height(91.dp)
                    .constrainAs(key_style) {
                        // Top and bottom are both linked, so the 91dp card is centred in the span
                        // below. Sound ends at 145.5dp and backgrounds at 293dp, giving a span of
                        // 147.5dp, so the card starts 28.25dp into it, at 173.75dp.
                        top.linkTo(sound.bottom)
                        bottom.linkTo(backgrounds.bottom)
                        start.linkTo(backgrounds.end, margin = 8.dp)
                    }.clipRounded(16f).delayClick("key_style") {
                        ClickKeyStyle(
                            context,
                            mainAdsVM,
                            navController = navController,
                            isVoiceKeyboardEnabled,
                            isVoiceKeyboardSelected,
                        )
                    },
                shape = RoundedCornerShape(16.dp),
                colors = CardDefaults.cardColors(containerColor = Color.White)
            ) {}

            Box(
                modifier = Modifier
                    .wrapContentSize()
                    .constrainAs(sound) {
                        // Top and bottom both link to customize, so the wrapped 91dp card is
                        // centred on it, (200 - 91) / 2 = 54.5dp below customize's top.
                        top.linkTo(customize.top)
                        bottom.linkTo(customize.bottom)
                        start.linkTo(customize.end, margin = 8.dp)
                    }.clipRounded(16f).delayClick("sound") {
                        ClickSound(
                            context,
                            mainAdsVM,
                            navController = navController,
                            isVoiceKeyboardEnabled,
                            isVoiceKeyboardSelected,
                        )
                    },
                contentAlignment = Alignment.TopStart
            ) {
                // The Box wraps its content, so this card alone decides the Box's size and the
                // tappable area.
                Card(
                    modifier = Modifier
                        .fillMaxWidth(0.477f)
                        .height(91.dp),
                    shape = RoundedCornerShape(16.dp),
                    colors = CardDefaults.cardColors(containerColor = Color.White)
                ) {}
            }
            Box(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(top = 16.dp)
                    .constrainAs(keyboard_lang) {
                        // The padding comes before constrainAs, so it belongs to the constrained
                        // box and leaves a 16dp gap between key_style's bottom and this card.
                        top.linkTo(key_style.bottom)
                        // Only top and start are linked, so this tile shares key_style's start
                        // edge and has no bottom constraint.
                        start.linkTo(key_style.start)
                    }.clipRounded(16f).delayClick("keyboard_lang") {
                        ClickKeyboardLang(
                            context,
                            mainAdsVM,
                            navController = navController,
                            isVoiceKeyboardEnabled,
                            isVoiceKeyboardSelected,
                        )
                    },
                contentAlignment = Alignment.TopStart
            ) {
                // With the 16dp padding, this 89dp card makes the box 105dp tall.
                Card(
                    modifier = Modifier
                        .height(89.dp)
                        .fillMaxWidth(0.477f),
                    shape = RoundedCornerShape(16.dp),
                    colors = CardDefaults.cardColors(containerColor = Color.White)
                ) {}


            }
        }

    }
}
