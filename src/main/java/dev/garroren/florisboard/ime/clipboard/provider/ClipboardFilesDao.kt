/*
 * Data access for the `clipboard_files` rows of image entries, read either as ClipboardFileInfo
 * objects or as raw cursors by id.
 */
package dev.garroren.florisboard.ime.clipboard.provider

import android.database.Cursor

interface ClipboardFilesDao {
    fun insert(vararg file: ClipboardFileInfo)

    fun delete(id: Long)

    fun getAll(): List<ClipboardFileInfo>

    fun getById(id: Long): ClipboardFileInfo?

    fun getCurserByIdWithColums(id: Long, projection: String): Cursor

    fun getCursorById(id: Long): Cursor
}
