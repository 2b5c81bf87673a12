/*
 * Holds prebuilt composable lambdas for the in-app keyboard enable screen: a top bar title styled
 * with textColor at 18 sp SemiBold, plus four white 16 sp labels. The labels take a RowScope
 * receiver, so they can only be invoked inside a Row-based content slot.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.lantavel.voice.typing.keyboard.theme.robotoMedium
import com.lantavel.voice.typing.keyboard.theme.textColor

object ComposableSingletonsKeyboardEnableScreenInAppKt {
   // Top bar title
   internal val lambda1: @Composable () -> Unit = {
      Text(
         text = stringResource(2131951697),
         color = textColor,
         fontSize = 18.sp,
         fontWeight = FontWeight.SemiBold,
         fontFamily = robotoMedium
      )
   }

   /**
    * Shows the same string resource with the same styling as lambda4, so changing this label's
    * text or look means editing both.
    */
   internal val lambda2: @Composable RowScope.() -> Unit = {
      Text(
         text = stringResource(2131952220),
         color = Color.White,
         fontSize = 16.sp,
         fontFamily = robotoMedium
      )
   }

   /**
    * Pairs with lambda5 in the same way: both read one string resource with identical styling.
    */
   internal val lambda3: @Composable RowScope.() -> Unit = {
      Text(
         text = stringResource(2131952240),
         color = Color.White,
         fontSize = 16.sp,
         fontFamily = robotoMedium
      )
   }

   /**
    * Sets no fontWeight, so the label keeps the default weight, unlike the SemiBold title.
    */
   internal val lambda4: @Composable RowScope.() -> Unit = {
      Text(
         text = stringResource(2131952220),
         color = Color.White,
         fontSize = 16.sp,
         fontFamily = robotoMedium
      )
   }

   internal val lambda5: @Composable RowScope.() -> Unit = {
      Text(
         text = stringResource(2131952240),
         color = Color.White,
         fontSize = 16.sp,
         fontFamily = robotoMedium
      )
   }
}
