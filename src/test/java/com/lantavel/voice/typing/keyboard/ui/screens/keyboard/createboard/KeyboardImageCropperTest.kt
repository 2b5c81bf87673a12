/*
 * Runs the image cropper screen by itself on a plain activity and checks the whole crop round
 * trip. A red 120 by 80 PNG is written to the cache and its file URI is put into
 * tempCustomBackgroundHolder. A NavHostController is given create, camera and cropper on its back
 * stack. The test then taps the bottom bar's turn and accept icons through Compose semantics. It
 * expects the cropper to lead back to create and the stored URI to now point to an 80 by 120 red
 * image.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import com.lantavel.voice.typing.keyboard.initFirebaseForTest
import com.lantavel.voice.typing.keyboard.navigation.NavScreens
import dev.garroren.florisboard.app.AppPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class KeyboardImageCropperTest {

    /**
     * Depth-first search for the first view that is a Compose root; null when the tree holds none,
     * which the !! below turns into a failure.
     */
    private fun View.composeRoot(): ViewRootForTest? = this as? ViewRootForTest
        ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).composeRoot() } }

    /**
     * Polls [until] and lets the main looper run its queued work between tries; throws
     * IllegalStateException "timed out" once 10 seconds of wall time pass.
     */
    private fun settle(until: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!until()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun galleryPhotoIsTurnedCroppedAndHandedBackAsTheNewBackground() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        initFirebaseForTest(activity)
        val prefs = AppPrefs(activity.getSharedPreferences("cropper-test", Context.MODE_PRIVATE))
        val photo = File(activity.cacheDir, "photo.png")
        // Wider than tall on purpose: after one quarter turn the expected size is 80 wide and 120
        // high, so the rotation shows in the asserts.
        photo.outputStream().use { Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        prefs.keyboard.tempCustomBackgroundHolder.set(Uri.fromFile(photo).toString())
        // The create screen opened the camera screen, from which the photo went to the cropper.
        val nav = NavHostController(activity).apply {
            navigatorProvider.addNavigator(ComposeNavigator())
            graph = createGraph(startDestination = "create") {
                composable("create") {}
                composable(NavScreens.CreateKeyboardCamera.route) {}
                composable(NavScreens.KeyboardImageCropper.route) {}
            }
            // Both navigations stack up, so leaving the cropper and the camera entry leads back to
            // create, the route waited for below.
            navigate(NavScreens.CreateKeyboardCamera.route)
            navigate(NavScreens.KeyboardImageCropper.route)
        }
        activity.setContent { KeyboardImageCropper(prefs, nav) }
        val root = activity.window.decorView.composeRoot()!!
        fun clickables(): List<SemanticsNode> = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .filter { SemanticsActions.OnClick in it.config }

        // Once the photo is shown for cropping, the left-hand icon of the bottom bar turns it a
        // quarter to the left and the right-hand one accepts it.
        // (The bottom icons need the item: the screen's !! throws when tapped before it.)
        var rounds = 0
        // The && keeps rounds at zero until three clickables show. After that the wait takes 51
        // more polls, at least about one second at 20 ms each, which gives the photo time to show
        // before the taps.
        settle { clickables().size >= 3 && ++rounds > 50 }
        // Highest top first, so the two lowest clickables, the bottom bar, are taken; left breaks
        // ties between icons on one row.
        val bottomBar = clickables().sortedWith(compareBy({ -it.boundsInRoot.top }, { it.boundsInRoot.left })).take(2)
        val (turnLeft, accept) = bottomBar.sortedBy { it.boundsInRoot.left }
        turnLeft.config[SemanticsActions.OnClick].action!!.invoke()
        accept.config[SemanticsActions.OnClick].action!!.invoke()
        settle { nav.currentDestination?.route == "create" }

        // The accepted crop is expected under the authority packageName plus ".provider", with its
        // file in filesDir/images named by the URI's last path segment.
        val stored = Uri.parse(prefs.keyboard.tempCustomBackgroundHolder.get())
        assertEquals("${activity.packageName}.provider", stored.authority)
        val file = File(File(activity.filesDir, "images"), stored.lastPathSegment!!)
        val cropped = file.inputStream().use { BitmapFactory.decodeStream(it) }
        assertEquals(80, cropped.width)
        assertEquals(120, cropped.height)
        // (40, 60) is the middle of the 80 by 120 result; a red value above 200 shows the photo's
        // pixels survived the turn and the crop.
        assertTrue(Color.red(cropped.getPixel(40, 60)) > 200)
    }
}
