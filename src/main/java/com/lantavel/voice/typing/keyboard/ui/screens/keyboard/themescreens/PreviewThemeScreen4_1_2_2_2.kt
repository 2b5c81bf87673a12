/*
 * Debounced handler for the customize-theme control. A tap counts only if more than 600 ms have
 * passed since the last accepted one. It then logs the click, applies the selected theme and opens
 * CreateKeyboard with the prior theme state. After the time check, the logic matches
 * PreviewThemeScreen4_1_2_1, and the click time is shared through the Ref.LongRef.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

import analytics.Analytics
import android.os.SystemClock
import androidx.compose.runtime.MutableIntState
import androidx.navigation.NavController
import com.lantavel.voice.typing.keyboard.ads.readAppliedTheme
import com.lantavel.voice.typing.keyboard.ads.readDefaultApplied
import com.lantavel.voice.typing.keyboard.database.KeyboardConfig
import com.lantavel.voice.typing.keyboard.navigation.NavScreens
import com.lantavel.voice.typing.keyboard.utlis.applyThemes
import dev.garroren.florisboard.ime.uithememode.saveTheme
import dev.garroren.florisboard.app.AppPrefs
import kotlin.jvm.internal.Ref

internal class PreviewThemeScreen4_1_2_2_2(private val lastTimeUserClicked: Ref.LongRef,
                                           private val prefs : AppPrefs,
                                           private val navController: NavController,
                                           private val filterConfig: KeyboardConfig?,
                                           private val configId: Long,
                                           private val checkThemeId: MutableIntState
) : Function0<Unit> {
    override fun invoke() {
        if (SystemClock.elapsedRealtime() - lastTimeUserClicked.element > 600) {
            // The timestamp is stored before the theme work, so any further tap within 600 ms of
            // this one is dropped.
            lastTimeUserClicked.element = SystemClock.elapsedRealtime()
            Analytics.logger.let {
                it.logEvent("customize_theme_clicked")
                it.trackEvent("customize_theme_clicked")
            }

                                // These values are captured before saveTheme or appliedTheme.set
                                // run. If readAppliedTheme gives 7 here and configId is 3,
                                // CreateKeyboard still receives prevId 7.
                                val currentCreateThemeId_2 = readAppliedTheme(prefs)
                                val defaultThemeApplied_2 = readDefaultApplied(prefs)
                                // Values other than 11111 are saved as the theme id and opened
                                // without a config id. 11111 needs a non-null filterConfig;
                                // otherwise the tap only logs analytics.
                                if(  checkThemeId.intValue != 11111)
                                {
                                    saveTheme(prefs, checkThemeId.intValue)
                                    navController.navigate(NavScreens.CreateKeyboard.passValues(prevId = currentCreateThemeId_2.toInt(), defaultApplied = defaultThemeApplied_2))

                                }else{

                                    filterConfig?.let {
                                        applyThemes(
                                            it,
                                            prefs
                                        )
                                        // Only this path passes configId and isCustom = true to
                                        // CreateKeyboard, and defaultApplied is forwarded as read
                                        // rather than being cleared.
                                        prefs.keyboard.appliedTheme.set(configId)
                                        //applied theme number
                                        navController.navigate(
                                            NavScreens.CreateKeyboard.passValues(
                                                configId,
                                                prevId = currentCreateThemeId_2.toInt(),
                                                isCustom = true,
                                                defaultApplied = defaultThemeApplied_2

                                            )
                                        )
                                    }
                                }

                        }

    }
}
