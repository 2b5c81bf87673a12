/*
 * Pop-up rule that makes popUpTo remove the target destination itself as well as the entries above
 * it.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.navigation.PopUpToBuilder
import kotlin.jvm.internal.Lambda

object PopUpToInclusive : Lambda<Unit>(1), Function1<PopUpToBuilder, Unit> {
    override fun invoke(popUpToBuilder: PopUpToBuilder): Unit {
        popUpToBuilder.inclusive = true
    }
}
