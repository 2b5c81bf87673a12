/*
 * Draws the rounded "apply theme" button on the theme preview screen, but only when the ads view
 * model's theme variation is 1. The class keeps no state of its own. Every constructor value is
 * passed unchanged to the ThemePreviewSetThemeAction that delayClick receives along with the tag
 * "apply_theme", so that action decides what a tap does. Because invoke is an operator, callers
 * use an instance like a composable function.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.database.KeyboardConfig
import com.lantavel.voice.typing.keyboard.theme.primaryColor
import com.lantavel.voice.typing.keyboard.theme.robotoMedium
import com.lantavel.voice.typing.keyboard.utlis.delayClick
import dev.garroren.florisboard.app.AppPrefs

internal class PreviewThemeScreen3_1_2(private val mainAdsVM: MainAdsViewViewModel,
                                       private val context : Context,
                                       private val prefs : AppPrefs,
                                       private val filterConfig: KeyboardConfig?,
                                       private val configId: Long,
                                       private val navController: NavController,
                                       private val checkThemeId: MutableIntState
) {
    @Composable
    operator fun invoke(topAppBar: RowScope) {
        // The variation is converted with toInt and compared to 1. For any other value this
        // composable emits nothing, so neither the button nor its 16 dp spacer takes up space.
        if(mainAdsVM.setThemeVariation().toInt() == 1)
        {
            // The height is fixed at 45 dp, while widthIn only sets a 90 dp floor, so a longer
            // translated label widens the button. Clip comes before delayClick, so anything drawn
            // by the later modifiers is cut to the same 30-pixel corners as the background.
            Box(
                modifier = Modifier
                    .height(45.dp)
                    .widthIn(min = 90.dp)
                    .clip(RoundedCornerShape(30f))
                    .background(color = primaryColor, shape = RoundedCornerShape(30f))
                    .delayClick(
                        "apply_theme",
                        ThemePreviewSetThemeAction(
                            context,
                            mainAdsVM,
                            prefs,
                            filterConfig,
                            configId,
                            navController,
                            checkThemeId
                        )
                    ),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = stringResource(id = R.string.apply_theme),
                    color = Color.White,
                    fontSize = 14.sp,
                    fontFamily = robotoMedium
                )
            }
            // This gap sits inside the if, so it disappears together with the button.
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
