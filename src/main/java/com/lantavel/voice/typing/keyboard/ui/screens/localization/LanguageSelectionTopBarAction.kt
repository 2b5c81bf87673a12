/*
 * Draws the save button in the language screen's top-bar action row. Compose calls invoke with the
 * row scope and reads hasChangedState on each run. When that state is true, it emits a box whose
 * background comes from applyBackground with primaryColor and which holds a white save label.
 * Clicking the box runs LanguageApplyAction with this object's context, ads view model, language
 * preference, configuration, app prefs, navigation controller and selected-locale state. When the
 * state is false, it emits nothing and the action row stays empty.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.localization

import android.content.Context
import android.content.res.Configuration
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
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
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.theme.primaryColor
import com.lantavel.voice.typing.keyboard.theme.robotoMedium
import dev.garroren.florisboard.app.AppPrefs
import java.util.Locale

/**
 * Top-bar action slot for the language screen; it reads hasChangedState each time it runs, so the
 * save button follows that state.
 */
class LanguageSelectionTopBarAction(
    val hasChangedState: MutableState<Boolean>,
    val context: Context,
    val mainAdsVM: MainAdsViewViewModel,
    val languagePreference: LanguagePreference,
    val configuration: Configuration,
    val prefs: AppPrefs,
    val navController: NavHostController,
    val selectedLanguageState: MutableState<Locale>
) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        // The save button only appears once the selection has changed
        if (hasChangedState.value) {
            // widthIn comes before padding, so the 90dp minimum includes the 16dp end padding,
            // which leaves at least 74dp of painted, clickable width. Because the padding is
            // applied before the background and clickable modifiers, the end gap is neither
            // painted nor clickable. The height is fixed at 32dp.
            Box(
                modifier = Modifier
                    .height(32.dp)
                    .widthIn(min = 90.dp)
                    .padding(end = 16.dp)
                    .then(applyBackground(40f, Modifier, primaryColor.value.toLong())).clickable(
                        onClick = LanguageApplyAction(
                            context = context,
                            mainAdsVM = mainAdsVM,
                            languagePreference = languagePreference,
                            configuration = configuration,
                            prefs = prefs,
                            navController = navController,
                            selectedLanguage = selectedLanguageState
                        ),
                    ),
                contentAlignment = Alignment.Center
            ) {
                // stringResource resolves R.string.save for the current configuration. The 5dp
                // horizontal padding keeps the label off the box edges when the text is wide
                // enough to stretch the box past its minimum.
                Text(
                    modifier = Modifier.padding(
                        horizontal = 5.dp
                    ),
                    text = stringResource(id = R.string.save),
                    fontSize = 13.sp,
                    fontFamily = robotoMedium,
                    color = Color.White,
                    fontWeight = FontWeight.SemiBold
                )
            }
        }
    }
}
