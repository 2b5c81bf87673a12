/*
 * Captures a tab index so that invoking this no-argument handler calls onTabClick with that index.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import kotlin.jvm.internal.Lambda

internal class CreateTabBarVariationThreeTabClick(private val onTabClick: Function1<Int, Unit>,
                                                  private val index: Int) :
    Lambda<Unit>(0),
    kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        onTabClick.invoke(index)
    }
}
