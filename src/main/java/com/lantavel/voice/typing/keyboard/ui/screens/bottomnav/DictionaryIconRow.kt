/*
 * Builds the content lambda for a card that places a dictionary icon and the localized dictionary
 * title side by side, vertically centered and packed at the start with 16dp side padding. The
 * drawable id is read from the MutableIntState at composition, so storing a different id redraws
 * the icon on recomposition. The card content is a Row, whereas the conversation card uses a
 * centered Column.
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

// Card content: dictionary icon followed by its title in a single row.
internal fun DictionaryIconRow(
    dictionaryIcon: MutableIntState,
): @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The 36dp icon keeps its original colors through Color.Unspecified; a null description
        // makes it decorative because the title beside it already names the card.
        Icon(
            painter = painterResource(id = dictionaryIcon.intValue),
            contentDescription = null,
            modifier = Modifier.size(36.dp),
            tint = Color.Unspecified,
        )
        // Fixed 10dp gap that separates icon and title.
        Spacer(modifier = Modifier.width(10.dp))
        // A single line with an ellipsis, so a long title is cut at the row's width instead of
        // wrapping.
        Text(
            text = stringResource(R.string.dictionary),
            color = newHomeScreenTitleColor,
            fontSize = 16.sp,
            fontFamily = robotoMedium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
