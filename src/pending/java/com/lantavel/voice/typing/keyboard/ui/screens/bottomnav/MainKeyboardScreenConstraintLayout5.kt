/*
 * Builds the content of a ConstraintLayout: five white rounded cards, each bound to its own
 * reference and opened through delayClick with a tag and a click object. Every click object gets
 * the same context, ads view model, navigation controller and the two keyboard enabled and
 * selected states. The function first writes contentTracker, which
 * MainKeyboardScreenConstraintLayout2 reads while measuring. It then resets the scope and creates
 * all references before any card is constrained. Three constraint blocks point at another card's
 * reference.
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.ads.clipRounded
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.utlis.delayClick
import androidx.constraintlayout.compose.ConstraintLayoutScope

@Composable
fun MainKeyboardScreen_constraintLayout5(
    contentTracker: MutableState<Unit>,
    scope: ConstraintLayoutScope,
    onHelpersChanged: () -> Unit,
    context: Context,
    mainAdsVM: MainAdsViewViewModel,
    navController: NavHostController,
    isVoiceKeyboardEnabled: State<Boolean>,
    isVoiceKeyboardSelected: State<Boolean>

) {
    // This write runs on every composition of this content, and the measure policy reads the same
    // state, which ties that measurement to this content.
    contentTracker.value = Unit
    // Clearing earlier references here stops the five references below from piling up on top of
    // those made by a previous composition.
    scope.reset()
    // One reference per card
    val refs = scope.apply { createRefs() }
    // apply returns the scope itself, so refs is the same reset scope and each createRef adds one
    // reference to it. All five exist before any constrainAs runs, which lets key_style's block
    // point at sound even though sound's Box is composed later.
    val customize = refs.createRef()
    val backgrounds = refs.createRef()
    val key_style = refs.createRef()
    val sound = refs.createRef()
    val keyboard_lang = refs.createRef()
    // Sized directly on the card: 0.477 of the incoming maximum width, for example about 171.7dp
    // of 360dp, and a fixed 200dp height. Its constraint block takes no reference, so it needs no
    // remember.
    Card(
        modifier = with(scope) {
            Modifier
                .fillMaxWidth(0.477f)
                .height(200.dp).constrainAs(
            customize,
            MainKeyboardScreenConstraintLayout5Constraints1
        ) }.clipRounded(16f).delayClick("customize", CustomizeClick(context = context,
                mainAdsVM = mainAdsVM,
                navController = navController,
                isInputViewEnable = isVoiceKeyboardEnabled,
                isInputViewSelected = isVoiceKeyboardSelected
            )),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.White
        ),
        content = ComposableSingletonsMainKeyboardScreenKt.lambda2()
    )
    // Same width rule as customize but only 93dp tall, again with a fixed constraint block.
    Card(
        modifier = with(scope) {
            Modifier
                .fillMaxWidth(0.477f)
                .height(93.dp).constrainAs(
            backgrounds,
            MainKeyboardScreenConstraintLayout5Constraints2
        ) }.clipRounded(16f).delayClick("backgrounds", BackgroundsClick(context = context,
                mainAdsVM = mainAdsVM,
                navController = navController,
                isInputViewEnable = isVoiceKeyboardEnabled,
                isInputViewSelected = isVoiceKeyboardSelected)),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.White
        ),
        content = ComposableSingletonsMainKeyboardScreenKt.lambda3()
    )
    // Constraint blocks that capture another reference are remembered per that reference
    Card(
        modifier = with(scope) {
            // key_style's block reads sound, a reference created above whose Box comes later in
            // this function.
            Modifier
                .fillMaxWidth(0.477f)
                .height(91.dp).constrainAs(
            key_style,
            remember(sound) { MainKeyboardScreenConstraintLayout5Constraints3(sound) }
        ) }.clipRounded(16f).delayClick("key_style", KeyStyleClick(
                context = context,
                mainAdsVM = mainAdsVM,
                navController = navController,
                isInputViewEnable = isVoiceKeyboardEnabled,
                isInputViewSelected = isVoiceKeyboardSelected
            )),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.White
        ),
        content = ComposableSingletonsMainKeyboardScreenKt.lambda4()
    )
    // Here the Box is constrained and padded while the inner Card holds the size, so the laid-out
    // height is the card plus 16dp: 91 + 16 = 107dp.
    Box(
        modifier = with(scope) {
            Modifier
                .wrapContentSize()
                .padding(
                    top = 16.dp
                ).constrainAs(
            sound,
            remember(customize) { MainKeyboardScreenConstraintLayout5Constraints4(customize) }
        ) }.clipRounded(16f).delayClick("sound", SoundClick(context = context,
                mainAdsVM = mainAdsVM,
                navController = navController,
                isInputViewEnable = isVoiceKeyboardEnabled,
                isInputViewSelected = isVoiceKeyboardSelected)),
        contentAlignment = Alignment.TopStart,
        content = {
            Card(
                modifier = Modifier
                    .fillMaxWidth(0.477f)
                    .height(91.dp),
                shape = RoundedCornerShape(16.dp),
                colors = CardDefaults.cardColors(
                    containerColor = Color.White
                ),
                content = ComposableSingletonsMainKeyboardScreenKt.lambda5()
            )
        }
    )
    // Same structure as sound, but its card is 89dp, giving 89 + 16 = 105dp, and its block is
    // keyed on key_style.
    Box(
        modifier = with(scope) {
            Modifier
                .wrapContentSize()
                .padding(
                    top = 16.dp
                ).constrainAs(
            keyboard_lang,
            remember(key_style) { MainKeyboardScreenConstraintLayout5Constraints5(key_style) }
        ) }
            .clipRounded(16f)
            .delayClick("keyboard_lang",  KeyboardLangClick(
                context = context,
                mainAdsVM = mainAdsVM,
                navController = navController,
                isInputViewEnable = isVoiceKeyboardEnabled,
                isInputViewSelected = isVoiceKeyboardSelected
            )),
        contentAlignment = Alignment.TopStart,
        content = {
            Card(
                modifier = Modifier
                    .height(89.dp)
                    .fillMaxWidth(0.477f),
                shape = RoundedCornerShape(16.dp),
                colors = CardDefaults.cardColors(
                    containerColor = Color.White
                ),
                content = ComposableSingletonsMainKeyboardScreenKt.lambda6()
            )
        }
    )
}
