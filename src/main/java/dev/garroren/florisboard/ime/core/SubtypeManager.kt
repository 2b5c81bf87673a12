package dev.garroren.florisboard.ime.core

import android.content.Context
import dev.garroren.florisboard.lib.FlorisLocale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The keyboard's typing languages and the one in use. Both are kept in a SharedPreferences file
 * as language tags, the list in the order the languages were added; with nothing stored the
 * keyboard types English.
 */
class SubtypeManager(context: Context) {
    private val store = context.applicationContext.getSharedPreferences("florisboard-subtypes", Context.MODE_PRIVATE)

    private val _subtypesFlow = MutableStateFlow(loadSubtypes())
    val subtypesFlow: StateFlow<List<Subtype>> = _subtypesFlow.asStateFlow()

    private val _activeSubtypeFlow = MutableStateFlow(loadActiveSubtype())
    val activeSubtypeFlow: StateFlow<Subtype> = _activeSubtypeFlow.asStateFlow()

    private fun loadSubtypes(): List<Subtype> {
        val tags = store.getString(KEY_SUBTYPES, null) ?: return listOf(Subtype.DEFAULT)
        return tags.split(',').filter { it.isNotEmpty() }.map { Subtype(FlorisLocale.from(it)) }
    }

    private fun loadActiveSubtype(): Subtype {
        val tag = store.getString(KEY_ACTIVE, null)
        val subtypes = _subtypesFlow.value
        return subtypes.find { it.primaryLocale.base.toLanguageTag() == tag } ?: subtypes.firstOrNull() ?: Subtype.DEFAULT
    }

    private fun save(subtypes: List<Subtype>, active: Subtype) {
        _subtypesFlow.value = subtypes
        _activeSubtypeFlow.value = active
        store.edit()
            .putString(KEY_SUBTYPES, subtypes.joinToString(",") { it.primaryLocale.base.toLanguageTag() })
            .putString(KEY_ACTIVE, active.primaryLocale.base.toLanguageTag())
            .apply()
    }

    /** Adds a typing language; one already in the list is not added twice. */
    fun addSubtype(subtype: Subtype) {
        val subtypes = _subtypesFlow.value
        if (subtype in subtypes) return
        save(subtypes + subtype, _activeSubtypeFlow.value)
    }

    /** Removes a typing language; if it was in use, the first one left (or English) takes over. */
    fun removeSubtype(subtype: Subtype) {
        val subtypes = _subtypesFlow.value - subtype
        val active = _activeSubtypeFlow.value.takeIf { it != subtype } ?: subtypes.firstOrNull() ?: Subtype.DEFAULT
        save(subtypes, active)
    }

    /** Makes the given typing language the one in use. */
    fun switchToNextSubtypeN(subtype: Subtype) {
        save(_subtypesFlow.value, subtype)
    }

    private companion object {
        const val KEY_SUBTYPES = "subtypes"
        const val KEY_ACTIVE = "activeSubtype"
    }
}
