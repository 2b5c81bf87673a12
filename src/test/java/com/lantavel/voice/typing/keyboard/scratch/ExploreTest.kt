package com.lantavel.voice.typing.keyboard.scratch

import com.lantavel.voice.typing.keyboard.AppWindow
import org.junit.Test
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class ExploreTest {
    private fun show(route: String) {
        try {
            val app = org.robolectric.RuntimeEnvironment.getApplication()
            val ours = "com.lantavel.voice.typing.keyboard/dev.garroren.florisboard.FlorisImeService"
            android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ENABLED_INPUT_METHODS, ours)
            android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.DEFAULT_INPUT_METHOD, ours)
            val activity = AppWindow.launch(route).get()
            AppWindow.settle(5_000)
            println("ROUTE $route -> " + AppWindow.texts(activity))
            val roots = mutableListOf<androidx.compose.ui.platform.ViewRootForTest>()
            fun walk(v: android.view.View) { if (v is androidx.compose.ui.platform.ViewRootForTest) roots += v; (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).forEach { walk(g.getChildAt(it)) } } }
            walk(activity.window.decorView)
            roots.forEach { r -> r.semanticsOwner.getAllSemanticsNodes(true).filter { androidx.compose.ui.semantics.SemanticsActions.OnClick in it.config }.forEach { n -> println("CLICK $route ${n.boundsInRoot} ${n.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.Text)} ${n.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.ContentDescription)}") } }
        } catch (t: Throwable) {
            println("ROUTE $route FAILED " + t)
            t.printStackTrace(System.out)
        }
    }
    @Test @Config(instrumentedPackages = ["x.a"]) fun a() = show("keyboard_themes?fromCreate=false")
    @Test @Config(instrumentedPackages = ["x.b"]) fun b() = show("set_theme_screen?themeId=12&configId=11111")
    @Test @Config(instrumentedPackages = ["x.c"]) fun c() = show("landing_screen?fromCreate=false")
    @Test @Config(instrumentedPackages = ["x.d"]) fun d() = show("create_keyboard?id=0&toLand=false&prevId=0&isCustom=false&defaultApplied=true")
    @Test @Config(instrumentedPackages = ["x.e"]) fun e() = show("keyboard_backgrounds")
    @Test @Config(instrumentedPackages = ["x.f"]) fun f() = show("key_styles")
    @Test @Config(instrumentedPackages = ["x.g"]) fun g() = show("keyboard_sound")
    @Test @Config(instrumentedPackages = ["x.h"]) fun h() = show("new_set_theme?id=0&prevId=0&isCustom=false&defaultApplied=true")
}
