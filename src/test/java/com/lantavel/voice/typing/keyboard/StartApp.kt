package com.lantavel.voice.typing.keyboard

import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (see README):
 *
 *     mvn -o -B test -Dtest=StartApp [-Dsettings_key=ROUTE]
 *
 * starts the local replacements of the web services (stubs/localservices), then the app under
 * Robolectric from the manifest (MyApplication, then the launcher MainActivity, with ROUTE as its
 * "settings_key" extra when given), lets it settle for
 * `-Dsettle_ms` (default 15000) of app time, and writes a PNG of the window to
 * target/app-start.png (or `-Dpng=FILE`). Not a test: its name keeps it out of `mvn test`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class StartApp {

    @Test
    fun start() {
        localservices.LocalServices.start()
        val activity = AppWindow.launch(System.getProperty("settings_key")?.takeIf { it.isNotEmpty() }).get()
        AppWindow.settle(System.getProperty("settle_ms")?.toLong() ?: 15_000)
        val png = File(System.getProperty("png") ?: "target/app-start.png").absoluteFile
        AppWindow.writePng(activity, png)
        println("Texts on screen: " + AppWindow.texts(activity))
        println("Wrote $png")
    }
}
