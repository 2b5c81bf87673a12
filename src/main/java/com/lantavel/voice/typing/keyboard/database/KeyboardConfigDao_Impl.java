/*
 * Stores, changes, deletes and lists rows of the keyboard_config table for KeyboardConfig objects,
 * each with 60 columns covering colors, sizes, opacities, image and custom-value strings, flags
 * and a sound value. The constructor builds three reusable statements (insert, update, delete by
 * id), and the suspend methods run them through CoroutinesRoom, each write inside its own
 * transaction. getAllConfigs reads every row back by fixed column position and rebuilds each
 * object through its 60-argument constructor. The column order is shared by the insert SQL, both
 * bind methods, the SELECT list, the index constants and that constructor call, so all of them
 * must change together.
 */
package com.lantavel.voice.typing.keyboard.database;




import androidx.sqlite.db.SupportSQLiteStatement;


import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.CoroutinesRoom;

import kotlin.Unit;

import kotlin.coroutines.Continuation;


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Unchecked casts are needed by rethrowUnchecked, whose cast to the type variable T is not checked
 * at run time.
 */
@SuppressWarnings("unchecked")
public final class KeyboardConfigDao_Impl implements KeyboardConfigDao {
    /**
     * The database every statement and transaction runs against; the same instance is handed to
     * each adapter and to every CoroutinesRoom call.
     */
    private final RoomDatabase db;
    /**
     * Built once in the constructor and reused for every insert call, so its SQL and bind order
     * are fixed for the life of this object.
     */
    private final EntityInsertionAdapter<KeyboardConfig> insertionAdapterOfKeyboardConfig;
    /**
     * Used only by updateConfig; its statement matches rows by the config's own id.
     */
    private final EntityDeletionOrUpdateAdapter<KeyboardConfig> updateAdapterOfKeyboardConfig;
    /**
     * Shared delete statement that deleteConfigById takes before use and hands back afterwards.
     */
    private final SharedSQLiteStatement preparedStmtOfDeleteConfigById;

    /**
     * All adapters are created here but hold only their SQL text and bind logic; none of them
     * touches the database until a DAO method runs.
     */
    public KeyboardConfigDao_Impl(RoomDatabase __db) {
        this.db = __db;
        // The insert adapter pairs an INSERT OR REPLACE statement with a bind method that fills
        // its 60 placeholders from one KeyboardConfig.
        this.insertionAdapterOfKeyboardConfig = new EntityInsertionAdapter<KeyboardConfig>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE deletes any row that clashes on a unique key before inserting,
                // so inserting a config with an existing id overwrites that row. nullif(?, 0)
                // turns an id of 0 into NULL, so a config with id 0 is stored with a key chosen by
                // the table's key rule, not with the literal 0.
                return "INSERT OR REPLACE INTO `keyboard_config` (`id`,`newKeyboardBackground`,`customColorBackground`,`customBackground`,`keyboardBackgroundOpacity`,`keyboardBackgroundBlur`,`keyboardKeysShape`,`keyboardKeysBackground`,`showKeysBackground`,`keysFontColor`,`stickyKeysFontColor`,`keyboardKeysBorderColor`,`popupTextColor`,`popupBackColor`,`selectionPopupBackColor`,`popupSelectionTextColor`,`keyboardKeysBlur`,`keysFontSize`,`stickyKeysFontSize`,`popupTextSize`,`popupSelectionTextSize`,`keyboardKeysBorderSize`,`popupBackColorOpacity`,`selectionPopupBackColorOpacity`,`keyboardKeysCustomBackground`,`keysFontColorCustom`,`stickyKeysFontColorCustom`,`keyboardKeysBorderCustom`,`popupTextColorCustom`,`popupBackColorCustom`,`popupSelectionTextColorCustom`,`selectionPopupBackColorCustom`,`showHotKeysBg`,`hotKeysBackground`,`hotKeysBackgroundCustom`,`hotKeysBackgroundOpacity`,`showSpaceBg`,`spaceBackground`,`spaceBackgroundCustom`,`spaceBackgroundOpacity`,`stickyKeysBackground`,`stickyKeysCustomBackground`,`stickyKeysBackgroundOpacity`,`spaceImageBackground`,`keysImageBackground`,`hotKeysImageBackground`,`topBarBackground`,`topBarIconColor`,`topBarKeyBackground`,`topBarKeyBorderColor`,`topBarBackgroundOpacity`,`topBarKeyBackgroundOpacity`,`topBarKeyBorderOpacity`,`topBarCustomBackground`,`topBarCustomIconColor`,`topBarCustomKeyBackground`,`topBarKeyBorderCustom`,`audioSound`,`glideTrailColor`,`glideTrailColorCustom`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Placeholder numbers follow the column list in createQuery, starting at 1; moving one
            // field means renumbering every later bind.
            @Override
            public void bind(SupportSQLiteStatement stmt, KeyboardConfig value) {
                // The id always goes to placeholder 1, which the SQL wraps in nullif, so 0 here
                // means no fixed id.
                stmt.bindLong(1, value.getId());
                // int getters are bound with bindLong, which widens without loss; a negative int
                // such as -16777216 is stored as -16777216 and getInt reads the same value back.
                stmt.bindLong(2, value.getNewKeyboardBackground());
                // String fields are bound with bindString and no null check, so each string getter
                // is expected to return a non-null value.
                stmt.bindString(3, value.getCustomColorBackground());
                stmt.bindString(4, value.getCustomBackground());
                // float fields are widened to double for binding; 0.7f is stored as
                // 0.699999988079071, and getFloat narrows it back to exactly 0.7f, so values
                // survive a round trip unchanged.
                stmt.bindDouble(5, value.getKeyboardBackgroundOpacity());
                stmt.bindDouble(6, value.getKeyboardBackgroundBlur());
                stmt.bindDouble(7, value.getKeyboardKeysShape());
                stmt.bindLong(8, value.getKeyboardKeysBackground());
                // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false;
                // getAllConfigs turns any non-zero value back into true.
                final int tmp = value.getShowKeysBackground() ? 1 : 0;
                stmt.bindLong(9, tmp);
                stmt.bindLong(10, value.getKeysFontColor());
                stmt.bindLong(11, value.getStickyKeysFontColor());
                stmt.bindLong(12, value.getKeyboardKeysBorderColor());
                stmt.bindLong(13, value.getPopupTextColor());
                stmt.bindLong(14, value.getPopupBackColor());
                stmt.bindLong(15, value.getSelectionPopupBackColor());
                stmt.bindLong(16, value.getPopupSelectionTextColor());
                stmt.bindDouble(17, value.getKeyboardKeysBlur());
                stmt.bindDouble(18, value.getKeysFontSize());
                stmt.bindDouble(19, value.getStickyKeysFontSize());
                stmt.bindDouble(20, value.getPopupTextSize());
                stmt.bindDouble(21, value.getPopupSelectionTextSize());
                stmt.bindDouble(22, value.getKeyboardKeysBorderSize());
                stmt.bindDouble(23, value.getPopupBackColorOpacity());
                stmt.bindDouble(24, value.getSelectionPopupBackColorOpacity());
                stmt.bindString(25, value.getKeyboardKeysCustomBackground());
                stmt.bindString(26, value.getKeysFontColorCustom());
                stmt.bindString(27, value.getStickyKeysFontColorCustom());
                stmt.bindString(28, value.getKeyboardKeysBorderCustom());
                stmt.bindString(29, value.getPopupTextColorCustom());
                stmt.bindString(30, value.getPopupBackColorCustom());
                stmt.bindString(31, value.getPopupSelectionTextColorCustom());
                stmt.bindString(32, value.getSelectionPopupBackColorCustom());
                // Same 1/0 encoding as placeholder 9, here for the hot-keys flag.
                final int tmp_1 = value.getShowHotKeysBg() ? 1 : 0;
                stmt.bindLong(33, tmp_1);
                stmt.bindLong(34, value.getHotKeysBackground());
                stmt.bindString(35, value.getHotKeysBackgroundCustom());
                stmt.bindDouble(36, value.getHotKeysBackgroundOpacity());
                // Same 1/0 encoding, for the space flag.
                final int tmp_2 = value.getShowSpaceBg() ? 1 : 0;
                stmt.bindLong(37, tmp_2);
                stmt.bindLong(38, value.getSpaceBackground());
                stmt.bindString(39, value.getSpaceBackgroundCustom());
                stmt.bindDouble(40, value.getSpaceBackgroundOpacity());
                stmt.bindLong(41, value.getStickyKeysBackground());
                stmt.bindString(42, value.getStickyKeysCustomBackground());
                stmt.bindDouble(43, value.getStickyKeysBackgroundOpacity());
                stmt.bindString(44, value.getSpaceImageBackground());
                stmt.bindString(45, value.getKeysImageBackground());
                stmt.bindString(46, value.getHotKeysImageBackground());
                stmt.bindLong(47, value.getTopBarBackground());
                stmt.bindLong(48, value.getTopBarIconColor());
                stmt.bindLong(49, value.getTopBarKeyBackground());
                stmt.bindLong(50, value.getTopBarKeyBorderColor());
                stmt.bindDouble(51, value.getTopBarBackgroundOpacity());
                stmt.bindDouble(52, value.getTopBarKeyBackgroundOpacity());
                stmt.bindDouble(53, value.getTopBarKeyBorderOpacity());
                stmt.bindString(54, value.getTopBarCustomBackground());
                stmt.bindString(55, value.getTopBarCustomIconColor());
                stmt.bindString(56, value.getTopBarCustomKeyBackground());
                stmt.bindString(57, value.getTopBarKeyBorderCustom());
                // Placeholders 58 to 60 are the last columns; a new column would need its
                // placeholder added after 60 here and in the update binder.
                stmt.bindLong(58, value.getAudioSound());
                stmt.bindLong(59, value.getGlideTrailColor());
                stmt.bindString(60, value.getGlideTrailColorCustom());
            }
        };
        // The update adapter sets all 60 columns of the row whose id equals the config's id.
        this.updateAdapterOfKeyboardConfig = new EntityDeletionOrUpdateAdapter<KeyboardConfig>(__db) {
            @Override
            public String createQuery() {
                // A config whose id matches no row changes nothing and raises no error. OR REPLACE
                // makes a unique-key clash during the update remove the clashing row instead of
                // failing.
                return "UPDATE OR REPLACE `keyboard_config` SET `id` = ?,`newKeyboardBackground` = ?,`customColorBackground` = ?,`customBackground` = ?,`keyboardBackgroundOpacity` = ?,`keyboardBackgroundBlur` = ?,`keyboardKeysShape` = ?,`keyboardKeysBackground` = ?,`showKeysBackground` = ?,`keysFontColor` = ?,`stickyKeysFontColor` = ?,`keyboardKeysBorderColor` = ?,`popupTextColor` = ?,`popupBackColor` = ?,`selectionPopupBackColor` = ?,`popupSelectionTextColor` = ?,`keyboardKeysBlur` = ?,`keysFontSize` = ?,`stickyKeysFontSize` = ?,`popupTextSize` = ?,`popupSelectionTextSize` = ?,`keyboardKeysBorderSize` = ?,`popupBackColorOpacity` = ?,`selectionPopupBackColorOpacity` = ?,`keyboardKeysCustomBackground` = ?,`keysFontColorCustom` = ?,`stickyKeysFontColorCustom` = ?,`keyboardKeysBorderCustom` = ?,`popupTextColorCustom` = ?,`popupBackColorCustom` = ?,`popupSelectionTextColorCustom` = ?,`selectionPopupBackColorCustom` = ?,`showHotKeysBg` = ?,`hotKeysBackground` = ?,`hotKeysBackgroundCustom` = ?,`hotKeysBackgroundOpacity` = ?,`showSpaceBg` = ?,`spaceBackground` = ?,`spaceBackgroundCustom` = ?,`spaceBackgroundOpacity` = ?,`stickyKeysBackground` = ?,`stickyKeysCustomBackground` = ?,`stickyKeysBackgroundOpacity` = ?,`spaceImageBackground` = ?,`keysImageBackground` = ?,`hotKeysImageBackground` = ?,`topBarBackground` = ?,`topBarIconColor` = ?,`topBarKeyBackground` = ?,`topBarKeyBorderColor` = ?,`topBarBackgroundOpacity` = ?,`topBarKeyBackgroundOpacity` = ?,`topBarKeyBorderOpacity` = ?,`topBarCustomBackground` = ?,`topBarCustomIconColor` = ?,`topBarCustomKeyBackground` = ?,`topBarKeyBorderCustom` = ?,`audioSound` = ?,`glideTrailColor` = ?,`glideTrailColorCustom` = ? WHERE `id` = ?";
            }

            // Binds the same 60 values in the same order as the insert binder, plus the id once
            // more for the WHERE clause.
            @Override
            public void bind(SupportSQLiteStatement stmt, KeyboardConfig value) {
                // Unlike the insert SQL, SET `id` = ? has no nullif, so the id is written as is, 0
                // included.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getNewKeyboardBackground());
                stmt.bindString(3, value.getCustomColorBackground());
                stmt.bindString(4, value.getCustomBackground());
                stmt.bindDouble(5, value.getKeyboardBackgroundOpacity());
                stmt.bindDouble(6, value.getKeyboardBackgroundBlur());
                stmt.bindDouble(7, value.getKeyboardKeysShape());
                stmt.bindLong(8, value.getKeyboardKeysBackground());
                final int tmp = value.getShowKeysBackground() ? 1 : 0;
                stmt.bindLong(9, tmp);
                stmt.bindLong(10, value.getKeysFontColor());
                stmt.bindLong(11, value.getStickyKeysFontColor());
                stmt.bindLong(12, value.getKeyboardKeysBorderColor());
                stmt.bindLong(13, value.getPopupTextColor());
                stmt.bindLong(14, value.getPopupBackColor());
                stmt.bindLong(15, value.getSelectionPopupBackColor());
                stmt.bindLong(16, value.getPopupSelectionTextColor());
                stmt.bindDouble(17, value.getKeyboardKeysBlur());
                stmt.bindDouble(18, value.getKeysFontSize());
                stmt.bindDouble(19, value.getStickyKeysFontSize());
                stmt.bindDouble(20, value.getPopupTextSize());
                stmt.bindDouble(21, value.getPopupSelectionTextSize());
                stmt.bindDouble(22, value.getKeyboardKeysBorderSize());
                stmt.bindDouble(23, value.getPopupBackColorOpacity());
                stmt.bindDouble(24, value.getSelectionPopupBackColorOpacity());
                stmt.bindString(25, value.getKeyboardKeysCustomBackground());
                stmt.bindString(26, value.getKeysFontColorCustom());
                stmt.bindString(27, value.getStickyKeysFontColorCustom());
                stmt.bindString(28, value.getKeyboardKeysBorderCustom());
                stmt.bindString(29, value.getPopupTextColorCustom());
                stmt.bindString(30, value.getPopupBackColorCustom());
                stmt.bindString(31, value.getPopupSelectionTextColorCustom());
                stmt.bindString(32, value.getSelectionPopupBackColorCustom());
                final int tmp_1 = value.getShowHotKeysBg() ? 1 : 0;
                stmt.bindLong(33, tmp_1);
                stmt.bindLong(34, value.getHotKeysBackground());
                stmt.bindString(35, value.getHotKeysBackgroundCustom());
                stmt.bindDouble(36, value.getHotKeysBackgroundOpacity());
                final int tmp_2 = value.getShowSpaceBg() ? 1 : 0;
                stmt.bindLong(37, tmp_2);
                stmt.bindLong(38, value.getSpaceBackground());
                stmt.bindString(39, value.getSpaceBackgroundCustom());
                stmt.bindDouble(40, value.getSpaceBackgroundOpacity());
                stmt.bindLong(41, value.getStickyKeysBackground());
                stmt.bindString(42, value.getStickyKeysCustomBackground());
                stmt.bindDouble(43, value.getStickyKeysBackgroundOpacity());
                stmt.bindString(44, value.getSpaceImageBackground());
                stmt.bindString(45, value.getKeysImageBackground());
                stmt.bindString(46, value.getHotKeysImageBackground());
                stmt.bindLong(47, value.getTopBarBackground());
                stmt.bindLong(48, value.getTopBarIconColor());
                stmt.bindLong(49, value.getTopBarKeyBackground());
                stmt.bindLong(50, value.getTopBarKeyBorderColor());
                stmt.bindDouble(51, value.getTopBarBackgroundOpacity());
                stmt.bindDouble(52, value.getTopBarKeyBackgroundOpacity());
                stmt.bindDouble(53, value.getTopBarKeyBorderOpacity());
                stmt.bindString(54, value.getTopBarCustomBackground());
                stmt.bindString(55, value.getTopBarCustomIconColor());
                stmt.bindString(56, value.getTopBarCustomKeyBackground());
                stmt.bindString(57, value.getTopBarKeyBorderCustom());
                stmt.bindLong(58, value.getAudioSound());
                stmt.bindLong(59, value.getGlideTrailColor());
                stmt.bindString(60, value.getGlideTrailColorCustom());
                // Placeholder 61 is the WHERE id; binding the same id as placeholder 1 leaves the
                // key unchanged and picks the row to overwrite.
                stmt.bindLong(61, value.getId());
            }
        };
        // The delete statement has a single placeholder for the id and is reused through acquire
        // and release.
        this.preparedStmtOfDeleteConfigById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Deleting an id that is not in the table removes zero rows and is not an error.
                final String _query = "DELETE FROM keyboard_config WHERE id = ?";
                return _query;
            }
        };
    }

    /**
     * Suspend entry point: the returned Object is either Unit or the coroutine suspension marker,
     * and the write runs on Room's transaction executor because the second argument of execute is
     * true.
     */
    @Override
    public Object insert(final KeyboardConfig config, final Continuation<? super Unit> $completion) {
        // The Callable holds the whole write, so the caller's coroutine resumes only after the
        // transaction has ended.
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The transaction must begin before the insert so that a failing insert can be
                // rolled back as a whole.
                db.beginTransaction();
                try {
                    // Binds and executes the INSERT OR REPLACE through the shared insert
                    // statement.
                    insertionAdapterOfKeyboardConfig.insert(config);
                    // Marks success only after the insert returned; if it threw, this line is
                    // skipped and endTransaction rolls back.
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // Ending the transaction in finally means it is always closed, committed only
                    // when marked successful.
                    db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Same transaction pattern as insert, but through the update adapter; the number of rows
     * changed is not returned to the caller.
     */
    @Override
    public Object updateConfig(final KeyboardConfig config,
            final Continuation<? super Unit> $completion) {
        // true runs the work on the transaction executor, like the other writes.
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                db.beginTransaction();
                try {
                    // handle binds the config and runs the UPDATE for its id.
                    updateAdapterOfKeyboardConfig.handle(config);
                    // Reached only if handle returned normally, so a failed update is rolled back.
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Removes at most the row with the given id, in a transaction on the write executor.
     */
    @Override
    public Object deleteConfigById(final long id, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // acquire hands out the shared compiled statement; it must be given back with
                // release, which the outer finally guarantees.
                final SupportSQLiteStatement _stmt = preparedStmtOfDeleteConfigById.acquire();
                // Placeholder positions start at 1.
                int _argIndex = 1;
                // Binding happens before the transaction opens; it only fills the statement and
                // does not touch the table.
                _stmt.bindLong(_argIndex, id);
                try {
                    // The transaction sits inside the outer try, so the statement is released even
                    // if beginTransaction throws.
                    db.beginTransaction();
                    try {
                        // executeUpdateDelete returns the number of rows removed, 0 or 1 for a key
                        // match; the count is dropped here.
                        _stmt.executeUpdateDelete();
                        // Only a delete that returned normally is committed.
                        db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        db.endTransaction();
                    }
                } finally {
                    // Releasing in the outermost finally lets the next caller reuse the statement
                    // whatever happened above.
                    preparedStmtOfDeleteConfigById.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Returns every stored config as a list ordered by ascending id; an empty table gives an empty
     * list, never null.
     */
    @Override
    public Object getAllConfigs(final Continuation<? super List<KeyboardConfig>> $completion) {
        try {
            // Each column is named and aliased in the same order as the index constants below, so
            // a read by position stays correct only while both lists match.
            final String _sql = "SELECT `keyboard_config`.`id` AS `id`, `keyboard_config`.`newKeyboardBackground` AS `newKeyboardBackground`, `keyboard_config`.`customColorBackground` AS `customColorBackground`, `keyboard_config`.`customBackground` AS `customBackground`, `keyboard_config`.`keyboardBackgroundOpacity` AS `keyboardBackgroundOpacity`, `keyboard_config`.`keyboardBackgroundBlur` AS `keyboardBackgroundBlur`, `keyboard_config`.`keyboardKeysShape` AS `keyboardKeysShape`, `keyboard_config`.`keyboardKeysBackground` AS `keyboardKeysBackground`, `keyboard_config`.`showKeysBackground` AS `showKeysBackground`, `keyboard_config`.`keysFontColor` AS `keysFontColor`, `keyboard_config`.`stickyKeysFontColor` AS `stickyKeysFontColor`, `keyboard_config`.`keyboardKeysBorderColor` AS `keyboardKeysBorderColor`, `keyboard_config`.`popupTextColor` AS `popupTextColor`, `keyboard_config`.`popupBackColor` AS `popupBackColor`, `keyboard_config`.`selectionPopupBackColor` AS `selectionPopupBackColor`, `keyboard_config`.`popupSelectionTextColor` AS `popupSelectionTextColor`, `keyboard_config`.`keyboardKeysBlur` AS `keyboardKeysBlur`, `keyboard_config`.`keysFontSize` AS `keysFontSize`, `keyboard_config`.`stickyKeysFontSize` AS `stickyKeysFontSize`, `keyboard_config`.`popupTextSize` AS `popupTextSize`, `keyboard_config`.`popupSelectionTextSize` AS `popupSelectionTextSize`, `keyboard_config`.`keyboardKeysBorderSize` AS `keyboardKeysBorderSize`, `keyboard_config`.`popupBackColorOpacity` AS `popupBackColorOpacity`, `keyboard_config`.`selectionPopupBackColorOpacity` AS `selectionPopupBackColorOpacity`, `keyboard_config`.`keyboardKeysCustomBackground` AS `keyboardKeysCustomBackground`, `keyboard_config`.`keysFontColorCustom` AS `keysFontColorCustom`, `keyboard_config`.`stickyKeysFontColorCustom` AS `stickyKeysFontColorCustom`, `keyboard_config`.`keyboardKeysBorderCustom` AS `keyboardKeysBorderCustom`, `keyboard_config`.`popupTextColorCustom` AS `popupTextColorCustom`, `keyboard_config`.`popupBackColorCustom` AS `popupBackColorCustom`, `keyboard_config`.`popupSelectionTextColorCustom` AS `popupSelectionTextColorCustom`, `keyboard_config`.`selectionPopupBackColorCustom` AS `selectionPopupBackColorCustom`, `keyboard_config`.`showHotKeysBg` AS `showHotKeysBg`, `keyboard_config`.`hotKeysBackground` AS `hotKeysBackground`, `keyboard_config`.`hotKeysBackgroundCustom` AS `hotKeysBackgroundCustom`, `keyboard_config`.`hotKeysBackgroundOpacity` AS `hotKeysBackgroundOpacity`, `keyboard_config`.`showSpaceBg` AS `showSpaceBg`, `keyboard_config`.`spaceBackground` AS `spaceBackground`, `keyboard_config`.`spaceBackgroundCustom` AS `spaceBackgroundCustom`, `keyboard_config`.`spaceBackgroundOpacity` AS `spaceBackgroundOpacity`, `keyboard_config`.`stickyKeysBackground` AS `stickyKeysBackground`, `keyboard_config`.`stickyKeysCustomBackground` AS `stickyKeysCustomBackground`, `keyboard_config`.`stickyKeysBackgroundOpacity` AS `stickyKeysBackgroundOpacity`, `keyboard_config`.`spaceImageBackground` AS `spaceImageBackground`, `keyboard_config`.`keysImageBackground` AS `keysImageBackground`, `keyboard_config`.`hotKeysImageBackground` AS `hotKeysImageBackground`, `keyboard_config`.`topBarBackground` AS `topBarBackground`, `keyboard_config`.`topBarIconColor` AS `topBarIconColor`, `keyboard_config`.`topBarKeyBackground` AS `topBarKeyBackground`, `keyboard_config`.`topBarKeyBorderColor` AS `topBarKeyBorderColor`, `keyboard_config`.`topBarBackgroundOpacity` AS `topBarBackgroundOpacity`, `keyboard_config`.`topBarKeyBackgroundOpacity` AS `topBarKeyBackgroundOpacity`, `keyboard_config`.`topBarKeyBorderOpacity` AS `topBarKeyBorderOpacity`, `keyboard_config`.`topBarCustomBackground` AS `topBarCustomBackground`, `keyboard_config`.`topBarCustomIconColor` AS `topBarCustomIconColor`, `keyboard_config`.`topBarCustomKeyBackground` AS `topBarCustomKeyBackground`, `keyboard_config`.`topBarKeyBorderCustom` AS `topBarKeyBorderCustom`, `keyboard_config`.`audioSound` AS `audioSound`, `keyboard_config`.`glideTrailColor` AS `glideTrailColor`, `keyboard_config`.`glideTrailColorCustom` AS `glideTrailColorCustom` FROM keyboard_config ORDER BY id ASC";
            // The second argument is the number of bind arguments; this query has none.
            final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
            // The signal lets a cancelled coroutine stop the query while it is running.
            final CancellationSignal _cancellationSignal = new CancellationSignal();
            // The Callable does the read and conversion; it runs either on the caller's thread or
            // on the query executor, chosen below.
            final Callable<List<KeyboardConfig>> _callable = new Callable<List<KeyboardConfig>>() {
                @Override
                public List<KeyboardConfig> call() throws Exception {
                    // false means no extra copy of the cursor is made, and no cancellation signal
                    // is passed to this call.
                    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                    try {
                        // Columns are read by their position in the SELECT list.
                        final int _cursorIndexOfId = 0;
                        // Positions 0 to 59 follow the SELECT list one to one.
                        final int _cursorIndexOfNewKeyboardBackground = 1;
                        final int _cursorIndexOfCustomColorBackground = 2;
                        final int _cursorIndexOfCustomBackground = 3;
                        final int _cursorIndexOfKeyboardBackgroundOpacity = 4;
                        final int _cursorIndexOfKeyboardBackgroundBlur = 5;
                        final int _cursorIndexOfKeyboardKeysShape = 6;
                        final int _cursorIndexOfKeyboardKeysBackground = 7;
                        final int _cursorIndexOfShowKeysBackground = 8;
                        final int _cursorIndexOfKeysFontColor = 9;
                        final int _cursorIndexOfStickyKeysFontColor = 10;
                        final int _cursorIndexOfKeyboardKeysBorderColor = 11;
                        final int _cursorIndexOfPopupTextColor = 12;
                        final int _cursorIndexOfPopupBackColor = 13;
                        final int _cursorIndexOfSelectionPopupBackColor = 14;
                        final int _cursorIndexOfPopupSelectionTextColor = 15;
                        final int _cursorIndexOfKeyboardKeysBlur = 16;
                        final int _cursorIndexOfKeysFontSize = 17;
                        final int _cursorIndexOfStickyKeysFontSize = 18;
                        final int _cursorIndexOfPopupTextSize = 19;
                        final int _cursorIndexOfPopupSelectionTextSize = 20;
                        final int _cursorIndexOfKeyboardKeysBorderSize = 21;
                        final int _cursorIndexOfPopupBackColorOpacity = 22;
                        final int _cursorIndexOfSelectionPopupBackColorOpacity = 23;
                        final int _cursorIndexOfKeyboardKeysCustomBackground = 24;
                        final int _cursorIndexOfKeysFontColorCustom = 25;
                        final int _cursorIndexOfStickyKeysFontColorCustom = 26;
                        final int _cursorIndexOfKeyboardKeysBorderCustom = 27;
                        final int _cursorIndexOfPopupTextColorCustom = 28;
                        final int _cursorIndexOfPopupBackColorCustom = 29;
                        final int _cursorIndexOfPopupSelectionTextColorCustom = 30;
                        final int _cursorIndexOfSelectionPopupBackColorCustom = 31;
                        final int _cursorIndexOfShowHotKeysBg = 32;
                        final int _cursorIndexOfHotKeysBackground = 33;
                        final int _cursorIndexOfHotKeysBackgroundCustom = 34;
                        final int _cursorIndexOfHotKeysBackgroundOpacity = 35;
                        final int _cursorIndexOfShowSpaceBg = 36;
                        final int _cursorIndexOfSpaceBackground = 37;
                        final int _cursorIndexOfSpaceBackgroundCustom = 38;
                        final int _cursorIndexOfSpaceBackgroundOpacity = 39;
                        final int _cursorIndexOfStickyKeysBackground = 40;
                        final int _cursorIndexOfStickyKeysCustomBackground = 41;
                        final int _cursorIndexOfStickyKeysBackgroundOpacity = 42;
                        final int _cursorIndexOfSpaceImageBackground = 43;
                        final int _cursorIndexOfKeysImageBackground = 44;
                        final int _cursorIndexOfHotKeysImageBackground = 45;
                        final int _cursorIndexOfTopBarBackground = 46;
                        final int _cursorIndexOfTopBarIconColor = 47;
                        final int _cursorIndexOfTopBarKeyBackground = 48;
                        final int _cursorIndexOfTopBarKeyBorderColor = 49;
                        final int _cursorIndexOfTopBarBackgroundOpacity = 50;
                        final int _cursorIndexOfTopBarKeyBackgroundOpacity = 51;
                        final int _cursorIndexOfTopBarKeyBorderOpacity = 52;
                        final int _cursorIndexOfTopBarCustomBackground = 53;
                        final int _cursorIndexOfTopBarCustomIconColor = 54;
                        final int _cursorIndexOfTopBarCustomKeyBackground = 55;
                        final int _cursorIndexOfTopBarKeyBorderCustom = 56;
                        final int _cursorIndexOfAudioSound = 57;
                        final int _cursorIndexOfGlideTrailColor = 58;
                        final int _cursorIndexOfGlideTrailColorCustom = 59;
                        // Sizing the list from getCount avoids regrowing it while rows are added.
                        final List<KeyboardConfig> _result = new ArrayList<KeyboardConfig>(_cursor.getCount());
                        // moveToNext starts before the first row, so each row is visited once, in
                        // id order; with no rows the loop body never runs.
                        while (_cursor.moveToNext()) {
                            final KeyboardConfig _item;
                            final long _tmpId;
                            // The id is read as long, the only column read with getLong.
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                            final int _tmpNewKeyboardBackground;
                            _tmpNewKeyboardBackground = _cursor.getInt(_cursorIndexOfNewKeyboardBackground);
                            final String _tmpCustomColorBackground;
                            // getString returns whatever text is stored; a NULL column would come
                            // back as null and go into the constructor as is.
                            _tmpCustomColorBackground = _cursor.getString(_cursorIndexOfCustomColorBackground);
                            final String _tmpCustomBackground;
                            _tmpCustomBackground = _cursor.getString(_cursorIndexOfCustomBackground);
                            final float _tmpKeyboardBackgroundOpacity;
                            _tmpKeyboardBackgroundOpacity = _cursor.getFloat(_cursorIndexOfKeyboardBackgroundOpacity);
                            final float _tmpKeyboardBackgroundBlur;
                            _tmpKeyboardBackgroundBlur = _cursor.getFloat(_cursorIndexOfKeyboardBackgroundBlur);
                            final float _tmpKeyboardKeysShape;
                            _tmpKeyboardKeysShape = _cursor.getFloat(_cursorIndexOfKeyboardKeysShape);
                            final int _tmpKeyboardKeysBackground;
                            _tmpKeyboardKeysBackground = _cursor.getInt(_cursorIndexOfKeyboardKeysBackground);
                            final boolean _tmpShowKeysBackground;
                            final int _tmp;
                            _tmp = _cursor.getInt(_cursorIndexOfShowKeysBackground);
                            // Any non-zero stored value becomes true, 0 becomes false, matching
                            // the 1/0 written by both binders.
                            _tmpShowKeysBackground = _tmp != 0;
                            final int _tmpKeysFontColor;
                            _tmpKeysFontColor = _cursor.getInt(_cursorIndexOfKeysFontColor);
                            final int _tmpStickyKeysFontColor;
                            _tmpStickyKeysFontColor = _cursor.getInt(_cursorIndexOfStickyKeysFontColor);
                            final int _tmpKeyboardKeysBorderColor;
                            _tmpKeyboardKeysBorderColor = _cursor.getInt(_cursorIndexOfKeyboardKeysBorderColor);
                            final int _tmpPopupTextColor;
                            _tmpPopupTextColor = _cursor.getInt(_cursorIndexOfPopupTextColor);
                            final int _tmpPopupBackColor;
                            _tmpPopupBackColor = _cursor.getInt(_cursorIndexOfPopupBackColor);
                            final int _tmpSelectionPopupBackColor;
                            _tmpSelectionPopupBackColor = _cursor.getInt(_cursorIndexOfSelectionPopupBackColor);
                            final int _tmpPopupSelectionTextColor;
                            _tmpPopupSelectionTextColor = _cursor.getInt(_cursorIndexOfPopupSelectionTextColor);
                            final float _tmpKeyboardKeysBlur;
                            _tmpKeyboardKeysBlur = _cursor.getFloat(_cursorIndexOfKeyboardKeysBlur);
                            final float _tmpKeysFontSize;
                            _tmpKeysFontSize = _cursor.getFloat(_cursorIndexOfKeysFontSize);
                            final float _tmpStickyKeysFontSize;
                            _tmpStickyKeysFontSize = _cursor.getFloat(_cursorIndexOfStickyKeysFontSize);
                            final float _tmpPopupTextSize;
                            _tmpPopupTextSize = _cursor.getFloat(_cursorIndexOfPopupTextSize);
                            final float _tmpPopupSelectionTextSize;
                            _tmpPopupSelectionTextSize = _cursor.getFloat(_cursorIndexOfPopupSelectionTextSize);
                            final float _tmpKeyboardKeysBorderSize;
                            _tmpKeyboardKeysBorderSize = _cursor.getFloat(_cursorIndexOfKeyboardKeysBorderSize);
                            final float _tmpPopupBackColorOpacity;
                            _tmpPopupBackColorOpacity = _cursor.getFloat(_cursorIndexOfPopupBackColorOpacity);
                            final float _tmpSelectionPopupBackColorOpacity;
                            _tmpSelectionPopupBackColorOpacity = _cursor.getFloat(_cursorIndexOfSelectionPopupBackColorOpacity);
                            final String _tmpKeyboardKeysCustomBackground;
                            _tmpKeyboardKeysCustomBackground = _cursor.getString(_cursorIndexOfKeyboardKeysCustomBackground);
                            final String _tmpKeysFontColorCustom;
                            _tmpKeysFontColorCustom = _cursor.getString(_cursorIndexOfKeysFontColorCustom);
                            final String _tmpStickyKeysFontColorCustom;
                            _tmpStickyKeysFontColorCustom = _cursor.getString(_cursorIndexOfStickyKeysFontColorCustom);
                            final String _tmpKeyboardKeysBorderCustom;
                            _tmpKeyboardKeysBorderCustom = _cursor.getString(_cursorIndexOfKeyboardKeysBorderCustom);
                            final String _tmpPopupTextColorCustom;
                            _tmpPopupTextColorCustom = _cursor.getString(_cursorIndexOfPopupTextColorCustom);
                            final String _tmpPopupBackColorCustom;
                            _tmpPopupBackColorCustom = _cursor.getString(_cursorIndexOfPopupBackColorCustom);
                            final String _tmpPopupSelectionTextColorCustom;
                            _tmpPopupSelectionTextColorCustom = _cursor.getString(_cursorIndexOfPopupSelectionTextColorCustom);
                            final String _tmpSelectionPopupBackColorCustom;
                            _tmpSelectionPopupBackColorCustom = _cursor.getString(_cursorIndexOfSelectionPopupBackColorCustom);
                            final boolean _tmpShowHotKeysBg;
                            final int _tmp_1;
                            _tmp_1 = _cursor.getInt(_cursorIndexOfShowHotKeysBg);
                            // Same non-zero test for the hot-keys flag.
                            _tmpShowHotKeysBg = _tmp_1 != 0;
                            final int _tmpHotKeysBackground;
                            _tmpHotKeysBackground = _cursor.getInt(_cursorIndexOfHotKeysBackground);
                            final String _tmpHotKeysBackgroundCustom;
                            _tmpHotKeysBackgroundCustom = _cursor.getString(_cursorIndexOfHotKeysBackgroundCustom);
                            final float _tmpHotKeysBackgroundOpacity;
                            _tmpHotKeysBackgroundOpacity = _cursor.getFloat(_cursorIndexOfHotKeysBackgroundOpacity);
                            final boolean _tmpShowSpaceBg;
                            final int _tmp_2;
                            _tmp_2 = _cursor.getInt(_cursorIndexOfShowSpaceBg);
                            // Same non-zero test for the space flag.
                            _tmpShowSpaceBg = _tmp_2 != 0;
                            final int _tmpSpaceBackground;
                            _tmpSpaceBackground = _cursor.getInt(_cursorIndexOfSpaceBackground);
                            final String _tmpSpaceBackgroundCustom;
                            _tmpSpaceBackgroundCustom = _cursor.getString(_cursorIndexOfSpaceBackgroundCustom);
                            final float _tmpSpaceBackgroundOpacity;
                            _tmpSpaceBackgroundOpacity = _cursor.getFloat(_cursorIndexOfSpaceBackgroundOpacity);
                            final int _tmpStickyKeysBackground;
                            _tmpStickyKeysBackground = _cursor.getInt(_cursorIndexOfStickyKeysBackground);
                            final String _tmpStickyKeysCustomBackground;
                            _tmpStickyKeysCustomBackground = _cursor.getString(_cursorIndexOfStickyKeysCustomBackground);
                            final float _tmpStickyKeysBackgroundOpacity;
                            _tmpStickyKeysBackgroundOpacity = _cursor.getFloat(_cursorIndexOfStickyKeysBackgroundOpacity);
                            final String _tmpSpaceImageBackground;
                            _tmpSpaceImageBackground = _cursor.getString(_cursorIndexOfSpaceImageBackground);
                            final String _tmpKeysImageBackground;
                            _tmpKeysImageBackground = _cursor.getString(_cursorIndexOfKeysImageBackground);
                            final String _tmpHotKeysImageBackground;
                            _tmpHotKeysImageBackground = _cursor.getString(_cursorIndexOfHotKeysImageBackground);
                            final int _tmpTopBarBackground;
                            _tmpTopBarBackground = _cursor.getInt(_cursorIndexOfTopBarBackground);
                            final int _tmpTopBarIconColor;
                            _tmpTopBarIconColor = _cursor.getInt(_cursorIndexOfTopBarIconColor);
                            final int _tmpTopBarKeyBackground;
                            _tmpTopBarKeyBackground = _cursor.getInt(_cursorIndexOfTopBarKeyBackground);
                            final int _tmpTopBarKeyBorderColor;
                            _tmpTopBarKeyBorderColor = _cursor.getInt(_cursorIndexOfTopBarKeyBorderColor);
                            final float _tmpTopBarBackgroundOpacity;
                            _tmpTopBarBackgroundOpacity = _cursor.getFloat(_cursorIndexOfTopBarBackgroundOpacity);
                            final float _tmpTopBarKeyBackgroundOpacity;
                            _tmpTopBarKeyBackgroundOpacity = _cursor.getFloat(_cursorIndexOfTopBarKeyBackgroundOpacity);
                            final float _tmpTopBarKeyBorderOpacity;
                            _tmpTopBarKeyBorderOpacity = _cursor.getFloat(_cursorIndexOfTopBarKeyBorderOpacity);
                            final String _tmpTopBarCustomBackground;
                            _tmpTopBarCustomBackground = _cursor.getString(_cursorIndexOfTopBarCustomBackground);
                            final String _tmpTopBarCustomIconColor;
                            _tmpTopBarCustomIconColor = _cursor.getString(_cursorIndexOfTopBarCustomIconColor);
                            final String _tmpTopBarCustomKeyBackground;
                            _tmpTopBarCustomKeyBackground = _cursor.getString(_cursorIndexOfTopBarCustomKeyBackground);
                            final String _tmpTopBarKeyBorderCustom;
                            _tmpTopBarKeyBorderCustom = _cursor.getString(_cursorIndexOfTopBarKeyBorderCustom);
                            final int _tmpAudioSound;
                            _tmpAudioSound = _cursor.getInt(_cursorIndexOfAudioSound);
                            final int _tmpGlideTrailColor;
                            _tmpGlideTrailColor = _cursor.getInt(_cursorIndexOfGlideTrailColor);
                            final String _tmpGlideTrailColorCustom;
                            _tmpGlideTrailColorCustom = _cursor.getString(_cursorIndexOfGlideTrailColorCustom);
                            // Constructor arguments follow the table's column order; a field added
                            // to the entity must be added here, in the SELECT list, the index
                            // constants and both binders, at the same position.
                            _item = new KeyboardConfig(_tmpId,_tmpNewKeyboardBackground,_tmpCustomColorBackground,_tmpCustomBackground,_tmpKeyboardBackgroundOpacity,_tmpKeyboardBackgroundBlur,_tmpKeyboardKeysShape,_tmpKeyboardKeysBackground,_tmpShowKeysBackground,_tmpKeysFontColor,_tmpStickyKeysFontColor,_tmpKeyboardKeysBorderColor,_tmpPopupTextColor,_tmpPopupBackColor,_tmpSelectionPopupBackColor,_tmpPopupSelectionTextColor,_tmpKeyboardKeysBlur,_tmpKeysFontSize,_tmpStickyKeysFontSize,_tmpPopupTextSize,_tmpPopupSelectionTextSize,_tmpKeyboardKeysBorderSize,_tmpPopupBackColorOpacity,_tmpSelectionPopupBackColorOpacity,_tmpKeyboardKeysCustomBackground,_tmpKeysFontColorCustom,_tmpStickyKeysFontColorCustom,_tmpKeyboardKeysBorderCustom,_tmpPopupTextColorCustom,_tmpPopupBackColorCustom,_tmpPopupSelectionTextColorCustom,_tmpSelectionPopupBackColorCustom,_tmpShowHotKeysBg,_tmpHotKeysBackground,_tmpHotKeysBackgroundCustom,_tmpHotKeysBackgroundOpacity,_tmpShowSpaceBg,_tmpSpaceBackground,_tmpSpaceBackgroundCustom,_tmpSpaceBackgroundOpacity,_tmpStickyKeysBackground,_tmpStickyKeysCustomBackground,_tmpStickyKeysBackgroundOpacity,_tmpSpaceImageBackground,_tmpKeysImageBackground,_tmpHotKeysImageBackground,_tmpTopBarBackground,_tmpTopBarIconColor,_tmpTopBarKeyBackground,_tmpTopBarKeyBorderColor,_tmpTopBarBackgroundOpacity,_tmpTopBarKeyBackgroundOpacity,_tmpTopBarKeyBorderOpacity,_tmpTopBarCustomBackground,_tmpTopBarCustomIconColor,_tmpTopBarCustomKeyBackground,_tmpTopBarKeyBorderCustom,_tmpAudioSound,_tmpGlideTrailColor,_tmpGlideTrailColorCustom);
                            _result.add(_item);
                        }
                        // The list holds one new object per row; nothing is cached between calls.
                        return _result;
                    } finally {
                        // Closing the cursor and releasing the query in finally happens whether
                        // the loop finished or a read threw.
                        _cursor.close();
                        // release returns the query object to Room's pool, so it must not be used
                        // after this line.
                        _statement.release();
                    }
                }
            };
            final Object _value;
            // inTransaction reports whether the calling thread holds a transaction; running the
            // read directly on that thread keeps it inside the caller's open transaction, where it
            // sees that transaction's uncommitted writes.
            if (db.isOpenInternal() && db.inTransaction()) {
                // Direct call on the current thread; the result is the finished list, not a
                // suspension marker.
                _value = _callable.call();
            } else {
                // Runs the query on the query dispatcher; cancelling the caller cancels the query.
                _value = CoroutinesRoom.execute(db, false, _cancellationSignal, _callable, $completion);
            }
            // Either the finished list or the marker returned by CoroutinesRoom.execute while the
            // query is still running.
            return _value;
        } catch (Throwable _thrown) {
            // Catches the checked Exception that call() may throw and throws it again unchanged,
            // with no wrapper exception.
            throw rethrowUnchecked(_thrown);
        }
    }

    /**
     * This DAO needs no type converters, since every field maps directly to a long, double or
     * string column.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is erased at run time, so this cast never fails and the original throwable is thrown
        // as is; the RuntimeException return type lets callers write throw before the call.
        throw (T) thrown;
    }
}
