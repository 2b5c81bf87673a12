/*
 * Draws the Save button in the create-keyboard screen's top app bar. The constructor gathers
 * everything a save needs. When invoked inside the bar's row, it reads hasChanges and, if that is
 * true, emits a rounded box in the primary color with a white Save label. A delayed click on the
 * box runs a MyCreateKeyboardScreenSaveAction built from those same values. When hasChanges is
 * false it emits nothing, so no button shows.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ads.applyBackground
import com.lantavel.voice.typing.keyboard.ads.clipRounded
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.database.KeyboardConfig
import com.lantavel.voice.typing.keyboard.theme.primaryColor
import com.lantavel.voice.typing.keyboard.theme.robotoMedium
import com.lantavel.voice.typing.keyboard.utlis.delayClick
import com.lantavel.voice.typing.keyboard.viewmodel.KeyboardConfigViewModel
import dev.garroren.florisboard.app.AppPrefs
import kotlinx.coroutines.CoroutineScope

/**
 * Except for hasChanges, every constructor argument is passed unchanged to the save action and is
 * not read here.
 */
internal class MyCreateKeyboardScreenTopBarAction(
    private val hasChanges: State<Boolean>,
    private val context: Context,
    private val mainAdsVM: MainAdsViewViewModel,
    private val configId: Long,
    private val keyboardConfigModel: KeyboardConfigViewModel,
    private val saveNewValues: KeyboardConfig,
    private val coroutineScope: CoroutineScope,
    private val hasUserSaved: MutableState<Boolean>,
    private val prefs: AppPrefs,
    private val navController: NavHostController,
    private val configs: State<List<KeyboardConfig>>,
    private val showButton: MutableState<Boolean>
) {
    /**
     * Each composition builds a fresh MyCreateKeyboardScreenSaveAction as the click handler,
     * tagged save_custom_theme for delayClick.
     */
    @Composable
    operator fun invoke(topAppBar: RowScope) {
        // Reading hasChanges.value during composition subscribes to it, so the button appears or
        // disappears whenever the value flips.
        if (hasChanges.value) {
            // The box is 32dp tall and at least 90dp wide, with 16dp of end padding; the 40dp
            // background and 40f clip round its corners.
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .height(32.dp)
                    .widthIn(min = 90.dp)
                    .padding(end = 16.dp)
                    .applyBackground(40.dp, primaryColor)
                    .clipRounded(40f)
                    .delayClick(
                        "save_custom_theme",
                        MyCreateKeyboardScreenSaveAction(
                            context,
                            mainAdsVM,
                            configId,
                            keyboardConfigModel,
                            saveNewValues,
                            coroutineScope,
                            hasUserSaved,
                            prefs,
                            navController,
                            configs,
                            showButton
                        )
                    )) {
                // The label comes from R.string.save, set in 13sp semibold Roboto Medium with 5dp
                // of side padding inside the box.
                Text(
                    text = stringResource(id = R.string.save),
                    color = Color.White,
                    fontSize = 13.sp,
                    modifier = Modifier.padding(horizontal = 5.dp),
                    fontFamily = robotoMedium,
                    fontWeight = FontWeight.SemiBold,
                )
            }
        }
    }
}
