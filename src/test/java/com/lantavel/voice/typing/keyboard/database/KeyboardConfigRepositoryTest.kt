/*
 * Takes custom keyboard configs through the repository's whole cycle against the app's database:
 * insert two, list them, update one, delete both. The config helper fixes every field except the
 * background colour, so the rows are told apart by that colour alone. runBlocking runs the
 * repository calls in order on the test thread.
 */
package com.lantavel.voice.typing.keyboard.database

import android.app.Application
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KeyboardConfigRepositoryTest {

    private val db = KeyboardConfigAppDatabase.getDatabase(RuntimeEnvironment.getApplication())
    private val repository = KeyboardConfigRepository(db.keyboardConfigDao())

    /**
     * The id is left at its default, so each inserted row gets its id from the database.
     */
    private fun config(background: String) = KeyboardConfig(
        newKeyboardBackground = 3, customColorBackground = background, customBackground = "",
        keyboardBackgroundOpacity = 0.8f, keyboardBackgroundBlur = 0f, keyboardKeysShape = 12f,
        keyboardKeysBackground = 1, showKeysBackground = true, keysFontColor = 2, stickyKeysFontColor = 2,
        keyboardKeysBorderColor = 0, popupTextColor = 0, popupBackColor = 0, selectionPopupBackColor = 0,
        popupSelectionTextColor = 0, keyboardKeysBlur = 0f, keysFontSize = 18f, stickyKeysFontSize = 16f,
        popupTextSize = 14f, popupSelectionTextSize = 14f, keyboardKeysBorderSize = 1f,
        popupBackColorOpacity = 1f, selectionPopupBackColorOpacity = 1f, keyboardKeysCustomBackground = "",
        keysFontColorCustom = "#FFFFFF", stickyKeysFontColorCustom = "", keyboardKeysBorderCustom = "",
        popupTextColorCustom = "", popupBackColorCustom = "", popupSelectionTextColorCustom = "",
        selectionPopupBackColorCustom = "", showHotKeysBg = false, hotKeysBackground = 0,
        hotKeysBackgroundCustom = "", hotKeysBackgroundOpacity = 1f, showSpaceBg = true, spaceBackground = 0,
        spaceBackgroundCustom = "", spaceBackgroundOpacity = 1f, stickyKeysBackground = 0,
        stickyKeysCustomBackground = "", stickyKeysBackgroundOpacity = 1f, spaceImageBackground = "",
        keysImageBackground = "", hotKeysImageBackground = "", topBarBackground = 0, topBarIconColor = 0,
        topBarKeyBackground = 0, topBarKeyBorderColor = 0, topBarBackgroundOpacity = 1f,
        topBarKeyBackgroundOpacity = 1f, topBarKeyBorderOpacity = 1f, topBarCustomBackground = "",
        topBarCustomIconColor = "", topBarCustomKeyBackground = "", topBarKeyBorderCustom = "",
        audioSound = 4, glideTrailColor = 0, glideTrailColorCustom = "",
    )

    @Test
    fun customKeyboardIsSavedUpdatedListedAndDeleted() = runBlocking {
        repository.insertConfig(config("#112233"))
        repository.insertConfig(config("#445566"))

        val saved = repository.getAllConfigs()
        // The list must come back in insertion order: the first row is "#112233" and the second is
        // "#445566".
        assertEquals(listOf("#112233", "#445566"), saved.map { it.customColorBackground })
        // The expected value takes its id from the saved row. The equality then shows that every
        // other field round-trips unchanged.
        assertEquals(config("#112233").copy(id = saved[0].id), saved[0])

        // The copy keeps saved[0]'s id, so the font change goes to the first row. The second row
        // is then deleted by its own id.
        repository.updateConfig(saved[0].copy(keysFontSize = 22f))
        repository.deleteConfig(saved[1].id)

        val left = repository.getAllConfigs()
        assertEquals(1, left.size)
        // The one row left has the new size. This shows the update and the delete touched
        // different rows.
        assertEquals(22f, left[0].keysFontSize)
        repository.deleteConfig(left[0].id)
        // Deleting the last row leaves an empty list.
        assertTrue(repository.getAllConfigs().isEmpty())
    }
}
