/*
 * Room-backed storage of ClipboardFileInfo rows in the clipboard_files table. insert and delete
 * run inside a database transaction, so a failure commits nothing. getAll and getById read cursor
 * columns back into ClipboardFileInfo objects, and Converters maps the String[] mimeTypes to and
 * from a single text column. getCurserByIdWithColums and getCursorById instead hand back a raw
 * Cursor that the caller owns.
 */
package dev.garroren.florisboard.ime.clipboard.provider;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ClipboardFilesDao_Impl implements ClipboardFilesDao {
  private final RoomDatabase __db;

  /**
   * Holds the INSERT statement and binds each entity's five fields to its placeholders.
   */
  private final EntityInsertionAdapter<ClipboardFileInfo> __insertionAdapterOfClipboardFileInfo;

  /**
   * A single compiled DELETE that is reused across calls; every acquire is paired with a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final Converters __converters = new Converters();

  public ClipboardFilesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfClipboardFileInfo = new EntityInsertionAdapter<ClipboardFileInfo>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With OR ABORT, an existing _id makes the statement throw. The throw skips
        // setTransactionSuccessful in insert, so the whole batch is rolled back.
        return "INSERT OR ABORT INTO `clipboard_files` (`_id`,`_display_name`,`_size`,`orientation`,`mimeTypes`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ClipboardFileInfo entity) {
        // The bind indexes 1 to 5 must follow the column order in the INSERT above.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getDisplayName());
        statement.bindLong(3, entity.getSize());
        statement.bindLong(4, entity.getOrientation());
        // The mime-type array is flattened into one string, which stringToMimeTypes reverses on
        // read.
        final String _tmp = __converters.mimeTypesToString(entity.getMimeTypes());
        statement.bindString(5, _tmp);
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // An id that matches no row deletes nothing and raises no error.
        final String _query = "DELETE FROM clipboard_files WHERE _id == (?)";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ClipboardFileInfo... file) {
    // Room checks here that this blocking call is not made while a suspending transaction is open.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An empty varargs array inserts nothing, but the empty transaction still commits.
      __insertionAdapterOfClipboardFileInfo.insert(file);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(long id) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the try, and the outer finally releases it even when execute
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.execute();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public List<ClipboardFileInfo> getAll() {
    final String _sql = "SELECT `clipboard_files`.`_id` AS `_id`, `clipboard_files`.`_display_name` AS `_display_name`, `clipboard_files`.`_size` AS `_size`, `clipboard_files`.`orientation` AS `orientation`, `clipboard_files`.`mimeTypes` AS `mimeTypes` FROM clipboard_files";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is sized from the row count up front; zero rows give an empty list, not null.
      final List<ClipboardFileInfo> _result = new ArrayList<ClipboardFileInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ClipboardFileInfo _item;
        final long _tmpId;
        // Fixed indexes 0 to 4 work because the SELECT lists the aliased columns in exactly this
        // order.
        _tmpId = _cursor.getLong(0);
        final String _tmpDisplayName;
        _tmpDisplayName = _cursor.getString(1);
        final long _tmpSize;
        _tmpSize = _cursor.getLong(2);
        final int _tmpOrientation;
        _tmpOrientation = _cursor.getInt(3);
        final String[] _tmpMimeTypes;
        final String _tmp;
        _tmp = _cursor.getString(4);
        _tmpMimeTypes = __converters.stringToMimeTypes(_tmp);
        _item = new ClipboardFileInfo(_tmpId,_tmpDisplayName,_tmpSize,_tmpOrientation,_tmpMimeTypes);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ClipboardFileInfo getById(long id) {
    // SELECT * does not fix the column order, so the indexes below are looked up by name.
    final String _sql = "SELECT * FROM clipboard_files WHERE _id == (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "_id");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndex(_cursor, "_display_name");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndex(_cursor, "_size");
      final int _cursorIndexOfOrientation = CursorUtil.getColumnIndex(_cursor, "orientation");
      final int _cursorIndexOfMimeTypes = CursorUtil.getColumnIndex(_cursor, "mimeTypes");
      final ClipboardFileInfo _result;
      // Only the first row is read. With no matching row, the method returns null.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpDisplayName;
        _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        final long _tmpSize;
        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        final int _tmpOrientation;
        _tmpOrientation = _cursor.getInt(_cursorIndexOfOrientation);
        final String[] _tmpMimeTypes;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfMimeTypes);
        _tmpMimeTypes = __converters.stringToMimeTypes(_tmp);
        _result = new ClipboardFileInfo(_tmpId,_tmpDisplayName,_tmpSize,_tmpOrientation,_tmpMimeTypes);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Cursor getCurserByIdWithColums(long id, String projection) {
    // The cursor is returned open, and the caller must close it.
    final String _sql = "SELECT (?) FROM clipboard_files WHERE _id == (?)";
    final int _argCount = 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindString(_argIndex, projection);
    _argIndex = 2;
    _statement.bindLong(_argIndex, id);
    // The query runs without the assertNotSuspendingTransaction check used by the other reads.
    return __db.query(_statement);
  }

  @Override
  public Cursor getCursorById(long id) {
    final String _sql = "SELECT * FROM clipboard_files WHERE _id == (?)";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Returns the open cursor; closing it is the caller's job.
    return __db.query(_statement);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Returns an empty list because Converters is created directly in a field above and not
    // supplied by Room.
    return Collections.emptyList();
  }
}
