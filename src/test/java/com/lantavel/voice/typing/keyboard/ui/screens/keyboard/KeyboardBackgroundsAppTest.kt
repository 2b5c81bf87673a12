package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.lantavel.voice.typing.keyboard.AppWindow
import com.lantavel.voice.typing.keyboard.MainActivity
import java.io.File
import localservices.LocalServices
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The keyboard-backgrounds job from the app's start, with the keyboard enabled and chosen in the
 * system settings (the screen sends the user to the enable screen otherwise).
 */
@RunWith(RobolectricTestRunner::class)
class KeyboardBackgroundsAppTest {

    private fun start(route: String): MainActivity {
        AppWindow.enableAndSelectKeyboard()
        return AppWindow.launch(route).get()
    }

    /** The clickable nodes of the activity window that show no text nor description: the tiles. */
    private fun tiles(activity: MainActivity): List<SemanticsNode> {
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        val root = views(activity.window.decorView).filterIsInstance<ViewRootForTest>().first()
        return root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).filter {
            it.config.getOrNull(SemanticsActions.OnClick) != null &&
                it.config.getOrNull(SemanticsProperties.Text).isNullOrEmpty() &&
                it.config.getOrNull(SemanticsProperties.ContentDescription).isNullOrEmpty()
        }
    }

    @Test
    @Config(instrumentedPackages = ["bg.stored"])
    fun storedBackgroundPickedAndSavedIsWhatTheKeyboardReads() {
        // A background stored at an earlier visit; offline, the screen lists the stored ones.
        val stored = File(RuntimeEnvironment.getApplication().filesDir, "images/background/sky.png")
        stored.parentFile!!.mkdirs()
        stored.writeBytes(ByteArray(16))
        val activity = start("keyboard_backgrounds")
        assertTrue(AppWindow.settle(5_000) { "Gallery" in AppWindow.texts(activity) && tiles(activity).isNotEmpty() })

        // The first tile is the stored background (the floating keyboard button comes after).
        tiles(activity).first().config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(AppWindow.settle(2_000) { "Save" in AppWindow.texts(activity) })
        assertTrue(AppWindow.click(activity, "Save"))
        // Saving leaves the screen, keeping the picked background.
        assertTrue(AppWindow.settle(3_000) { "Gallery" !in AppWindow.texts(activity) })

        assertEquals(stored.toString(), activity.prefs.keyboard.customBackground.get())
    }

    @After
    fun stopServices() = LocalServices.stop()

    @Test
    @Config(instrumentedPackages = ["bg.remote"])
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun remoteBackgroundIsListedDownloadedAndSaved() {
        LocalServices.start()
        // Online: the system's connectivity broadcast is sticky, so the screen's receiver hears it.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        val activity = start("keyboard_backgrounds")
        // The three images of the remote config (the floating keyboard button comes after them).
        assertTrue(AppWindow.settle(5_000) { "Gallery" in AppWindow.texts(activity) && tiles(activity).size == 4 })

        // The tiles load their images as they are drawn and take taps once loaded: a tap then
        // downloads the image from the image service into the app's files, the tile showing its
        // progress (a text) meanwhile. Both run on the app's own threads, so each step gives them
        // real time too.
        AppWindow.writePng(activity, File.createTempFile("backgrounds", ".png").apply { deleteOnExit() })
        val file = File(activity.filesDir, "images/background/uc?export=view&id=meadow_bg")
        assertTrue(AppWindow.settle(30_000) {
            Thread.sleep(10)
            val downloaded = file.exists() && tiles(activity).size == 4
            if (!downloaded) tiles(activity).first().config[SemanticsActions.OnClick].action!!.invoke()
            downloaded
        })
        assertEquals(96, file.inputStream().use { BitmapFactory.decodeStream(it) }.width)

        // A tap on the downloaded image picks it; saving keeps it as the keyboard's background.
        tiles(activity).first().config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(AppWindow.settle(2_000) { "Save" in AppWindow.texts(activity) })
        assertTrue(AppWindow.click(activity, "Save"))
        assertTrue(AppWindow.settle(3_000) { "Gallery" !in AppWindow.texts(activity) })
        assertEquals(file.toString(), activity.prefs.keyboard.customBackground.get())
    }

    @Test
    @Config(instrumentedPackages = ["bg.photo"])
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun photoPickedAndCroppedIsSaved() {
        val activity = start("keyboard_backgrounds")
        assertTrue(AppWindow.settle(5_000) { "Gallery" in AppWindow.texts(activity) })
        val before = activity.prefs.keyboard.customBackground.get()

        // The gallery tile opens the photo picker; the user picks a photo.
        val photo = File(activity.cacheDir, "photo.png")
        photo.outputStream().use { Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        assertTrue(AppWindow.click(activity, "Gallery"))
        AppWindow.settle(300)
        val picker = shadowOf(activity).nextStartedActivityForResult.intent
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))

        // On the cropper, the right-hand icon of the bottom bar accepts the photo once it is on
        // show (before that the screen's !! throws on the tap); cropping runs on other threads.
        assertTrue(AppWindow.settle(3_000) { AppWindow.texts(activity) == listOf("Crop image") })
        val accept = { tiles(activity).sortedBy { -it.boundsInRoot.top }.take(2).maxBy { it.boundsInRoot.left } }
        var accepted = false
        assertTrue(AppWindow.settle(5_000) { Thread.sleep(20); accepted = accepted || runCatching { accept().config[SemanticsActions.OnClick].action!!.invoke() }.isSuccess; accepted })

        // Back on the backgrounds screen the cropped photo is the background, and Save keeps it.
        assertTrue(AppWindow.settle(5_000) { Thread.sleep(20); "Save" in AppWindow.texts(activity) })
        val cropped = activity.prefs.keyboard.customBackground.get()
        assertTrue(cropped != before && cropped == activity.prefs.keyboard.tempCustomBackgroundHolder.get())
        assertTrue(AppWindow.click(activity, "Save"))
        assertTrue(AppWindow.settle(3_000) { "Gallery" !in AppWindow.texts(activity) })
        assertEquals(cropped, activity.prefs.keyboard.customBackground.get())

        // The keyboard shows the photo between its keys; it loads the image on its own threads.
        val keyboard = AppWindow.startKeyboard(EditText(activity))
        AppWindow.settle(500)
        assertTrue(AppWindow.waitFor { AppWindow.colourBetweenKeys(keyboard).let { Color.red(it) > 200 && Color.blue(it) < 50 } })
    }
}
