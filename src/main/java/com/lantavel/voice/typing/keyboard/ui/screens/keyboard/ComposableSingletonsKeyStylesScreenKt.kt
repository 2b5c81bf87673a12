/*
 * Holds prebuilt composable lambdas for the key styles screen: a top bar title, a back arrow icon,
 * and the card content for the no-style option. Each one is a stored value created once, so the
 * same lambda instance can be reused across recompositions. The title and icon both take their
 * color from the theme's textColor, and the title also uses robotoMedium.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Block
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lantavel.voice.typing.keyboard.theme.robotoMedium
import com.lantavel.voice.typing.keyboard.theme.textColor

/**
 * Members are internal, so only code in the same module can reach these lambdas.
 */
object ComposableSingletonsKeyStylesScreenKt {
   // Top bar title
   internal val lambda1: @Composable () -> Unit = {
      Text(
         text = stringResource(2131952233),
         color = textColor,
         fontSize = 18.sp,
         fontWeight = FontWeight.SemiBold,
         fontFamily = robotoMedium
      )
   }

   // Back navigation icon
   internal val lambda2: @Composable () -> Unit = {
      Icon(
         imageVector = Icons.AutoMirrored.Filled.ArrowBack,
         contentDescription = stringResource(2131952434),
         tint = textColor
      )
   }

   // Card content for the "no style" option
   internal val lambda3: @Composable ColumnScope.() -> Unit = {
      Box(
         modifier = Modifier.fillMaxSize(),
         contentAlignment = Alignment.Center
      ) {
         // Color.Unspecified applies no tint, so the vector draws in its own colors. A null
         // contentDescription makes accessibility services skip the icon. The fillMaxSize Box
         // centers the 28 dp icon in whatever space the card column gives it.
         Icon(
            imageVector = Icons.Default.Block,
            contentDescription = null,
            modifier = Modifier.size(28.dp),
            tint = Color.Unspecified
         )
      }
   }
}
