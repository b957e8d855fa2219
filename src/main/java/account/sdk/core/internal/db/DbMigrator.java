/*
 * Copies every row of one table from an older SQLite database file into the currently open
 * database, then deletes the old files. The table and column names are static strings produced by
 * StringDecoder.decode when the class loads, and createSchema, migrateFrom and dropTable all work
 * on that same table. migrateFrom inserts straight into cacheTable on the target db, so that table
 * must already exist there, for example from createSchema; otherwise the insert fails inside the
 * try and the whole migration is abandoned without deleting anything.
 */
package account.sdk.core.internal.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.io.File;

import feature.host.main.app.setup.StringDecoder;

import guard.core.base.util.NibbleCodec;
import com.blankj.utilcode.util.FileUtils;
import sdk.base.core.util.IoUtils;

/**
 * 数据库迁移
 */
public class DbMigrator {
    /**
     * 迁移的表名
     */
    public final static String cacheTable = StringDecoder.decode(
            new byte[] {}, new byte[] {});

    static {
        // 结果未使用
        StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    /**
     * Column names of cacheTable; the int, long or text prefix matches the Cursor getter that
     * migrateFrom uses to read each one, so changing a column's stored type means changing its
     * getter too.
     */
    public final static String intColumnA = StringDecoder.decode(
            new byte[] {}, new byte[] {});
    public final static String textColumnA = StringDecoder.decode(
            new byte[] {}, new byte[] {});

    public final static String textColumnB = StringDecoder.decode(
            new byte[] {}, new byte[] {});
    public final static String textColumnC = StringDecoder.decode(
            new byte[] {}, new byte[] {});

    public final static String textColumnD = StringDecoder.decode(
            new byte[] {}, new byte[] {});

    public final static String textColumnE = StringDecoder.decode(
            new byte[] {}, new byte[] {});

    public final static String intColumnB = StringDecoder.decode(
            new byte[] {}, new byte[] {});
    public final static String textColumnF = StringDecoder.decode(
            new byte[] {}, new byte[] {});

    public final static String intColumnC = StringDecoder.decode(
            new byte[] {}, new byte[] {});

    public final static String textColumnG = StringDecoder.decode(
            new byte[] {}, new byte[] {});

    public final static String textColumnH = StringDecoder.decode(
            new byte[] {}, new byte[] {});

    public final static String textColumnI = StringDecoder.decode(
            new byte[] {}, new byte[] {});
    public final static String longColumnA = StringDecoder.decode(
            new byte[] {}, new byte[] {});
    public final static String textColumnJ = StringDecoder.decode(
            new byte[] {}, new byte[] {});

    static {
        // 结果未使用
        StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    /**
     * 建立新的表数据库
     */
    public static void createSchema(SQLiteDatabase db) {
        // A null or closed target is ignored without error, so calling this before the database is
        // opened does nothing.
        if (db == null || !db.isOpen()) {
            return;
        }
        // The statement text is decoded on each call rather than kept in a field.
        db.execSQL(StringDecoder.decode(new byte[] {},
                new byte[] {}));
    }

    /**
     * 数据迁移
     */
    public static void migrateFrom(Context context, SQLiteDatabase db) {
        // Works only with a context and an open target; otherwise it returns without touching any
        // file.
        if (!(context == null || db == null || !db.isOpen())) {
            // core_db_name is the old database's file name, produced by NibbleCodec; it is used
            // both to find the file and as the prefix when deleting files afterwards.
            String core_db_name = NibbleCodec
                    .toSwappedString(new byte[] {});
            // 不迁移
            if (TextUtils.equals(StringDecoder
                    .decode(new byte[] {}, new byte[] {}), core_db_name)) {
                return;
            }
            // oldFilePath stays null if getDatabasePath throws, and the empty check below then
            // returns early, just as for a missing file.
            String oldFilePath = null;
            try {
                File oldFile = context.getDatabasePath(core_db_name);
                if (oldFile == null || !oldFile.exists()) {
                    return;
                }
                oldFilePath = oldFile.getAbsolutePath();
            } catch (Exception e) {
            }
            if (TextUtils.isEmpty(oldFilePath)) {
                return;
            }
            Cursor cursor = null;
            try {
                // The old file is opened read-only, so rows are only read from it; nothing there
                // changes until its files are deleted.
                SQLiteDatabase oldDb = SQLiteDatabase.openDatabase(oldFilePath,
                        null, SQLiteDatabase.OPEN_READONLY, null);
                // All columns and all rows of the old cacheTable are read, with no ordering.
                cursor = oldDb.query(cacheTable, null, null, null, null, null,
                        null);
                // On an empty old table moveToFirst is false, nothing is inserted, and execution
                // still reaches the deletion below.
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        // Each row is rebuilt under the same column names in the target, so both
                        // schemas must share these names.
                        ContentValues contentValues = new ContentValues();
                        contentValues.put(
                                textColumnA,
                                cursor.getString(cursor
                                        .getColumnIndex(textColumnA)));
                        contentValues.put(
                                textColumnB,
                                cursor.getString(cursor
                                        .getColumnIndex(textColumnB)));
                        contentValues.put(
                                intColumnA,
                                cursor.getInt(cursor
                                        .getColumnIndex(intColumnA)));

                        contentValues.put(
                                textColumnC,
                                cursor.getString(cursor
                                        .getColumnIndex(textColumnC)));
                        contentValues.put(
                                textColumnD,
                                cursor.getString(cursor
                                        .getColumnIndex(textColumnD)));
                        contentValues.put(
                                textColumnE,
                                cursor.getString(cursor
                                        .getColumnIndex(textColumnE)));
                        contentValues.put(
                                textColumnG,
                                cursor.getString(cursor
                                        .getColumnIndex(textColumnG)));
                        contentValues.put(
                                intColumnB,
                                cursor.getInt(cursor
                                        .getColumnIndex(intColumnB)));
                        contentValues.put(
                                textColumnF,
                                cursor.getString(cursor
                                        .getColumnIndex(textColumnF)));

                        contentValues.put(
                                intColumnC,
                                cursor.getInt(cursor
                                        .getColumnIndex(intColumnC)));

                        contentValues.put(
                                textColumnI,
                                cursor.getString(cursor
                                        .getColumnIndex(textColumnI)));
                        contentValues.put(
                                longColumnA ,
                                cursor.getLong(cursor
                                        .getColumnIndex(longColumnA)));
                        contentValues.put(
                                textColumnJ ,
                                cursor.getString(cursor
                                        .getColumnIndex(textColumnJ)));
                        contentValues.put(
                                textColumnH ,
                                cursor.getString(cursor
                                        .getColumnIndex(textColumnH)));
                        // With CONFLICT_REPLACE, a target row clashing on a unique or primary key
                        // is replaced by the old row, so running the copy twice overwrites rather
                        // than duplicates where such a key exists.
                        db.insertWithOnConflict(cacheTable, null, contentValues,
                                SQLiteDatabase.CONFLICT_REPLACE);
                    } while (cursor.moveToNext());
                }

                // The old database is closed before its files are removed.
                if (oldDb != null && oldDb.isOpen()) {
                    oldDb.close();
                }
                // delete files
                String[] currentDbs = context.databaseList();
                // Every name in databaseList that begins with core_db_name is deleted, which also
                // catches sidecar files such as name-journal or name-wal that SQLite creates next
                // to the main file.
                for (String currentDb : currentDbs) {
                    if (currentDb.startsWith(core_db_name)) {
                        FileUtils.delete(context
                                .getDatabasePath(currentDb));
                    }
                }
            } catch (Exception ignored) {
            } finally {
                // The cursor is closed whether the copy succeeded, returned early or threw.
                IoUtils.closeQuietly(cursor);
            }
        }
    }

    /** 删除表 */
    public static void dropTable(SQLiteDatabase db) {
        // Runs the decoded statement directly, with none of the null or isOpen checks that
        // createSchema has, so a null db throws NullPointerException.
        db.execSQL(StringDecoder.decode(new byte[] {},
                new byte[] {}));
    }
}
