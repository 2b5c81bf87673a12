package dev.garroren.florisboard.ime.clipboard

import android.content.ClipData
import android.content.Context
import dev.garroren.florisboard.app.florisPreferenceModel
import dev.garroren.florisboard.ime.clipboard.provider.ClipboardHistoryDatabase
import dev.garroren.florisboard.ime.clipboard.provider.ClipboardItem
import dev.garroren.florisboard.keyboardManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import android.content.ClipboardManager as SystemClipboardManager

/**
 * The keyboard's clipboard: follows the system clipboard, and while
 * `prefs.clipboard.historyEnabled` is on keeps every copied text in the history database, newest
 * first. A history entry is typed into the editor with [pasteItem].
 */
class ClipboardManager(context: Context) {
    private val appContext = context.applicationContext ?: context
    private val prefs by florisPreferenceModel()
    private val keyboardManager by appContext.keyboardManager()
    private val systemClipboard = appContext.getSystemService(Context.CLIPBOARD_SERVICE) as SystemClipboardManager
    private val database by lazy { ClipboardHistoryDatabase.new(appContext) }
    private val ioScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val historyLock = Mutex()

    private val _primaryClipFlow = MutableStateFlow<ClipboardItem?>(null)
    /** The current system clip as an entry; null while the clipboard holds no text. */
    val primaryClipFlow: StateFlow<ClipboardItem?> = _primaryClipFlow.asStateFlow()

    private val _historyFlow = MutableStateFlow<List<ClipboardItem>>(emptyList())
    /** The kept entries, newest first. */
    val historyFlow: StateFlow<List<ClipboardItem>> = _historyFlow.asStateFlow()

    init {
        systemClipboard.addPrimaryClipChangedListener { onPrimaryClipChanged() }
        ioScope.launch { historyLock.withLock { _historyFlow.value = database.clipboardItemDao().getAll() } }
    }

    /** Puts [text] on the system clipboard, as a copy in any app would. */
    fun addNewPlaintext(text: String) {
        systemClipboard.setPrimaryClip(ClipData.newPlainText(text, text))
        onPrimaryClipChanged()
    }

    private fun onPrimaryClipChanged() {
        val text = systemClipboard.primaryClip?.takeIf { it.itemCount > 0 }
            ?.getItemAt(0)?.coerceToText(appContext)?.toString() ?: return
        // The listener and addNewPlaintext can both report the same copy; it is kept once.
        if (_primaryClipFlow.value?.text == text) return
        val item = ClipboardItem.text(text)
        _primaryClipFlow.value = item
        if (prefs.clipboard.historyEnabled.get()) {
            ioScope.launch {
                historyLock.withLock {
                    val dao = database.clipboardItemDao()
                    dao.insert(item)
                    _historyFlow.value = dao.getAll()
                }
            }
        }
    }

    /** Types the entry's text into the editor the keyboard is bound to. */
    fun pasteItem(item: ClipboardItem) {
        val text = item.text ?: return
        keyboardManager.inputConnection()?.commitText(text, 1)
    }
}
