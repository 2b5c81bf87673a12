/*
 * Draws one row of a sound list inside an existing ConstraintLayout scope: an icon on a coloured
 * square, the sound's title beside it, and a check mark if the row is the selected one. Each run
 * writes the shared tracker and resets the scope before it creates any references, then places the
 * three pieces against those references.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ads.applyBackground
import com.lantavel.voice.typing.keyboard.data.Sounds
import com.lantavel.voice.typing.keyboard.theme.homeScreenTitleColor as HomeScreenTitleColor
import com.lantavel.voice.typing.keyboard.theme.robotoMedium

private class KeysModSoundsConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val icoBgColor: Long,
    private val sound: Sounds,
    private val selectedSoundId: Int,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        contentTracker.value = Unit
        // Resetting clears the references and helpers left from the previous composition, so
        // `createRefs` hands out a fresh set on each run.
        scope.reset()
        with(scope) {
            // All three references are created even when no check mark is drawn; an unused
            // reference just stays unconstrained.
            val (
                iconRef,
                titleRef,
                checkRef
            ) = createRefs()
            Box(
                modifier = applyBackground(10, Modifier.size(44.dp), icoBgColor)
                    .constrainAs(iconRef, KeysModSoundsItemConstraint1),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    modifier = Modifier.size(34.dp),
                    painter = painterResource(id = sound.icon),
                    contentDescription = null,
                    tint = Color.Unspecified,
                )
            }
            // The 16 dp start padding spaces the title from the icon, since the title's start is
            // linked directly to the icon's end.
            Text(
                modifier = Modifier
                    .padding(start = 16.dp)
                    .wrapContentWidth()
                    .constrainAs(
                        titleRef,
                        remember(iconRef) {
                            {
                                start.linkTo(iconRef.end)
                                top.linkTo(iconRef.top)
                                bottom.linkTo(iconRef.bottom)
                            }
                        }
                    ),
                text = stringResource(sound.title),
                fontSize = 14.sp,
                color = HomeScreenTitleColor,
                fontFamily = robotoMedium,
            )
            // With `selectedSoundId` 3, only the row whose `sound.id` is 3 shows the check; a row
            // with id 5 skips this block.
            if (selectedSoundId == sound.id) {
                Icon(
                    modifier = Modifier
                        .size(24.dp)
                        .constrainAs(checkRef, KeysModSoundsItemConstraint4),
                    painter = painterResource(id = R.drawable.ic_selected_sound),
                    contentDescription = null,
                    tint = Color.Unspecified,
                )
            }
        }
    }
}
