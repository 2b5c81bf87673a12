/*
 * Composable card body for the dictionary entry: a full-size row, inset 16dp on each side, with an
 * icon followed by a one-line Dictionary label. The icon's resource id is read from a caller-owned
 * MutableIntState. Changing that id makes this body recompose and show the new drawable while the
 * label stays the same.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.theme.newHomeScreenTitleColor
import com.lantavel.voice.typing.keyboard.theme.robotoMedium

/**
 * dictionaryIconState must hold a valid drawable resource id, since painterResource loads it
 * directly.
 */
private class DictionaryCardContent(
    private val dictionaryIconState: MutableIntState
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Reading intValue here ties recomposition to the state. Color.Unspecified draws the
            // image in its own colors, and the null description makes screen readers skip the
            // icon.
            Icon(
                modifier = Modifier.size(36.dp),
                painter = painterResource(dictionaryIconState.intValue),
                contentDescription = null,
                tint = Color.Unspecified
            )
            Spacer(modifier = Modifier.width(10.dp))
            // A single line with Ellipsis stops long translations of the label from wrapping and
            // growing the card taller.
            Text(
                text = stringResource(id = R.string.Dictionary),
                color = newHomeScreenTitleColor,
                fontSize = 16.sp,
                fontFamily = robotoMedium,
                overflow = TextOverflow.Ellipsis, maxLines = 1
            )
        }
    }
}
