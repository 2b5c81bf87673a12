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

// Card content: the conversation icon with its label below it.
internal class ConversationIconColumn(
    private val conversationIcon: MutableIntState,
) {
    /**
     * columnScope is only a parameter; the content is laid out in its own full-size Column.
     */
    @Composable
    operator fun invoke(
        columnScope: ColumnScope,
    ) {
        Column(modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally) {
            // The drawable id comes from state, so changing intValue recomposes with a new icon.
            // It must be a valid drawable resource.
            Icon(painter = painterResource(conversationIcon.intValue),
                    tint = Color.Unspecified,
                    contentDescription = null,
                    modifier = Modifier.size(62.dp))
            Text(text = stringResource(id = R.string.voice_type),
                    fontSize = 16.sp,
                    fontFamily = robotoMedium,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    color = newHomeScreenTitleColor)
        }
    }
}
