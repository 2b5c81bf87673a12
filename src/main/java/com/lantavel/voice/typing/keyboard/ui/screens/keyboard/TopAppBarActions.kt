/*
 * Builds the top bar's trailing Save pill, which is shown only while hasChanges is true. Clicking
 * it runs SaveAndShowAdAction with the held context, view model, nav controller and showButton
 * state. That action leads to the ad and then out of the screen.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.theme.primaryColor
import com.lantavel.voice.typing.keyboard.theme.robotoMedium

class TopAppBarActions(
   private val hasChanges: State<Boolean>,
   private val context: Context,
   private val mainAdsVM: MainAdsViewViewModel,
   private val navController: NavHostController,
   private val showButton: MutableState<Boolean>
) {

   @Composable
   operator fun RowScope.invoke() {
      // Reading hasChanges.value here subscribes this composable, so the pill appears or
      // disappears on recomposition whenever the flag flips.
      if (hasChanges.value) {
         // Modifier order sets the geometry. widthIn(min = 90.dp) applies before padding(end =
         // 16.dp), so the outer box is at least 90dp wide but the painted pill is at least 74dp,
         // with a 16dp gap on the right. background and clickable come after that padding, so the
         // gap is neither painted nor tappable. clip comes before clickable, so the ripple stays
         // inside the rounded shape. A new SaveAndShowAdAction is built on each recomposition.
         Box(
            modifier = Modifier
               .height(32.dp)
               .widthIn(min = 90.dp)
               .padding(end = 16.dp)
               .background(
                  primaryColor, RoundedCornerShape(40.dp)
               )
               .clip(RoundedCornerShape(40.dp))
               .clickable(
                  onClick = SaveAndShowAdAction(
                     context = context,
                     mainAdsVM = mainAdsVM,
                     navController = navController,
                     showButton = showButton
                  )
               ), contentAlignment = Alignment.Center
         ) {
            // The 5dp horizontal padding keeps longer labels from touching the pill's rounded
            // ends.
            Text(
               text = stringResource(R.string.save),
               modifier = Modifier.padding(horizontal = 5.dp),
               color = Color.White,
               fontSize = 13.sp,
               fontWeight = FontWeight.SemiBold,
               fontFamily = robotoMedium
            )
         }
      }
   }
}
