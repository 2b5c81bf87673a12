/*
 * Draws one language row that holds no state of its own. The caller decides isSelected and must
 * pass a new value for the check mark to change, because toggling the box only forwards to
 * onClick. The row has a fixed 60 dp height; the flag, the weighted name and the check box fill it
 * from start to end.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lantavel.voice.typing.keyboard.theme.primaryColor
import com.lantavel.voice.typing.keyboard.theme.robotoMedium
import com.lantavel.voice.typing.keyboard.theme.textColor

/**
 * One row of the translator's language list: flag, name and a check box. A tap on the row and a
 * tap on the check box run the same onClick.
 */
@Composable
fun LanguageSelectionItem(icon: Int, label: String, isSelected: Boolean, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp)
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // icon is a drawable resource id. Color.Unspecified keeps the flag's own colours instead
        // of tinting it.
        Icon(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier.size(34.dp),
            tint = Color.Unspecified
        )
        // weight(1f) gives the name all width left after the flag and the check box, so the box
        // stays at the row's end.
        Text(
            text = label,
            color = textColor,
            fontSize = 14.sp,
            fontFamily = robotoMedium,
            modifier = Modifier
                .padding(start = 16.dp)
                .weight(1f)
        )
        // remember(onClick) keeps the same listener until a different onClick is passed. The check
        // box's checked value comes only from isSelected.
        Checkbox(
            checked = isSelected,
            onCheckedChange = remember(onClick) { LanguageSelectionItemToggleListener(onClick) },
            colors = CheckboxDefaults.colors(checkedColor = primaryColor)
        )
    }
}
