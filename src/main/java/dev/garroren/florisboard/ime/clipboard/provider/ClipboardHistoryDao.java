/*
 * Declares the ClipboardItem history operations: reads as a List or LiveData, insert returning a
 * long, single and batch update and delete, and bulk deletes by id, type, unpinned state or
 * everything.
 */
package dev.garroren.florisboard.ime.clipboard.provider;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface ClipboardHistoryDao {

    List<ClipboardItem> getAll();

    LiveData getAllLive();

    long insert(ClipboardItem clip);

    void update(ClipboardItem clip);

    void delete(ClipboardItem clip);

    void update(List<ClipboardItem> clip);

    void delete(List<ClipboardItem> clip);

    void delete(long id);

    void deleteAll();

    void deleteAllFromType(ItemType type);

    void deleteAllUnpinned();
}
