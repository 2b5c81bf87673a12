package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.EditText
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.graphics.toArgb
import com.lantavel.voice.typing.keyboard.AppWindow
import com.lantavel.voice.typing.keyboard.MainActivity
import com.lantavel.voice.typing.keyboard.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dev.garroren.florisboard.newSolidBackgrounds
import dev.garroren.florisboard.ComposeAdsTinyDB
import org.junit.Assert.assertFalse
import com.lantavel.voice.typing.keyboard.database.KeyboardConfigAppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaPlayer

/**
 * The keyboard-look jobs from the app's start, with the keyboard enabled and chosen in the system
 * settings (the screens send the user to the enable screen otherwise).
 */
@RunWith(RobolectricTestRunner::class)
class KeyboardLookAppTest {

    private fun start(route: String): MainActivity {
        AppWindow.enableAndSelectKeyboard()
        return AppWindow.launch(route).get()
    }

    /** The Compose roots of every window (dialogs are windows of their own). */
    private fun roots(): List<ViewRootForTest> {
        val global = WindowManagerGlobal.getInstance()
        fun roots(view: View): List<ViewRootForTest> = (if (view is ViewRootForTest) listOf(view) else emptyList()) +
            ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())
        return global.viewRootNames.flatMap { roots(global.getRootView(it)) }
    }

    /** AppWindow.settle, with the other windows (dialogs) measured and placed each step too. */
    private fun settle(maxMillis: Long, done: () -> Boolean = { false }) =
        AppWindow.settle(maxMillis) { roots().forEach { it.measureAndLayoutForTest() }; done() }

    private fun nodes() = roots().flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }

    private fun clickables() = nodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null }

    /** Waits until [text] shows, then clicks it once. */
    private fun clickWhenShown(activity: MainActivity, text: String) {
        assertTrue(settle(3_000) { text in AppWindow.texts(activity) })
        assertTrue(AppWindow.click(activity, text))
    }

    private fun texts(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun SemanticsNode.click() = config[SemanticsActions.OnClick].action!!.invoke()

    /** The theme cards of the gallery grid shown now, first the top left one. */
    private fun themeCards() = clickables().filter { texts(it) == listOf("Aa", "123") }
        .sortedWith(compareBy({ it.boundsInRoot.top }, { it.boundsInRoot.left }))

    /** Scrolls the gallery grid so that item [index] is the first shown, then taps it. */
    private fun tapTheme(index: Int) {
        val grid = nodes().first { node ->
            node.config.getOrNull(SemanticsActions.ScrollToIndex) != null && node.children.any { texts(it) == listOf("Aa", "123") }
        }
        grid.config[SemanticsActions.ScrollToIndex].action!!.invoke(index)
        AppWindow.settle(500)
        // Two columns: the item's row comes first, the item at its column.
        themeCards()[index % 2].click()
    }

    /** The keyboard started for a text field, drawn: the colour between its keys q and w. */
    private fun colourBetweenKeys(): Int {
        val view = AppWindow.startKeyboard(EditText(RuntimeEnvironment.getApplication()))
        AppWindow.settle(500)
        return AppWindow.colourBetweenKeys(view)
    }

    private fun premiumIds() = FirebaseRemoteConfig.getInstance().getString("premium_theme_list").split(",").map { it.toInt() }

    @Test
    @Config(instrumentedPackages = ["look.sound"])
    fun pickedSoundIsStoredAndPlayed() {
        val players = mutableListOf<ShadowMediaPlayer>()
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(120, 0) }
        ShadowMediaPlayer.setCreateListener { _, shadow -> players += shadow }
        val activity = start("keyboard_sound")
        assertTrue(AppWindow.settle(5_000) { "Splash" in AppWindow.texts(activity) })

        assertTrue(AppWindow.click(activity, "Splash"))
        assertTrue(AppWindow.settle(2_000) { "Save" in AppWindow.texts(activity) })
        assertEquals(3, activity.prefs.inputFeedback.audioSound.get())
        assertTrue(AppWindow.settle(2_000) { players.size == 1 })
    }

    @Test
    @Config(instrumentedPackages = ["look.gallery"])
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun themeTappedInTheGalleryIsApplied() {
        val activity = start("home_screen?fromCustom=false")
        assertTrue(AppWindow.settle(5_000) { themeCards().isNotEmpty() })
        val index = newSolidBackgrounds.indexOfFirst { it.id !in premiumIds() }
        val id = newSolidBackgrounds[index].id
        tapTheme(index)

        assertTrue(AppWindow.settle(3_000) { "Default themes" in AppWindow.texts(activity) })
        assertEquals(id.toLong(), activity.prefs.keyboard.appliedTheme.get())
        assertEquals(id, activity.prefs.keyboard.newKeyboardBackground.get())
        assertEquals(newSolidBackgrounds[index].color.toArgb(), colourBetweenKeys())

        // The set-theme screen shows its first tab page under the tabs; a change there brings Apply.
        val colour = { clickables().firstOrNull { texts(it) == listOf("Colour") } }
        assertTrue(settle(2_000) { (colour()?.boundsInRoot?.height ?: 0f) > 0f })
        colour()!!.click()
        assertTrue(settle(1_000) { clickables().any { "Create" in texts(it) } })
        clickables().first { "Create" in texts(it) }.click()
        assertTrue(settle(2_000) { "Apply" in AppWindow.texts(activity) })
    }

    @Test
    @Config(instrumentedPackages = ["look.apply"])
    fun eachKeyboardAppliedOnTheSetThemeScreenIsTheAppliedOne() {
        val activity = start("home_screen?fromCustom=false")
        val dao = KeyboardConfigAppDatabase.getDatabase(activity.application).keyboardConfigDao()
        // Two gallery themes from the Solid tab, each made a keyboard with Colour, Create and Apply.
        for (index in newSolidBackgrounds.indices.filter { newSolidBackgrounds[it].id !in premiumIds() }.take(2)) {
            clickWhenShown(activity, "Solid bg colors")
            assertTrue(settle(3_000) { themeCards().isNotEmpty() })
            tapTheme(index)
            val colour = { clickables().firstOrNull { texts(it) == listOf("Colour") } }
            assertTrue(settle(3_000) { (colour()?.boundsInRoot?.height ?: 0f) > 0f })
            colour()!!.click()
            assertTrue(settle(1_000) { clickables().any { "Create" in texts(it) } })
            clickables().first { "Create" in texts(it) }.click()
            clickWhenShown(activity, "Apply")
            // The row just added is the applied keyboard, with its look.
            val added = { runBlocking { dao.getAllConfigs() }.lastOrNull() }
            assertTrue(AppWindow.waitFor { added()?.newKeyboardBackground == newSolidBackgrounds[index].id })
            assertTrue(AppWindow.waitFor { activity.prefs.keyboard.appliedTheme.get() == added()!!.id })
            assertEquals(added()!!.newKeyboardBackground, activity.prefs.keyboard.newKeyboardBackground.get())
        }
    }

    @Test
    @Config(instrumentedPackages = ["look.premium"])
    fun lockedThemeStaysLockedUntilTheRewardedAdsReward() {
        // Ads may be requested: the consent was given at an earlier start.
        ComposeAdsTinyDB.getInstance(RuntimeEnvironment.getApplication()).putBoolean("KEY_CAN_REQUEST_ADS", true)
        val activity = start("home_screen?fromCustom=false")
        assertTrue(AppWindow.settle(5_000) { themeCards().isNotEmpty() })
        val before = activity.prefs.keyboard.appliedTheme.get()
        // The theme applied at the first start counts as unlocked; another premium one is locked.
        val unlocked = activity.premiumViewModel.premiumListLiveData.value.orEmpty()
        val index = newSolidBackgrounds.indexOfFirst { it.id in premiumIds() && it.id.toLong() !in unlocked }
        val id = newSolidBackgrounds[index].id
        tapTheme(index)

        // The premium prompt opens instead; the theme is neither applied nor unlocked.
        val watch = activity.getString(R.string.start_watching_the_ads)
        assertTrue(settle(2_000) { clickables().any { watch in texts(it) } })
        fun unlockedNow() = activity.premiumViewModel.premiumListLiveData.value.orEmpty()
        assertEquals(before, activity.prefs.keyboard.appliedTheme.get())

        // No rewarded ad is loaded yet: the first tap only starts a load, and nothing unlocks.
        clickables().first { watch in texts(it) }.click()
        settle(2_000)
        assertFalse(id.toLong() in unlockedNow())
        assertEquals(before, activity.prefs.keyboard.appliedTheme.get())

        // The ad shown to its end earns the reward: the theme is unlocked and applied.
        clickables().first { watch in texts(it) }.click()
        settle(3_000) { id.toLong() in unlockedNow() }
        assertTrue(id.toLong() in unlockedNow())
        assertEquals(id.toLong(), activity.prefs.keyboard.appliedTheme.get())
    }

    @Test
    @Config(instrumentedPackages = ["look.landing"])
    fun landingCreateOpensTheCreateKeyboardScreen() {
        val activity = start("landing_screen?fromCreate=false")
        assertTrue(AppWindow.settle(3_000) { "Create new" in AppWindow.texts(activity) })
        assertTrue(AppWindow.click(activity, "Create new"))
        assertTrue(AppWindow.settle(3_000) { "Create keyboard" in AppWindow.texts(activity) })
    }

    @Test
    @Config(instrumentedPackages = ["look.create"])
    fun customKeyboardIsSavedAndListed() {
        val activity = start("home_screen?fromCustom=false")
        clickWhenShown(activity, "Custom")
        clickWhenShown(activity, "Create now")

        // Another sound on the sound tab makes a change, and Save stores the keyboard with it.
        clickWhenShown(activity, "Suggestion bar advance")
        clickWhenShown(activity, "Splash")
        clickWhenShown(activity, "Save")
        val dao = KeyboardConfigAppDatabase.getDatabase(activity.application).keyboardConfigDao()
        assertTrue(settle(3_000) { runBlocking { dao.getAllConfigs() }.isNotEmpty() })
        val saved = runBlocking { dao.getAllConfigs() }.single()
        assertEquals(3, saved.audioSound)
        assertEquals(activity.prefs.keyboard.keyboardKeysShape.get(), saved.keyboardKeysShape)

        // Back on Home, it is the applied keyboard, under its new id.
        assertTrue(settle(3_000) { AppWindow.texts(activity).let { "Custom" in it && "Save" !in it } })
        assertEquals(saved.id, activity.prefs.keyboard.appliedTheme.get())
        assertEquals(false, activity.prefs.keyboard.defaultApplied.get())
        // On the gallery's custom tab, it is listed in place of the empty-list prompt.
        clickWhenShown(activity, "Custom")
        assertTrue(settle(2_000) { AppWindow.texts(activity).let { "Q" in it && "No keyboard yet" !in it } })
    }

    @Test
    @Config(instrumentedPackages = ["look.background"])
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun pickedBackgroundColourIsStored() {
        val activity = start("create_keyboard?id=0&toLand=false&prevId=0&isCustom=false&defaultApplied=true")
        val before = activity.prefs.keyboard.customColorBackground.get()
        clickWhenShown(activity, "Colour")
        assertTrue(settle(1_000) { clickables().any { "Create" in texts(it) } })
        clickables().first { "Create" in texts(it) }.click()
        assertTrue(settle(1_000) { activity.prefs.keyboard.customColorBackground.get() != before })
        assertTrue(Regex("[0-9A-F]{8}").matches(activity.prefs.keyboard.customColorBackground.get()))
        assertEquals(activity.prefs.keyboard.customColorBackground.get().toLong(16).toInt(), colourBetweenKeys())
    }

    @Test
    @Config(instrumentedPackages = ["look.keys"])
    fun keyShapeIsStored() {
        val activity = start("create_keyboard?id=0&toLand=false&prevId=0&isCustom=false&defaultApplied=true")
        clickWhenShown(activity, "Advance")
        // The row of key shapes: "no shape" first, then the shapes with their corners.
        val shapes = { clickables().filter { it.boundsInRoot.top > 220 && it.boundsInRoot.bottom < 310 }.sortedBy { it.boundsInRoot.left } }
        assertTrue(settle(1_000) { shapes().size == 5 })
        shapes()[0].click()
        settle(300)
        assertEquals(false, activity.prefs.keyboard.showKeysBackground.get())
        shapes()[2].click()
        settle(300)
        assertEquals(true, activity.prefs.keyboard.showKeysBackground.get())
        assertEquals(8f, activity.prefs.keyboard.keyboardKeysShape.get())
    }

    @Test
    @Config(instrumentedPackages = ["look.leave"])
    fun unsavedEditOutlivesLeavingTheAppAndComingBack() {
        AppWindow.enableAndSelectKeyboard()
        val controller = AppWindow.launch("create_keyboard?id=0&toLand=false&prevId=0&isCustom=false&defaultApplied=true")
        val activity = controller.get()
        clickWhenShown(activity, "Advance")
        // The row of key shapes, "no shape" first (the bounds allow for the ad padding above it).
        val shapes = { clickables().filter { it.boundsInRoot.top > 200 && it.boundsInRoot.bottom < 310 }.sortedBy { it.boundsInRoot.left } }
        assertTrue(settle(1_000) { shapes().size == 5 })
        shapes()[0].click()
        assertTrue(settle(1_000) { "Save" in AppWindow.texts(activity) })
        assertEquals(false, activity.prefs.keyboard.showKeysBackground.get())

        // The user presses Home (or opens the camera or the system settings) and comes back.
        controller.pause().stop()
        settle(500)
        controller.restart().start().resume()
        settle(500)
        assertEquals(false, activity.prefs.keyboard.showKeysBackground.get())
        assertTrue("Save" in AppWindow.texts(activity))
    }
}
