/*
 * Builds the content of a ConstraintLayout for the main keyboard screen: five white rounded cards,
 * each tied to its own constraint reference and each navigating to a different screen when
 * clicked. Each invocation first writes the content tracker and sets the composition source. It
 * then resets the shared scope, creates fresh references and composes the cards against them.
 * Last, it registers a side effect that receives the same scope together with the start and end
 * states and the constraint-set channel.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import com.lantavel.voice.typing.keyboard.navigation.NavScreens
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel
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
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Ref
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.ads.clipRounded
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.utlis.delayClick
import com.lantavel.voice.typing.keyboard.R

/**
 * Holds the state that one ConstraintLayout content lambda needs, so the content can be called as
 * a composable object. The tracker, composition source, scope, channel and start/end states are
 * shared with the layout that owns them.
 */
class MainKeyboardScreenConstraintLayout1(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<Any?>,
    private val end: MutableState<Any?>,
    private val context: Context,
    private val mainAdsVM: MainAdsViewViewModel,
    private val navController: NavHostController,
    private val isVoiceKeyboardEnabled: State<Boolean>,
    private val isVoiceKeyboardSelected: State<Boolean>

) {




    /**
     * Recomposing this function re-runs every step in order: tracker write, source check, scope
     * reset, reference creation, card composition and effect registration.
     */
    @Composable
    operator fun invoke() {
        // Writing the tracker makes the measure policy, which reads it, measure again
        contentTracker.value = Unit

        // Mark the content as the composition source if none is known yet
        if (compositionSource.value == CompositionSource.Unknown) {
            // The check keeps an already known source unchanged; only the Unknown value is
            // replaced with Content.
            compositionSource.value = CompositionSource.Content
        }

        // Resetting before any reference is created lets each composition hand out references from
        // a fresh start rather than adding to the previous pass.
        scope.reset()

        // createRefs() runs only for its side on the scope and its result is dropped, so refs is
        // the ConstraintLayoutScope itself.
        val refs = scope.apply { createRefs() }
        with(refs) {
            // The variable names do not match the cards they position. keyboardSound constrains
            // the Customize card, buttonBackground the Backgrounds card, holderSizeBackground the
            // Key Style card, keyboardPreview the Sound box and entireBackground the Keyboard Lang
            // box.
            val keyboardSound = this.createRef()
            val buttonBackground = this.createRef()
            val holderSizeBackground = this.createRef()
            val keyboardPreview = this.createRef()
            val entireBackground = this.createRef()


            // This card is 47.7% of the available width and 200dp tall, about twice the height of
            // the others. Its click navigates to the themes route built by fromCreate() rather
            // than a plain route string.
            Card(modifier = with(this@with) {
                Modifier
                    .fillMaxWidth(.477f)
                    .height(200.dp).constrainAs(keyboardSound, CustomizeCardConstraints
            ) }
                .clipRounded(16f)
                .delayClick("customize", onClick = {

                    navController.navigate(NavScreens.KeyboardThemes.fromCreate())


                }),
                shape = RoundedCornerShape(16.dp),
                colors = CardDefaults.cardColors(Color.White)
            ) {
                BottomNavItemBtn(
                    text = "Customize Keyboard",
                    image = R.drawable.keyboard_img,
                    title = "Voice Typing",
                    R.drawable.arrow
                )
            }

            // CustomizeCardConstraints and BackgroundsCardConstraints are passed directly rather
            // than built with remember, because neither takes a reference as an argument.
            Card(modifier = with(this@with) {
                Modifier
                    .fillMaxWidth(.477f)
                    .height(93.dp).constrainAs(buttonBackground, BackgroundsCardConstraints) }
                .clipRounded(16f)
                .delayClick("backgrounds", onClick = {

                    navController.navigate(NavScreens.KeyboardBackgrounds.route)


                }),
                shape = RoundedCornerShape(16.dp),
                colors = CardDefaults.cardColors(Color.White)
            ) {
                BottomNavItemBtn(
                    text = "Text Color &\nBackgrounds",
                    image = R.drawable.themes2,
                    title = "Keyboard Magic",
                    R.drawable.palette
                )
            }

            Card(modifier = with(this@with) {
                Modifier
                    .fillMaxWidth(.477f)
                    .height(91.dp).constrainAs(holderSizeBackground,
                remember(buttonBackground, keyboardPreview) {
                    // The key is both references, so a new constraint object is built only when
                    // either reference changes. This card is placed relative to the Backgrounds
                    // card and the Sound box.
                    KeyStyleCardConstraints(buttonBackground, keyboardPreview)
                }) }
                .clipRounded(16f)
                .delayClick("key_style", onClick = {

                    navController.navigate(NavScreens.KeyStyles.route)


                })
                ,
                shape = RoundedCornerShape(16.dp),
                colors = CardDefaults.cardColors(Color.White)
            ) {
                BottomNavItemBtn(
                    title = "Fancy Keyboard Typing",
                    text = "Key Style", image = R.drawable.sounds, image1 = R.drawable.palette
                )
            }

            // The constraint, rounded clip and click handler sit on a wrap-content Box. The inner
            // Card therefore sets its own 47.7% width and 91dp height.
            Box(modifier = with(this@with) {
                Modifier
                    .wrapContentSize().constrainAs(
                keyboardPreview,
                remember(keyboardSound) { SoundCardConstraints(keyboardSound) }
            ) }.clipRounded(16f).delayClick(
                "sound",
                onClick = {

                    navController.navigate(NavScreens.KeyboardSound.route)


                },
            )) {
                Card(
                    modifier = Modifier
                        .fillMaxWidth(.477f)
                        .height(91.dp)
                       ,
                    shape = RoundedCornerShape(16.dp),
                    colors = CardDefaults.cardColors(Color.White)
                ) {
                    BottomNavItemBtn(
                        title = "Vibration & Sound Effects",
                        image = R.drawable.sounds, text = "Sound"
                    )
                }

            }

            // Padding is applied before constrainAs, so the 16dp top gap is part of the
            // constrained box. The Keyboard Lang box is placed from the Key Style card's
            // reference.
            Box(modifier = with(this@with) {
                Modifier
                    .wrapContentSize()
                    .padding(top = 16.dp).constrainAs(
                entireBackground,
                remember(holderSizeBackground) { KeyboardLangCardConstraints(holderSizeBackground) }
            ) }.clipRounded(16f).delayClick("keyboard_lang", onClick = {

                navController.navigate(NavScreens.KeyboardMyLanguages.route)


            })
            ) {
                Card(
                    modifier = Modifier
                        .height(89.dp)
                        .fillMaxWidth(.477f)
                        ,
                    shape = RoundedCornerShape(16.dp),
                    colors = CardDefaults.cardColors(Color.White)
                ) {
                    BottomNavItemBtn(
                        title = "Language & Settings",
                        text = "Keyboard Lang",
                        image = R.drawable.language
                    )
                }

            }

        }
        // SideEffect runs after every successful composition. remember keyed on scope and channel
        // reuses the same effect object until either of them changes.
        SideEffect(
            remember(scope, channel) {
                MainKeyboardScreenConstraintLayout1Effect(scope, start, end, channel)
            }
        )
    }
}
