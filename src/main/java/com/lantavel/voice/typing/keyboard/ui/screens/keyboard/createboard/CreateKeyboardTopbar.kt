/*
 * Builds the settings panel for the keyboard's top bar. Four white rounded cards each let the user
 * pick a colour for one top-bar element with ColorsRow: the background, the icons, the key
 * background and the key border. The colour values are observed from prefs.smartbar, so a change
 * to any of them recomposes the panel. Three of the cards also show an opacity slider, but only
 * while their stored colour value is below 0 or at least 31. Each slider's value lives in local
 * Compose state seeded from prefs and is written back to both places on every change.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.theme.homeScreenTitleColor
import com.lantavel.voice.typing.keyboard.theme.robotoMedium
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.ColorsRow
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.SliderForFloats
import com.lantavel.voice.typing.keyboard.utlis.adjustFontScale
import dev.garroren.florisboard.app.AppPrefs
import dev.garroren.florisboard.lib.observeAsState

/**
 * Both dependencies come in as parameters, so the composable holds no state beyond what it
 * remembers, and everything it changes goes into the AppPrefs it is given.
 */
@Composable
fun CreateKeyboardTopBar(
    prefs: AppPrefs, mainAdsVM: MainAdsViewViewModel
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current

    // This call sits outside any effect, so it runs again on every recomposition of this
    // composable, not just once.
    context.adjustFontScale()

    var showColorPicker by remember { mutableStateOf(false) }
    //Top BAR
    val topBarBackground by prefs.smartbar.topBarBackground.observeAsState()
    // observeAsState turns each colour pref into Compose state, so a colour written through a
    // ColorsRow callback redraws the matching card and can show or hide its opacity slider.
    val topBarIconColor by prefs.smartbar.topBarIconColor.observeAsState()
    val topBarKeyBackground by prefs.smartbar.topBarKeyBackground.observeAsState()
    val topBarKeyBorderColor by prefs.smartbar.topBarKeyBorderColor.observeAsState()

    // Each opacity is read from prefs only once, when it is first remembered. A later change to
    // the pref made elsewhere is not picked up here until this composable leaves the composition
    // and is created again.
    var topBarBackgroundOpacity by
        remember { mutableFloatStateOf(prefs.smartbar.topBarBackgroundOpacity.get()) }
    var topBarKeyBackgroundOpacity by
        remember { mutableFloatStateOf(prefs.smartbar.topBarKeyBackgroundOpacity.get()) }
    var topBarKeyBorderOpacity by
        remember { mutableFloatStateOf(prefs.smartbar.topBarKeyBorderOpacity.get()) }


    // Keyed on Unit, this runs once when the panel enters the composition and is cancelled if it
    // leaves first. Nothing here reads a result from the call.
    LaunchedEffect(Unit) {
        mainAdsVM.getRemoteValues()
    }

    // Keyed on Unit, so this is set up once and is not redone if lifecycleOwner changes. The block
    // has to end in an onDispose result, and TopBarLifecycleEffect supplies it.
    DisposableEffect(Unit, effect = TopBarLifecycleEffect(lifecycleOwner))

    // There is a single reference, pinned to the parent's top, so the constraint layout only
    // anchors the scrolling column to the top edge.
    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        val (content) = createRefs()
        // The padding comes before verticalScroll, so the 16dp inset stays fixed while the cards
        // scroll inside it.
        Column(
            modifier = Modifier
                .constrainAs(content) { top.linkTo(parent.top) }
                .padding(16.dp)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
            content = {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.White, RoundedCornerShape(10.dp))
                        .padding(16.dp),
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.Top,
                    content = {
                        Text(
                            text = stringResource(R.string.top_bar_background),
                            color = homeScreenTitleColor,
                            fontSize = 14.sp,
                            fontFamily = robotoMedium
                        )

                        Spacer(modifier = Modifier.height(5.dp))

                        ColorsRow(
                            topBarBackground,
                            TopBarBackgroundColorChanged(prefs),
                            TopBarBackgroundCustomChanged(prefs),
                            { showColorPicker = it }
                        )
                        if (topBarBackground < 0 || topBarBackground >= 31) {
                            Spacer(modifier = Modifier.height(8.dp))
                            // The slider is centred in a full-size box with 16dp side padding. The
                            // key-border card uses a fixed-height Card for its slider instead.
                            Box(
                                contentAlignment = Alignment.Center,
                                modifier = Modifier
                                    .fillMaxSize()
                                    .padding(horizontal = 16.dp)
                            ) {
                                // The slider's range starts at 0.1, so the lowest opacity it can
                                // store is 0.1, never 0. Each change updates the local state
                                // first, then persists the same value, so the two stay equal
                                // without re-reading prefs.
                                SliderForFloats(
                                    title = stringResource(R.string.opacity),
                                    initialValue = topBarBackgroundOpacity,
                                    onValueChange = {
                                        topBarBackgroundOpacity = it
                                        prefs.smartbar.topBarBackgroundOpacity.set(it)
                                    },
                                    steps = 10,
                                    valueRange = 0.1f..1f,
                                    isEnable = true
                                )
                            }
                        }
                    }
                )
                Spacer(modifier = Modifier.height(16.dp))
                //TopBarIconColor
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.White, RoundedCornerShape(10.dp))
                        .padding(16.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Unlike the other three cards, the icon colour card has no opacity slider and
                    // no range check on its value.
                    Text(
                        text = stringResource(R.string.top_bar_icon_color),
                        color = homeScreenTitleColor,
                        fontSize = 14.sp,
                        fontFamily = robotoMedium
                    )
                    Spacer(modifier = Modifier.height(5.dp))
                    ColorsRow(
                        topBarIconColor,
                        TopBarIconColorChanged(prefs),
                        TopBarIconCustomChanged(prefs),
                        { showColorPicker = it }
                    )
                }
                Spacer(modifier = Modifier.height(16.dp))
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.White, RoundedCornerShape(10.dp))
                        .padding(16.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = stringResource(R.string.top_bar_key_background),
                        color = homeScreenTitleColor,
                        fontSize = 14.sp,
                        fontFamily = robotoMedium
                    )
                    Spacer(modifier = Modifier.height(5.dp))
                    // New callback objects are built from prefs on each recomposition and handed
                    // to ColorsRow alongside the current value. Every ColorsRow here shares the
                    // same lambda, which only records the flag it is given.
                    ColorsRow(
                        topBarKeyBackground,
                        TopBarKeyBackgroundChanged(prefs),
                        TopBarKeyBackgroundCustomChanged(prefs),
                        { showColorPicker = it }
                    )
                    // Same range test as the background card. For example, a stored value of 40 or
                    // -1 shows the slider, while 0 or 30 hides it. The stored opacity is kept
                    // either way.
                    if (topBarKeyBackground < 0 || topBarKeyBackground >= 31) {
                        Spacer(modifier = Modifier.height(8.dp))
                        Box(
                            contentAlignment = Alignment.Center,
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(horizontal = 16.dp)
                        ) {
                            // This slider starts from the remembered key background opacity rather
                            // than the pref, so it reflects the last value set from this screen.
                            SliderForFloats(
                                title = stringResource(R.string.opacity),
                                initialValue = topBarKeyBackgroundOpacity,
                                onValueChange = {
                                    topBarKeyBackgroundOpacity = it
                                    prefs.smartbar.topBarKeyBackgroundOpacity.set(it)
                                },
                                steps = 10,
                                valueRange = 0.1f..1f,
                                isEnable = true
                            )
                        }
                    }
                }
                Spacer(modifier = Modifier.height(16.dp))
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.White, RoundedCornerShape(10.dp))
                        .padding(16.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = stringResource(R.string.top_bar_key_border_color),
                        color = homeScreenTitleColor,
                        fontSize = 14.sp,
                        fontFamily = robotoMedium
                    )
                    Spacer(modifier = Modifier.height(5.dp))
                    ColorsRow(
                        topBarKeyBorderColor,
                        TopBarKeyBorderColorChanged(prefs),
                        TopBarKeyBorderCustomChanged(prefs),
                        { showColorPicker = it }
                    )
                    // The border colour uses the same test as the other cards. With a value of 31
                    // the slider appears, and with 30 it does not.
                    if (topBarKeyBorderColor < 0 || topBarKeyBorderColor >= 31) {
                        Spacer(modifier = Modifier.height(8.dp))
                        // The border opacity slider sits in a white Card fixed at 50dp high,
                        // instead of the padded box used by the other two sliders.
                        Card(
                            modifier = Modifier.height(50.dp),
                            colors = CardDefaults.cardColors(
                                containerColor = Color.White
                            )
                        ) {
                            // Writes go to topBarKeyBorderOpacity in both local state and prefs,
                            // with the same 0.1 to 1 range and step count as the other sliders.
                            SliderForFloats(
                                title = stringResource(R.string.opacity),
                                initialValue = topBarKeyBorderOpacity,
                                onValueChange = {
                                    topBarKeyBorderOpacity = it
                                    prefs.smartbar.topBarKeyBorderOpacity.set(it)
                                },
                                steps = 10,
                                valueRange = 0.1f..1f,
                                isEnable = true
                            )
                        }
                    }
                }
            })
    }
}
