/*
 * Builds the content lambda for a card that stacks a conversation icon above the localized
 * conversation title, centered both ways over the full available size. The icon's drawable id is
 * read from the MutableIntState while the lambda composes, so writing a new id to that state swaps
 * the image on the next recomposition.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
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

// Card content: conversation icon centered above its title.
internal fun ConversationIconColumn(
    conversationIcon: MutableIntState,
): @Composable ColumnScope.() -> Unit = {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // painterResource loads the int directly, so it must hold a valid drawable id;
        // Color.Unspecified keeps the drawable's own colors, and a null description marks the icon
        // as decorative.
        Icon(
            painter = painterResource(id = conversationIcon.intValue),
            contentDescription = null,
            modifier = Modifier.size(62.dp),
            tint = Color.Unspecified,
        )
        // Limited to one line with an ellipsis so a long translated title cannot wrap and push the
        // icon out of center.
        Text(
            text = stringResource(R.string.conversation),
            color = newHomeScreenTitleColor,
            fontSize = 16.sp,
            fontFamily = robotoMedium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
