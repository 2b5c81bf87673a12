/*
 * Checks that the keyboard config view model lists saved configs in save order and drops a deleted
 * one, working over the app database, which is closed after each test. The view model reads
 * through a repository built on the database's DAO. awaitBackgrounds runs the main looper,
 * sleeping 10 ms each round, until the listed background colours equal the given ones in order. It
 * fails after ten seconds and reports the last list it saw.
 */
package com.lantavel.voice.typing.keyboard.viewmodel

import android.app.Application
import android.os.Looper
import com.lantavel.voice.typing.keyboard.database.KeyboardConfig
import com.lantavel.voice.typing.keyboard.database.KeyboardConfigAppDatabase
import com.lantavel.voice.typing.keyboard.database.KeyboardConfigRepository
import com.lantavel.voice.typing.keyboard.database.sampleKeyboardConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KeyboardConfigViewModelTest {

    private val db = KeyboardConfigAppDatabase.getDatabase(RuntimeEnvironment.getApplication())

    @After
    fun close() = db.close()

    private fun config(background: String) = sampleKeyboardConfig(background)

    /** Runs the main looper until the view model's list of configs holds [backgrounds]. */
    private fun KeyboardConfigViewModel.awaitBackgrounds(vararg backgrounds: String): List<KeyboardConfig> {
        val deadline = System.currentTimeMillis() + 10_000
        // With no arguments it waits for an empty list; a null value never equals a list, so the
        // loop also waits for the first load.
        while (configs.value?.map { it.customColorBackground } != backgrounds.toList()) {
            check(System.currentTimeMillis() < deadline) { "configs stayed ${configs.value}" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return configs.value!!
    }

    @Test
    fun customKeyboardIsSavedListedThenDeleted() {
        val model = KeyboardConfigViewModel(KeyboardConfigRepository(db.keyboardConfigDao()))
        model.awaitBackgrounds()

        // As the create screen saves a new keyboard and the themes screen deletes one.
        model.saveNewValues(config("#102030"))
        model.awaitBackgrounds("#102030")
        model.saveNewValues(config("#405060"))
        val listed = model.awaitBackgrounds("#102030", "#405060")
        // Ids are assigned by the database, so the saved config is compared with its listed id
        // copied in.
        assertEquals(config("#405060").copy(id = listed[1].id), listed[1])

        model.deleteConfig(listed[0].id)
        // single fails unless exactly one config is left after the delete.
        assertEquals(listed[1].id, model.awaitBackgrounds("#405060").single().id)
    }
}
