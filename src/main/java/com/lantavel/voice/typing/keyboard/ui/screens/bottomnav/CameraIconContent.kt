/*
 * Builds the content block for a column-scoped slot: a camera icon followed by a one-line capture
 * label. They sit in a full-size row with 16dp horizontal padding and vertically centered items.
 * The icon's drawable id is read from a mutable int state inside the block, so changing that state
 * recomposes the row with the new drawable.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.padding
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

/**
 * Returns a lambda instead of drawing directly, so the caller can pass it wherever a ColumnScope
 * content block is expected.
 */
fun cameraIconContent(cameraIcon: MutableIntState): @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Color.Unspecified keeps the drawable's own colors untinted. A null content description
        // leaves the label to describe the row.
        Icon(
            painter = painterResource(id = cameraIcon.intValue),
            contentDescription = null,
            modifier = Modifier.size(36.dp),
            tint = Color.Unspecified
        )
        // A 10dp gap separates the 36dp icon from the label.
        Spacer(modifier = Modifier.width(10.dp))
        // The label is capped at one line and ends with an ellipsis when space runs out, so long
        // strings never make the row taller.
        Text(
            text = stringResource(R.string.ocr_capture),
            color = newHomeScreenTitleColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            fontFamily = robotoMedium,
            fontSize = 16.sp,
        )
    }
}
