package dev.garroren.florisboard

import android.app.Application
import android.content.Context
import dev.garroren.florisboard.app.florisPreferenceModel
import dev.garroren.florisboard.ime.clipboard.ClipboardManager
import dev.garroren.florisboard.ime.core.SubtypeManager
import dev.garroren.florisboard.ime.keyboard.KeyboardManager
import dev.garroren.florisboard.ime.text.gestures.GlideTypingManager
import java.lang.ref.WeakReference
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * The keyboard's part of the application. The app's own Application makes it by hand
 * (FlorisAppInitializer) and gives it its context; it holds the keyboard's managers, each made
 * on first use.
 */
class FlorisApplication : Application() {
    val keyboardManager = lazy { KeyboardManager(this) }
    val subtypeManager = lazy { SubtypeManager(this) }
    val glideTypingManager = lazy { GlideTypingManager(this) }
    val clipboardManager = lazy { ClipboardManager(this) }

    public override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        FlorisApplicationReference = WeakReference(this)
    }

    override fun onCreate() {
        super.onCreate()
        florisPreferenceModel().initialize(this)
        // The keys follow the typing language in use; the language key switches to the next one.
        val subtypes = subtypeManager.value
        keyboardManager.value.switchToNextSubtype = {
            val list = subtypes.subtypesFlow.value
            if (list.size > 1) {
                val index = list.indexOf(subtypes.activeSubtypeFlow.value)
                subtypes.switchToNextSubtypeN(list[(index + 1) % list.size])
            }
        }
        MainScope().launch {
            subtypes.activeSubtypeFlow.collect { keyboardManager.value.subtypeLanguage = it.primaryLocale.language }
        }
    }
}

private var FlorisApplicationReference = WeakReference<FlorisApplication?>(null)

private fun florisApplication(): FlorisApplication =
    FlorisApplicationReference.get() ?: throw IllegalStateException("FlorisApplication not initialized")

fun Context.keyboardManager(): Lazy<KeyboardManager> = lazy { florisApplication().keyboardManager.value }

fun Context.subtypeManager(): Lazy<SubtypeManager> = lazy { florisApplication().subtypeManager.value }

fun Context.glideTypingManager(): Lazy<GlideTypingManager> = lazy { florisApplication().glideTypingManager.value }

fun Context.clipboardManager(): Lazy<ClipboardManager> = lazy { florisApplication().clipboardManager.value }
