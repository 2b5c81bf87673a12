/*
 * Holds an integer id, title and icon reference, plus a Compose background Color.
 */
package com.lantavel.voice.typing.keyboard.data

import androidx.annotation.Keep
import androidx.compose.ui.graphics.Color

@Keep
data class Sounds(
    val id: Int,
    val title: Int,
    val icon: Int,
    val iconBg: Color
)
