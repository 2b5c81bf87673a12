/*
 * Implements ClipboardHistoryDao with raw SQL over one RoomDatabase. The constructor builds the
 * adapters and shared statements once, and every call reuses them. Inserts and updates go through
 * bindItem, which fixes the column positions that SELECT_ALL and readAll read back in the same
 * order. Each write runs in its own transaction. Reads return a fresh list, and getAllLive reruns
 * the same query whenever Room's invalidation tracker reports a change to clipboard_history.
 */
package dev.garroren.florisboard.ime.clipboard.provider;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Written by hand in the form Room's processor gives: DAO over the clipboard_history table. The
 * item type is stored as its int value; the newest entry comes first.
 */
public final class ClipboardHistoryDao_Impl implements ClipboardHistoryDao {
  /**
   * Ties on creationTimestampMs go to the higher _id, the later insert: items stamped 1000 with
   * ids 3 and 4 come out as 4, then 3. The six columns must stay in this order, since readAll
   * reads them by index 0 to 5.
   */
  private static final String SELECT_ALL = "SELECT `_id`, `type`, `text`, `uri`, `creationTimestampMs`, `isPinned` FROM clipboard_history ORDER BY creationTimestampMs DESC, _id DESC";

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ClipboardItem> __insertionAdapterOfClipboardItem;

  private final EntityDeletionOrUpdateAdapter<ClipboardItem> __deletionAdapterOfClipboardItem;

  private final EntityDeletionOrUpdateAdapter<ClipboardItem> __updateAdapterOfClipboardItem;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllFromType;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllUnpinned;

  public ClipboardHistoryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // With INSERT OR REPLACE, an item whose nonzero id already exists overwrites that row instead
    // of failing.
    this.__insertionAdapterOfClipboardItem = new EntityInsertionAdapter<ClipboardItem>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a new item gets the next row id.
        return "INSERT OR REPLACE INTO `clipboard_history` (`_id`,`type`,`text`,`uri`,`creationTimestampMs`,`isPinned`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ClipboardItem entity) {
        bindItem(statement, entity);
      }
    };
    this.__deletionAdapterOfClipboardItem = new EntityDeletionOrUpdateAdapter<ClipboardItem>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `clipboard_history` WHERE `_id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ClipboardItem entity) {
        // Deletion matches on _id alone; the entity's other fields are ignored.
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfClipboardItem = new EntityDeletionOrUpdateAdapter<ClipboardItem>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // bindItem fills the SET values at positions 1 to 6 and position 7 is the WHERE id. Both
        // come from the same getId(), so the row keeps its id.
        return "UPDATE OR ABORT `clipboard_history` SET `_id` = ?,`type` = ?,`text` = ?,`uri` = ?,`creationTimestampMs` = ?,`isPinned` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ClipboardItem entity) {
        bindItem(statement, entity);
        statement.bindLong(7, entity.getId());
      }
    };
    // Each shared statement is acquired and released per call, so one compiled statement serves
    // repeated calls.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM clipboard_history WHERE _id == (?)";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM clipboard_history";
      }
    };
    this.__preparedStmtOfDeleteAllFromType = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM clipboard_history WHERE type == (?)";
      }
    };
    this.__preparedStmtOfDeleteAllUnpinned = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM clipboard_history WHERE isPinned == 0";
      }
    };
  }

  /**
   * Null text or uri become SQL NULL, isPinned is stored as 1 or 0, and the type as its int value.
   * For example, a pinned text item with id 0 binds 0, its type value, the text, NULL, the
   * timestamp and 1, and the insert's nullif then turns that 0 into NULL.
   */
  private static void bindItem(final SupportSQLiteStatement statement, final ClipboardItem entity) {
    statement.bindLong(1, entity.getId());
    statement.bindLong(2, entity.getType().getValue());
    if (entity.getText() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.getText());
    }
    if (entity.getUri() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.getUri());
    }
    statement.bindLong(5, entity.getCreationTimestampMs());
    statement.bindLong(6, entity.isPinned() ? 1 : 0);
  }

  @Override
  public List<ClipboardItem> getAll() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(SELECT_ALL, 0);
    // Room throws here when this is called inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    // The finally block closes the cursor and releases the pooled query even when reading throws.
    try {
      return readAll(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private static List<ClipboardItem> readAll(final Cursor _cursor) {
    // The list is sized from the row count; an empty table yields an empty list, not null.
    final List<ClipboardItem> _result = new ArrayList<ClipboardItem>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      _result.add(new ClipboardItem(
          _cursor.getLong(0),
          ItemType.Companion.fromInt(_cursor.getInt(1)),
          _cursor.isNull(2) ? null : _cursor.getString(2),
          _cursor.isNull(3) ? null : _cursor.getString(3),
          _cursor.getLong(4),
          _cursor.getInt(5) != 0));
    }
    return _result;
  }

  /**
   * The returned LiveData is untyped. Each time clipboard_history is invalidated, Room reruns
   * call() and emits a new list. The query object is shared across these reruns and released only
   * in finalize.
   */
  @Override
  public LiveData getAllLive() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(SELECT_ALL, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"clipboard_history"}, false, new Callable<List<ClipboardItem>>() {
      @Override
      public List<ClipboardItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readAll(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns the row id SQLite assigns or replaces. If 7 is the highest id ever used, an item with
   * id 0 is stored as 8, while an item with id 5 replaces row 5.
   */
  @Override
  public long insert(final ClipboardItem clip) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfClipboardItem.insertAndReturnId(clip);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * An id with no row updates nothing and raises no error; UPDATE OR ABORT aborts only on a
   * constraint conflict.
   */
  @Override
  public void update(final ClipboardItem clip) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfClipboardItem.handle(clip);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ClipboardItem clip) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfClipboardItem.handle(clip);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * All items change in one transaction: if any update throws, none of them is committed.
   */
  @Override
  public void update(final List<ClipboardItem> clip) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfClipboardItem.handleMultiple(clip);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The same one-transaction rule as the list update applies; ids with no row are skipped.
   */
  @Override
  public void delete(final List<ClipboardItem> clip) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfClipboardItem.handleMultiple(clip);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes by id alone, without building an entity.
   */
  @Override
  public void delete(final long id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    _stmt.bindLong(1, id);
    execute(__preparedStmtOfDelete, _stmt);
  }

  @Override
  public void deleteAll() {
    execute(__preparedStmtOfDeleteAll, __preparedStmtOfDeleteAll.acquire());
  }

  @Override
  public void deleteAllFromType(final ItemType type) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllFromType.acquire();
    // Types are matched by their stored int value, as bindItem writes them.
    _stmt.bindLong(1, type.getValue());
    execute(__preparedStmtOfDeleteAllFromType, _stmt);
  }

  /**
   * Pinned rows survive; only rows stored with isPinned 0 are removed.
   */
  @Override
  public void deleteAllUnpinned() {
    execute(__preparedStmtOfDeleteAllUnpinned, __preparedStmtOfDeleteAllUnpinned.acquire());
  }

  /**
   * The outer finally releases the shared statement on every path, including when the transaction
   * throws.
   */
  private void execute(final SharedSQLiteStatement shared, final SupportSQLiteStatement _stmt) {
    __db.assertNotSuspendingTransaction();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      shared.release(_stmt);
    }
  }

  /**
   * No type converters are needed, since the type is stored as an int. The database reports this
   * list for ClipboardHistoryDao.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
