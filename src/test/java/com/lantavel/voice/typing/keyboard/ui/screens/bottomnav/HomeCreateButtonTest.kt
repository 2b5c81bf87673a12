/*
 * Checks that NavigateToCreateVar1Callback, invoked while the controller is on home, moves it to
 * the create-keyboard route with arguments built from the stored preferences. The test builds a
 * NavHostController with two empty composable destinations. It writes the applied theme and the
 * default flag, runs the callback with false, and then reads the arguments of the new back-stack
 * entry.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import android.app.Application
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import com.lantavel.voice.typing.keyboard.navigation.NavScreens
import dev.garroren.florisboard.app.AppPrefs
import dev.garroren.florisboard.app.florisPreferenceModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeCreateButtonTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * The preference model has to be initialised with the test application before the delegate
     * below reads it. Lazy means that happens on first use inside the test.
     */
    private val prefs: AppPrefs by lazy {
        florisPreferenceModel().initialize(context)
        val model by florisPreferenceModel()
        model
    }

    @Test
    fun afterTheAdTheCreateScreenOpensOnTheAppliedTheme() {
        val navController = NavHostController(context).apply {
            // The composable destinations look up this navigator from the provider, so it must be
            // added before the graph is built.
            navigatorProvider.addNavigator(ComposeNavigator())
            graph = createGraph(startDestination = "home") {
                composable("home") {}
                composable(NavScreens.CreateKeyboard.route) {}
            }
        }
        // These two writes become the string arguments checked below: 7L arrives as prevId "7" and
        // false arrives as defaultApplied "false".
        prefs.keyboard.appliedTheme.set(7L)
        prefs.keyboard.defaultApplied.set(false)

        // Whether or not an ad showed, the create screen opens from home (id 0, not landing).
        NavigateToCreateVar1Callback(prefs, navController).invoke(false)

        // Route arguments arrive as strings, which is why every expected value is a string.
        val args = navController.currentBackStackEntry!!.arguments!!
        assertEquals(NavScreens.CreateKeyboard.route, navController.currentDestination?.route)
        assertEquals("0", args.getString("id"))
        assertEquals("false", args.getString("toLand"))
        assertEquals("7", args.getString("prevId"))
        assertEquals("false", args.getString("defaultApplied"))
    }
}
