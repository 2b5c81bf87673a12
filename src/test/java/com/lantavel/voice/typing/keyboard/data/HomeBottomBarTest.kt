package com.lantavel.voice.typing.keyboard.data

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Home's bottom bar: the three tabs in pager order, and a tap reports its page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeBottomBarTest {

    @Test
    fun barShowsTheThreeTabsAndATapReportsItsPage() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val screens = listOf(BottomBarScreen.Keyboard, BottomBarScreen.Translate, BottomBarScreen.Settings)
        val selected = mutableListOf<Int>()
        activity.setContent {
            // The bar only reports the tab; NewHomeScreen scrolls its pager to it.
            BottomBar(rememberPagerState(pageCount = { screens.size }), screens) { page -> selected += page }
        }
        shadowOf(Looper.getMainLooper()).idle()

        val texts = nodes(root(activity.window.decorView)).mapNotNull { node ->
            node.config.getOrNull(SemanticsProperties.Text)?.joinToString()?.let { it to node }
        }
        assertEquals(listOf("Keyboard", "Translate", "Settings"), texts.map { it.first })

        // The tap target is the tab's column, the parent of its title.
        val settingsTab = texts.single { it.first == "Settings" }.second.parent!!
        settingsTab.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(listOf(2), selected)
    }

    private fun root(view: View): SemanticsNode =
        if (view is ViewRootForTest) view.semanticsOwner.unmergedRootSemanticsNode
        else (0 until (view as ViewGroup).childCount).firstNotNullOf { i ->
            runCatching { root(view.getChildAt(i)) }.getOrNull()
        }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::nodes)
}
