/*
 * Builds the space-key background section of the key styles screen: a header item that is always
 * shown, plus a settings panel that appears only while the shared activeCard state equals CARD5.
 * The caller owns every state holder, and reading their values here makes this composable
 * recompose when they change. The panel holds an image background gallery, a color row and an
 * opacity slider. Helper factories take prefs or the state holders and build the handlers that
 * write changes back.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ads.addHeightSpacer
import com.lantavel.voice.typing.keyboard.ads.addPaddingSpacer
import com.lantavel.voice.typing.keyboard.ads.dataclasses.ImageItem
import com.lantavel.voice.typing.keyboard.theme.dividerColor
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.ColorsRow
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.SliderForFloats
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.SpaceKeysImageBackgrounds
import dev.garroren.florisboard.app.AppPrefs
import kotlinx.coroutines.CoroutineScope

/** Card content for the space key background section; its options expand while CARD5 is active. */
@Composable
internal fun ColumnScope.KeyStylesActiveCardContent(
    activeCard: MutableState<ActiveCardKeyStyle>,
    context: Context,
    coroutineScope: CoroutineScope,
    prefs: AppPrefs,
    imagesList: MutableState<List<ImageItem>>,
    showHotKeys: State<Boolean>,
    isNetworkAvailable: MutableState<Boolean>,
    spaceBackground: State<Int>,
    showColorPicker: MutableState<Boolean>,
    spaceBackgroundOpacity: MutableFloatState,
    showSpaceBg: State<Boolean>,
) {
    Column(
        modifier =
            Modifier
                .wrapContentHeight()
                .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The flag is read from activeCard.value, so any write to activeCard elsewhere, such as by
        // another card's header, recomposes this section and collapses or expands it.
        val activeCard5 = activeCard.value == ActiveCardKeyStyle.CARD5
        // remember has no keys, so the handler is built once and the same lambda is kept across
        // recompositions; it captures the holder itself, not its current value, so it still sees
        // later changes.
        KeyStylesItemCard(
            R.drawable.key_styles_icon_9,
            R.string.space_background,
            activeCard5,
            "space_bg",
            remember { activeCardSelected(activeCard) },
       )
        // The divider sits outside AnimatedVisibility, so it appears and disappears at once while
        // the panel below fades and resizes.
        if (activeCard.value == ActiveCardKeyStyle.CARD5) {
            addHeightSpacer(10f, Modifier)
            HorizontalDivider(modifier = Modifier.height(2.dp), color = dividerColor)
            addHeightSpacer(10f, Modifier)
        }
        // On exit the content stays composed until fade and shrink finish, so the panel's children
        // briefly render after CARD5 stops being active.
        AnimatedVisibility(
            visible = activeCard.value == ActiveCardKeyStyle.CARD5,
            enter = fadeIn() + expandVertically(),
            exit = fadeOut() + shrinkVertically()
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Reading imagesList.value here means replacing the list recomposes the gallery;
                // the background flag and network status go in as plain booleans read at this
                // recomposition.
                imagesList.value.let {
                    SpaceKeysImageBackgrounds(
                        it,
                        context,
                        coroutineScope,
                        showSpaceBg.value,
                        prefs,
                        isNetworkAvailable.value,
                    )
                }
                Spacer(Modifier.padding(8.dp))
                // Only the color-picker toggle is remembered; the color and image selection
                // handlers are created again on every recomposition.
                ColorsRow(
                    spaceBackground.value,
                    selectSpaceColor(prefs),
                    selectSpaceImage(prefs),
                    remember { toggleColorPicker(showColorPicker) },
                )
                addPaddingSpacer(8f, Modifier)
                // A fixed 50 dp white card, with a Box that centers the slider inside it.
                Card(
                    modifier = Modifier.height(50.dp),
                    colors = CardDefaults.cardColors(containerColor = Color.White)
                ) {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        // The slider's range starts at 0.1f, so it can never set the opacity below
                        // 0.1; for example, dragging fully left gives 0.1, not 0. The handler
                        // receives both prefs and spaceBackgroundOpacity.
                        SliderForFloats(
                            stringResource(id = R.string.opacity),
                            spaceBackgroundOpacity.floatValue,
                            spaceOpacityChanged(prefs,spaceBackgroundOpacity),
                            10,
                            0.1f..1.0f,
                            showSpaceBg.value
                        )
                    }
                }
            }
        }
    }
}
