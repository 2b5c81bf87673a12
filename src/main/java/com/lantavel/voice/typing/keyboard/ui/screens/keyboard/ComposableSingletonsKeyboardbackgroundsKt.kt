/*
 * Holds shared composable lambdas as mutable internal vars on one object, so every caller in the
 * module reads the same instance, and reassigning one changes what all later readers get. Four of
 * the lambdas draw nothing. The fifth fills its parent and stacks a centered icon above a line of
 * themed text.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lantavel.voice.typing.keyboard.theme.robotoMedium
import com.lantavel.voice.typing.keyboard.theme.textColor

/**
 * Compose 导出的静态 lambda 单例。
 */
object ComposableSingletonsKeyboardbackgroundsKt {
    /**
     * Empty body, so a slot given this lambda stays blank.
     */
    internal var lambda1: @Composable () -> Unit = {
    }

    /**
     * Also empty, with the same no-argument composable type as lambda1.
     */
    internal var lambda2: @Composable () -> Unit = {
    }

    /**
     * Empty ColumnScope extension; run inside a Column, it adds no children.
     */
    internal var lambda3: @Composable ColumnScope.() -> Unit = {
    }

    /**
     * Same empty ColumnScope shape as lambda3.
     */
    internal var lambda4: @Composable ColumnScope.() -> Unit = {
    }

    // 卡片内容：居中的图标和下方的说明文字
    internal var lambda5: @Composable ColumnScope.() -> Unit = {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A tint of Color.Unspecified draws the painter in its own colors without recoloring
            // it. The null contentDescription keeps the icon out of accessibility announcements,
            // leaving the text below to carry the meaning.
            Icon(
                painter = painterResource(id = 2131231159),
                contentDescription = null,
                modifier = Modifier.size(38.dp),
                tint = Color.Unspecified
            )
            // Coming after the icon, with vertical centering, the text and icon sit together as
            // one block in the middle of the space.
            Text(
                text = stringResource(id = 2131951848),
                color = textColor,
                fontSize = 14.sp,
                fontFamily = robotoMedium
            )
        }
    }
}
