package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.database.KeyboardConfig
import com.lantavel.voice.typing.keyboard.navigation.NavScreens
import com.lantavel.voice.typing.keyboard.utlis.applyThemes
import com.lantavel.voice.typing.keyboard.R
import dev.garroren.florisboard.app.AppPrefs
import dev.garroren.florisboard.lib.android.showShortToast
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

suspend fun applySelectedTheme(
    prefs: AppPrefs,
    navController: NavHostController,
    context: Context,
    configs: State<List<KeyboardConfig>>,
    showButton: MutableState<Boolean>
) {
    val count = configs.value.size
    delay(1000)
    // The row just saved gets its id from the database: the reloaded list, ordered by id, ends
    // with it once it holds more entries than before, so config is that row.
    val id = snapshotFlow { configs.value }.first { it.size > count }.last().id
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
