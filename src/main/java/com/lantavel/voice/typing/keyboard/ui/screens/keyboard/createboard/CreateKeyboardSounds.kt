/*
 * Shows every entry of audioTracks as a tappable card. Tapping a card logs analytics, stores its
 * id in the audio sound preference and plays that sound as feedback. The screen observes the same
 * preference, so each write flows back through soundPref and redraws the selected border and check
 * icon on all cards. On entry it asks the ads view model for remote values once, and a lifecycle
 * observer logs screen creation and destruction. SoundsItem draws one card and decides its
 * selected look only by comparing its own id with the id passed in.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard

import analytics.Analytics
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.data.Sounds
import com.lantavel.voice.typing.keyboard.data.audioTracks
import com.lantavel.voice.typing.keyboard.theme.homeScreenTitleColor
import com.lantavel.voice.typing.keyboard.theme.primaryColor
import com.lantavel.voice.typing.keyboard.theme.robotoMedium
import com.lantavel.voice.typing.keyboard.utlis.adjustFontScale
import com.lantavel.voice.typing.keyboard.utlis.performAudioFeedback
import dev.garroren.florisboard.app.AppPrefs
import dev.garroren.florisboard.lib.observeAsState

@Composable
fun CreateKeyboardSounds(prefs: AppPrefs, mainAdsVM: MainAdsViewViewModel) {

    val context = LocalContext.current
    // This sits in the composable body rather than in an effect, so it runs again on every
    // recomposition, not just once.
    context.adjustFontScale()
    val lifecycleOwner = LocalLifecycleOwner.current
    val scope = rememberCoroutineScope()

    // observeAsState turns the preference into Compose state, so the set call in onClick below
    // recomposes the list and passes the new id to every SoundsItem.
    val soundPref = prefs.inputFeedback.audioSound.observeAsState()

    // The Unit key runs this once when the screen enters composition and never again on
    // recomposition.
    LaunchedEffect(Unit) {
        mainAdsVM.getRemoteValues()
    }

    // The Unit key captures the lifecycleOwner from the first composition. onDispose detaches the
    // observer so the lifecycle holds no reference after the screen leaves composition.
    DisposableEffect(Unit) {
        // A lifecycle replays earlier events to an observer added late, so ON_CREATE fires as soon
        // as this is added, even on an already resumed owner. ON_DESTROY is logged only if the
        // owner is destroyed while the observer is still attached.
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_CREATE -> {
                    Analytics.logger.logEvent("create_sound_screen_created")
                    Analytics.logger.trackEvent("create_sound_screen_created")
                }
                Lifecycle.Event.ON_DESTROY -> {
                    Analytics.logger.logEvent("create_sound_screen_destroyed")
                    Analytics.logger.trackEvent("create_sound_screen_destroyed")
                }
                else -> {}
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    ConstraintLayout(Modifier.fillMaxSize()) {
        val (soundsList) = createRefs()
        LazyColumn(
            Modifier
                .padding(16.dp)
                .background(Color.Transparent)
                .constrainAs(soundsList) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                    // With both top and bottom linked, fillToConstraints sets the list height to
                    // the parent's height, so the list scrolls inside it instead of being measured
                    // unbounded.
                    height = Dimension.fillToConstraints
                }
        ) {
            // Each click stores the id before playing it. The event name joins the prefix with
            // title, which stringResource below shows is a resource id, so the name carries that
            // number, not the displayed text.
            items(audioTracks) { sound ->
                SoundsItem(onClick = {
                    Analytics.logger.logEvent("sound_item_ " + sound.title)
                    Analytics.logger.trackEvent("sound_item_ " + sound.title)
                    prefs.inputFeedback.audioSound.set(sound.id)
                    performAudioFeedback(context, scope, sound.id)
                }, sound = sound, selectedSoundId = soundPref.value)
                // The spacer follows every item, including the last one.
                Spacer(Modifier.height(12.dp))
            }
        }
    }

}

/**
 * Draws one sound card. Its selected state comes entirely from selectedSoundId, so the card itself
 * holds no state.
 */
@Composable
fun SoundsItem(onClick: () -> Unit, sound: Sounds, selectedSoundId: Int) {

    // Unselected cards get a white border on a white card, which looks like no border. Clip comes
    // before clickable, so the ripple stays inside the rounded corners.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp)
            .background(Color.White, RoundedCornerShape(10.dp))
            .clip(RoundedCornerShape(10.dp))
            .border(
                2.dp,
                if (selectedSoundId == (sound.id)) primaryColor else Color.White,
                RoundedCornerShape(10.dp)
            )
            .clickable {
                onClick()
            },
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
    ) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 12.dp)
        ) {
            // trailingIcon is always created but only attached when the card is selected.
            val (leadingIcon, title, trailingIcon) = createRefs()
            Icon(
                painter = painterResource(id = sound.icon),
                contentDescription = null,
                modifier = Modifier
                    .size(34.dp)
                    .constrainAs(leadingIcon) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    },
                tint = Color.Unspecified
            )
            // Only the start is constrained, so a long title can run under the trailing check
            // icon.
            Text(
                text = stringResource(id = sound.title),
                modifier = Modifier
                    .padding(start = 12.dp)
                    .wrapContentWidth() // Ensure Text takes only as much space as needed
                    .constrainAs(title) {
                        start.linkTo(leadingIcon.end)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    },
                color = homeScreenTitleColor,
                fontSize = 14.sp,
                fontFamily = robotoMedium
            )
            // The check icon appears on each card whose id equals the stored preference. Tint
            // Unspecified keeps the drawable's own colours.
            if (selectedSoundId == (sound.id)) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_radio_checked),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .constrainAs(trailingIcon) {
                            end.linkTo(parent.end)
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                        },
                    tint = Color.Unspecified
                )
            }
        }
    }
}
