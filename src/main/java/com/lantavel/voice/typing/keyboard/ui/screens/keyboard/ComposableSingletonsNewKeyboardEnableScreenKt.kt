/*
 * Holds one shared composable lambda whose empty body draws nothing when invoked.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.runtime.Composable

/**
 * Compose 导出的静态 lambda 单例。
 */
object ComposableSingletonsNewKeyboardEnableScreenKt {
    internal var lambda1: @Composable () -> Unit = {
    }
}
