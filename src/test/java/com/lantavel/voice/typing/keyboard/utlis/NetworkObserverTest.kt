/*
 * Checks that the dictionary screen follows connectivity broadcasts. While connected, a search
 * with no word only toasts please_write_word; after a broadcast of a lost connection, the same
 * search opens the not-connected dialog instead. Dialogs get windows of their own, so allTexts
 * gathers unmerged Compose semantics text from every root WindowManagerGlobal holds, using
 * composeRoots to find the Compose roots inside each.
 */
package com.lantavel.voice.typing.keyboard.utlis

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import android.view.View
import com.lantavel.voice.typing.keyboard.AppWindow
import com.lantavel.voice.typing.keyboard.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NetworkObserverTest {

    /**
     * Walks depth first, returning each ViewRootForTest under view, parents before children; a
     * view that is not a ViewGroup ends the branch.
     */
    private fun composeRoots(view: View): List<ViewRootForTest> =
        (if (view is ViewRootForTest) listOf(view) else emptyList()) +
            ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { composeRoots(g.getChildAt(it)) } } ?: emptyList())

    /** The texts of every window, dialogs included. */
    private fun allTexts(): List<String> {
        val global = WindowManagerGlobal.getInstance()
        // viewRootNames names every attached window root, so a dialog shown over the activity is
        // searched too.
        return global.viewRootNames.flatMap { composeRoots(global.getRootView(it)) }.flatMap { root ->
            root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
                .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        }
    }

    @Suppress("DEPRECATION")
    @Test
    @Config(instrumentedPackages = ["network.lost"])
    fun theDictionarySeesTheConnectionGoAndAsksForOne() {
        val app = RuntimeEnvironment.getApplication()
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activity = AppWindow.launch("dictionary_screen").get()
        val search = activity.getString(R.string.search)
        assertTrue(AppWindow.settle(5_000) { search in AppWindow.texts(activity) })
        val offline = activity.getString(R.string.you_are_not_connected_to_a_network)

        // Connected: a search with no word asks for one.
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        AppWindow.settle(200)
        assertTrue(AppWindow.click(activity, search))
        AppWindow.settle(200)
        assertEquals(activity.getString(R.string.please_write_word), ShadowToast.getTextOfLatestToast())
        assertFalse(offline in allTexts())

        // The connection is lost: the screen hears it, and a search now shows the no-network dialog.
        shadowOf(connectivity).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED
            )
        )
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        AppWindow.settle(200)
        assertTrue(AppWindow.click(activity, search))
        // The dialog is looked for across all windows, since it is not part of the activity's own
        // window.
        assertTrue(AppWindow.settle(2_000) { offline in allTexts() })
        // One toast in total: the offline search adds none to the earlier please_write_word toast.
        assertEquals(1, ShadowToast.shownToastCount())
    }
}
