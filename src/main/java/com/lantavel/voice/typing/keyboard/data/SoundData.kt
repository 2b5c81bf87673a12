package com.lantavel.voice.typing.keyboard.data

import androidx.compose.ui.graphics.Color
import com.lantavel.voice.typing.keyboard.theme.ColorKt

/**
 * The six built-in key sounds, by id 1 to 6. The list is read-only and one shared instance is
 * handed to every caller.
 */
val audioTracks: List<Sounds> = listOf(
    Sounds(1, 2131952209, 2131231185, Color(ColorKt.getDrumIconBg().toULong())),
    Sounds(2, 2131952208, 2131231184, Color(ColorKt.getDropIconBg().toULong())),
    Sounds(3, 2131952210, 2131231637, Color(ColorKt.getSplashIconBg().toULong())),
    Sounds(4, 2131952207, 2131231132, Color(ColorKt.getClickIconBg().toULong())),
    Sounds(5, 2131952205, 2131231085, Color(ColorKt.getBellIconBg().toULong())),
    Sounds(6, 2131952206, 2131231113, Color(ColorKt.getBoomIconBg().toULong())),
)
