package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import D6.m
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ads.applyBackground
import com.lantavel.voice.typing.keyboard.data.Sounds
import com.lantavel.voice.typing.keyboard.theme.homeScreenTitleColor as HomeScreenTitleColor
import com.lantavel.voice.typing.keyboard.theme.robotoMedium as RobotoMedium
import x0.a_2
import x0.l_2
import x0.t_2

/**
 * One sound row: an icon box, a title and, for the selected sound, a check mark, each placed
 * through a ref taken from scope.
 */
class KeysModSoundsContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<a_2>,
    private val scope: l_2,
    private val channel: m<t_2>,
    private val start: MutableState<t_2?>,
    private val end: MutableState<t_2?>,
    private val icoBgColor: Long,
    private val sound: Sounds,
    private val selectedSoundId: Int
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        contentTracker.value = Unit
        // Only the first composition moves Unknown to Content; any other value is left as it is.
        if (compositionSource.value == a_2.Unknown) {
            compositionSource.value = a_2.Content
        }
        // References and constraints:
        scope.d()
        // Each ref comes from a separate b() call, so this order decides which ref the icon, title
        // and check get.
        val refs = scope.c().x as l_2
        val icon = refs.b()
        val title = refs.b()
        val check = refs.b()
        Box(
            modifier = l_2.a(
                applyBackground(10, Modifier.size(44.dp), icoBgColor),
                icon,
                KeysModSoundsBoxConstraints
            ),
            contentAlignment = Alignment.Center
        ) {
            // A 34dp icon centred in the 44dp box leaves 5dp on each side.
            Icon(
                painter = painterResource(sound.icon),
                contentDescription = null,
                modifier = Modifier.size(34.dp),
                tint = Color.Unspecified
            )
        }
        // Keyed on icon, so the title constraints are rebuilt whenever the icon ref changes.
        val titleConstraints = remember(icon) { KeysModSoundsTitleConstraints(icon) }
        Text(
            text = stringResource(sound.title),
            modifier = l_2.a(
                Modifier
                    .padding(start = 16.dp)
                    .wrapContentWidth(),
                title,
                titleConstraints
            ),
            color = HomeScreenTitleColor,
            fontSize = 14.sp,
            fontFamily = RobotoMedium
        )

        // The check is composed only when this sound is selected, so its ref and constraints apply
        // only then.
        if (selectedSoundId == sound.id) {
            Icon(
                painter = painterResource(R.drawable.ic_check),
                contentDescription = null,
                modifier = l_2.a(
                    Modifier.size(24.dp),
                    check,
                    KeysModSoundsCheckConstraints
                ),
                tint = Color.Unspecified
            )
        }
        // Remembered by scope and channel only; if new start or end states are passed in, the old
        // callback keeps the earlier ones.
        SideEffect(
            remember(scope, channel) { KeysModSoundsSideEffect(scope, start, end, channel) }
        )
    }
}
