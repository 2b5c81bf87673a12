package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.database.KeyboardConfig
import com.lantavel.voice.typing.keyboard.navigation.NavScreens
import com.lantavel.voice.typing.keyboard.utlis.applyThemes
import com.lantavel.voice.typing.keyboard.R
import dev.garroren.florisboard.app.AppPrefs
import dev.garroren.florisboard.lib.android.showShortToast
import kotlinx.coroutines.delay

suspend fun applySelectedTheme(
    prefs: AppPrefs,
    navController: NavHostController,
    context: Context,
    configs: State<List<KeyboardConfig>>,
    showButton: MutableState<Boolean>
) {
    delay(1000)
    // Matching on the first entry's id always yields that first entry, so config is null only when
    // the list is empty.
    val id = configs.value.firstOrNull()?.id
    val config = configs.value.firstOrNull { it.id == id }

    if (config != null) {
        prefs.keyboard.appliedTheme.set(config.id)
        prefs.keyboard.defaultApplied.set(false)
        applyThemes(config, prefs)
        showButton.value = false
    } else {
        context.showShortToast(R.string.applied_theme_message)
        showButton.value = false
    }
    navController.navigate(NavScreens.Home.fromCustomScreen(true)) {
        popToHomeOptions(navController)
    }
}
