/*
 * Holds shared composable lambdas as mutable internal vars. One is an 18sp semibold title in
 * textColor. One is a back-arrow icon whose auto-mirrored vector flips in right-to-left layouts.
 * Two are empty lambdas, and one of those is scoped to AnimatedVisibility. Reassigning a var
 * changes what every later reader receives.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.lantavel.voice.typing.keyboard.theme.robotoMedium
import com.lantavel.voice.typing.keyboard.theme.textColor

/**
 * Compose 导出的静态 lambda 单例。
 */
object ComposableSingletonsThemesScreenKt {
    // 标题文字
    internal var lambda1: @Composable () -> Unit = {
        Text(
            text = stringResource(id = 2131952250),
            color = textColor,
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = robotoMedium
        )
    }

    // 返回按钮图标
    internal var lambda2: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = stringResource(id = 2131952434),
            tint = textColor
        )
    }

    /**
     * Empty no-argument lambda, so any slot given it renders nothing.
     */
    internal var lambda3: @Composable () -> Unit = {
    }

    // Empty content shown inside an AnimatedVisibility block.
    internal var lambda4: @Composable AnimatedVisibilityScope.() -> Unit = {
    }
}
