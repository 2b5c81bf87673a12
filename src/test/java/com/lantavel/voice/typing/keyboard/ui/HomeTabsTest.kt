package com.lantavel.voice.typing.keyboard.ui

import android.content.Intent
import android.content.res.Configuration
import android.os.Process
import android.provider.Settings
import android.view.WindowManagerGlobal
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.lantavel.voice.typing.keyboard.AppWindow
import com.lantavel.voice.typing.keyboard.MainActivity
import com.lantavel.voice.typing.keyboard.R
import dev.garroren.florisboard.app.AppPrefs
import dev.garroren.florisboard.app.florisPreferenceModel
import java.security.Permission
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowProcess
import org.robolectric.shadows.ShadowToast

/** Home as the app opens it: the three tabs through the bottom bar, back, and the settings tab. */
@RunWith(RobolectricTestRunner::class)
class HomeTabsTest {

    private fun openHome(): MainActivity =
        AppWindow.launch("home_screen?fromCustom=false").get().also { activity ->
            assertTrue(AppWindow.settle(10_000) { "Custom" in AppWindow.texts(activity) })
        }

    // The top bar's title names the page the pager is on; the bottom bar shows each title once.
    private fun onPage(activity: MainActivity, title: String, shown: String) =
        AppWindow.settle(3_000) { AppWindow.texts(activity).let { texts -> texts.count { it == title } == 2 && shown in texts } }

    @Test
    @Config(instrumentedPackages = ["home.tabs"])
    fun eachTabShowsAndBackTwiceLeaves() {
        val activity = openHome()
        assertTrue(onPage(activity, "Keyboard", "Custom"))
        assertTrue(AppWindow.click(activity, "Translate"))
        assertTrue(onPage(activity, "Translate", "Conversation"))
        assertTrue(AppWindow.click(activity, "Settings"))
        assertTrue(onPage(activity, "Settings", "Rate us"))

        // Back from another tab returns to the keyboard tab; there the first back only warns.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(onPage(activity, "Keyboard", "Custom"))
        activity.onBackPressedDispatcher.onBackPressed()
        AppWindow.settle(300)
        assertEquals(activity.getString(R.string.tap_back_again_to_exit), ShadowToast.getTextOfLatestToast())
        assertFalse(ShadowProcess.wasKilled(Process.myPid()))

        // The second back within two seconds ends the process (exit stopped here, so the JVM stays).
        var exitStatus: Int? = null
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) { exitStatus = status; throw SecurityException("exit") }
        })
        try {
            activity.onBackPressedDispatcher.onBackPressed()
            runCatching { AppWindow.settle(300) }
        } finally {
            System.setSecurityManager(null)
        }
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
        assertEquals(0, exitStatus)
    }

    @Test
    @Config(instrumentedPackages = ["home.rotate"])
    fun rotatingTheScreenOnHomeKeepsTheAppAndHome() {
        val home = AppWindow.launch("home_screen?fromCustom=false")
        val old = home.get()
        assertTrue(AppWindow.settle(10_000) { "Custom" in AppWindow.texts(old) })

        // Android recreates the activity for the new orientation (and shows its window); the process lives on.
        val landscape = Configuration(old.resources.configuration).apply { orientation = Configuration.ORIENTATION_LANDSCAPE }
        val activity = home.configurationChange(landscape).visible().get().also { AppWindow.window = it }
        assertTrue(activity !== old && old.isDestroyed)
        assertTrue(AppWindow.settle(10_000) { "Custom" in AppWindow.texts(activity) })
        assertFalse(ShadowProcess.wasKilled(Process.myPid()))
    }

    @Test
    @Config(instrumentedPackages = ["home.enablesheet"])
    fun enabledButNotSelectedTheEnableSheetOffersToSelect() {
        // Enabled in the system settings, not yet picked as the current keyboard.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ENABLED_INPUT_METHODS, AppWindow.KEYBOARD_ID)
        val activity = openHome()
        // The texts of every window: the enable sheet is a window of its own.
        val texts = {
            val global = WindowManagerGlobal.getInstance()
            global.viewRootNames.flatMap { AppWindow.composeRoots(global.getRootView(it)) }.flatMap { root ->
                root.measureAndLayoutForTest()
                root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false).flatMap { node ->
                    node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
                }
            }
        }
        // A tab of the keyboard page needs the keyboard picked, so the enable sheet shows.
        assertTrue(AppWindow.click(activity, "Image background"))
        assertTrue(texts().toString(), AppWindow.settle(3_000) { "Tap to enable voice keyboard." in texts() })
        // Its text and the enable button say "Please enable"; the select button says "Select".
        assertEquals(texts().toString(), 2, texts().count { it == "Please enable" })
        assertTrue(texts().toString(), "Select" in texts())
    }

    @Test
    @Config(instrumentedPackages = ["home.settingstoggle"])
    fun settingsTabToggleWritesItsPreference() {
        val activity = openHome()
        val prefs: AppPrefs by florisPreferenceModel()
        val before = prefs.clipboard.historyEnabled.get()
        assertTrue(AppWindow.click(activity, "Settings"))
        assertTrue(onPage(activity, "Settings", "Clipboard history"))

        assertTrue(AppWindow.click(activity, "Clipboard history"))
        AppWindow.settle(200)
        assertEquals(!before, prefs.clipboard.historyEnabled.get())
    }

    @Test
    @Config(instrumentedPackages = ["home.share"])
    fun shareAndRateOpenTheStoreLinkOfThisPackageAndFeedbackAnEmailApp() {
        val activity = openHome()
        val storeLink = "https://play.google.com/store/apps/details?id=${activity.packageName}"
        assertTrue(AppWindow.click(activity, "Settings"))
        assertTrue(onPage(activity, "Settings", "Share keyboard"))

        assertTrue(AppWindow.click(activity, "Share keyboard"))
        AppWindow.settle(200)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        assertEquals(storeLink, send.getStringExtra(Intent.EXTRA_TEXT))

        assertTrue(AppWindow.click(activity, "Rate us"))
        AppWindow.settle(200)
        val rate = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, rate.action)
        assertEquals(storeLink, rate.dataString)

        // Feedback opens an e-mail app on the feedback address.
        assertTrue(AppWindow.click(activity, "Feedback"))
        AppWindow.settle(200)
        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:feedback@app.example", mail.dataString)
    }
}
