package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.navigation.PopUpToBuilder

object PopUpToInclusiveOnSave : (
   PopUpToBuilder
) -> Unit {
   override fun invoke(popUpTo: PopUpToBuilder) {
      // Inclusive pops the root graph entry itself, not only those above it.
      popUpTo.inclusive = true
   }
}
