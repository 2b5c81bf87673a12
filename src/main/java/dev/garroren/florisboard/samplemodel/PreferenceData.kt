package dev.garroren.florisboard.samplemodel

import android.content.Context
import android.content.SharedPreferences
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.reflect.KProperty

/**
 * Told of each new value of a preference. Called on the main thread.
 */
fun interface PreferenceObserver<V> {
    fun onChanged(newValue: V)
}

/**
 * One setting, kept under [key] in a SharedPreferences file. Every model over the same file sees
 * the same value, so a value set in the app is what the keyboard service reads.
 */
class PreferenceData<V>(
    private val store: SharedPreferences,
    val key: String,
    val default: V,
    private val read: SharedPreferences.(String, V) -> V,
    private val write: SharedPreferences.Editor.(String, V) -> Unit,
) {
    private val observers = CopyOnWriteArrayList<PreferenceObserver<V>>()

    // Held here because SharedPreferences keeps its listeners only weakly. A null key means the
    // whole file was cleared.
    private val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changedKey ->
        if (changedKey == null || changedKey == key) {
            val value = get()
            observers.forEach { it.onChanged(value) }
        }
    }

    fun get(): V = store.read(key, default)

    /**
     * The next [get] sees the value at once. It is written to disk in the background, or before
     * this returns with [writeNow].
     */
    fun set(value: V, writeNow: Boolean = false) {
        val editor = store.edit()
        editor.write(key, value)
        if (writeNow) editor.commit() else editor.apply()
    }

    fun observeForever(observer: PreferenceObserver<V>) {
        if (observers.isEmpty()) store.registerOnSharedPreferenceChangeListener(listener)
        observers.add(observer)
    }

    fun removeObserver(observer: PreferenceObserver<V>) {
        observers.remove(observer)
        if (observers.isEmpty()) store.unregisterOnSharedPreferenceChangeListener(listener)
    }
}

/**
 * Holds the one preference model of the process, made over the file [name] once [initialize] has
 * been given a context (the application does this when it starts).
 */
class PreferenceModel<T : Any>(private val name: String, private val create: (SharedPreferences) -> T) {
    @Volatile
    private var model: T? = null

    @Synchronized
    fun initialize(context: Context) {
        if (model == null) {
            model = create(context.applicationContext.getSharedPreferences(name, Context.MODE_PRIVATE))
        }
    }

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T =
        model ?: throw IllegalStateException("Preference model '$name' read before initialize(context)")
}
