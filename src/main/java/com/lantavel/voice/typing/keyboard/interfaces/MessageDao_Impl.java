/*
 * Room DAO backed by a SQLite table named messages. The constructor prepares two reusable pieces,
 * an insertion adapter and a shared DELETE statement, which insert and clearMessages run inside a
 * write transaction through CoroutinesRoom.execute, suspending the caller until the work is done.
 * getMessagesForChat instead builds an observable Flow: Room reruns its SELECT whenever the
 * messages table is written, so an insert or a clear produces a fresh list. Rows map to Message by
 * fixed column position, with the boolean stored as 1 or 0.
 */
package com.lantavel.voice.typing.keyboard.interfaces;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lantavel.voice.typing.keyboard.database.Message;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class MessageDao_Impl implements MessageDao {
  private final RoomDatabase __db;

  /**
   * Binds a Message into the prepared INSERT; it is created once per DAO and reused for every
   * insert.
   */
  private final EntityInsertionAdapter __insertionAdapterOfMessage;

  /**
   * Pooled DELETE statement; every acquire must be paired with a release so the compiled statement
   * goes back to the pool.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearMessages;

  public MessageDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessage = new EntityInsertionAdapter(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL, letting SQLite assign the key when the id column
        // is an integer primary key, while an id of 7 is written as 7; OR ABORT makes a clashing
        // row throw instead of replacing it.
        return "INSERT OR ABORT INTO `messages` (`id`,`content`,`translated`,`isSentByCurrentUser`,`srcLanguage`,`trgLanguage`,`chatId`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      public void bind(final SupportSQLiteStatement statement, final Message entity) {
        // Parameter indexes 1 to 7 must follow the column order listed in createQuery.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getContent());
        statement.bindString(3, entity.getTranslated());
        // SQLite has no boolean type, so true is stored as 1 and false as 0; getMessagesForChat
        // reads any nonzero value back as true.
        final int _tmp = entity.isSentByCurrentUser() ? 1 : 0;
        statement.bindLong(4, _tmp);
        statement.bindString(5, entity.getSrcLanguage());
        statement.bindString(6, entity.getTrgLanguage());
        statement.bindString(7, entity.getChatId());
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Object entity) {
        bind(statement, (Message) entity);
      }
    };
    this.__preparedStmtOfClearMessages = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM messages ";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final Message message, final Continuation<? super Unit> $completion) {
    // The true flag asks Room to run the callable on its transaction dispatcher; the returned
    // Object is either Unit or the coroutine suspension marker.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfMessage.insert(message);
          // Reached only when the insert did not throw; otherwise endTransaction in the finally
          // block rolls the row back and the exception propagates to the caller.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object clearMessages(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before the transaction and released in the outer finally, so the statement
        // returns to the pool even if beginTransaction or the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearMessages.acquire();
        try {
          __db.beginTransaction();
          try {
            // The query has no WHERE clause, so every row in messages is removed; on an empty
            // table nothing is deleted and Unit is still returned.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearMessages.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<Message>> getMessagesForChat() {
    // All rows are selected regardless of chatId and ordered by id ascending, so rows stored with
    // ids 3, 1, 2 come back as 1, 2, 3.
    final String _sql = "SELECT `messages`.`id` AS `id`, `messages`.`content` AS `content`, `messages`.`translated` AS `translated`, `messages`.`isSentByCurrentUser` AS `isSentByCurrentUser`, `messages`.`srcLanguage` AS `srcLanguage`, `messages`.`trgLanguage` AS `trgLanguage`, `messages`.`chatId` AS `chatId` FROM messages ORDER BY id ASC";
    // Zero bind arguments; the same query object serves every rerun of the flow, which is why it
    // is released only in finalize rather than after one call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the read runs outside a transaction; naming the messages table makes Room's
    // invalidation tracking rerun call() after any write to that table.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"messages"}, new Callable<List<Message>>() {
      @Override
      public List<Message> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // These indexes are fixed because the SELECT lists the seven columns in exactly this
          // order; changing the SELECT means changing them too.
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfContent = 1;
          final int _cursorIndexOfTranslated = 2;
          final int _cursorIndexOfIsSentByCurrentUser = 3;
          final int _cursorIndexOfSrcLanguage = 4;
          final int _cursorIndexOfTrgLanguage = 5;
          final int _cursorIndexOfChatId = 6;
          // Presized from the row count; an empty table yields an empty list, never null.
          final List<Message> _result = new ArrayList<Message>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Message _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            final String _tmpTranslated;
            _tmpTranslated = _cursor.getString(_cursorIndexOfTranslated);
            final boolean _tmpIsSentByCurrentUser;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSentByCurrentUser);
            _tmpIsSentByCurrentUser = _tmp != 0;
            final String _tmpSrcLanguage;
            _tmpSrcLanguage = _cursor.getString(_cursorIndexOfSrcLanguage);
            final String _tmpTrgLanguage;
            _tmpTrgLanguage = _cursor.getString(_cursorIndexOfTrgLanguage);
            final String _tmpChatId;
            _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
            _item = new Message(_tmpId,_tmpContent,_tmpTranslated,_tmpIsSentByCurrentUser,_tmpSrcLanguage,_tmpTrgLanguage,_tmpChatId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column read throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query only when the callable is garbage-collected, since the flow may
        // invoke it many times.
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed because every column maps to an int, long or String.
    return Collections.emptyList();
  }
}
