/*
 * Room implementation of the database. createOpenHelper builds a version-1 delegate that creates,
 * validates and drops the schema, and it forwards open and create events to the builder's
 * registered callbacks. getScanDao creates the DAO once per database. clearAllTables empties every
 * user table in one transaction.
 */
package trade.intelligence.scanning.matrix.scan.room;

import android.database.Cursor;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import org.zalratec.app.core.main.database.PageDao;
import org.zalratec.app.core.main.database.PageDaoImpl;
import feature.host.main.app.setup.StringDecoder;

import java.util.HashMap;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class MyRoomDataBase_Impl extends MyRoomDataBase {
    /**
     * Volatile, so the unlocked fast path in getScanDao sees only a fully built DAO.
     */
    public volatile PageDao scanDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Schema version 1. The two trailing strings are the identity hashes Room compares with
        // room_master_table to detect a schema change.
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Runs the three creation statements in order when the database file is first
                // created.
                db.execSQL(StringDecoder.decode(new byte[]{}, new byte[]{}));
                db.execSQL(StringDecoder.decode(new byte[]{}, new byte[]{}));
                db.execSQL(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                List list;
                // The database has to be stored and the invalidation tracker set up before user
                // callbacks run, so those callbacks can query and observe tables.
                MyRoomDataBase_Impl.access$setDatabase(MyRoomDataBase_Impl.this, db);
                MyRoomDataBase_Impl.access$internalInit(MyRoomDataBase_Impl.this, db);
                list = MyRoomDataBase_Impl.access$getOnOpenCallbacks(MyRoomDataBase_Impl.this);
                // The list is null when the builder registered no callbacks; every accessor
                // returns that same list, so the size and the items match.
                if (list != null) {
                    int size = MyRoomDataBase_Impl.access$getOpenCallbacks(MyRoomDataBase_Impl.this).size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) MyRoomDataBase_Impl.access$getOpenCallbackItems(MyRoomDataBase_Impl.this).get(i)).onOpen(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                List list;
                list = MyRoomDataBase_Impl.access$getOnCreateCallbacks(MyRoomDataBase_Impl.this);
                if (list != null) {
                    int size = MyRoomDataBase_Impl.access$getCreateCallbacks(MyRoomDataBase_Impl.this).size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) MyRoomDataBase_Impl.access$getCreateCallbackItems(MyRoomDataBase_Impl.this).get(i)).onCreate(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
                // Drops Room's FTS content-sync triggers after a migration.
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Compares the expected table layout with the one found in the database.
            @Override
            public void validateMigration(SupportSQLiteDatabase db) {
                // Expects three columns: the first is not null and is position 1 of the primary
                // key, and the other two are nullable and outside the key.
                HashMap<String, TableInfo.Column> hashMap = new HashMap<>(3);
                hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), true, 1));
                hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), false, 0));
                hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), false, 0));
                // No foreign keys or indices are expected on the table.
                HashSet<TableInfo.ForeignKey> hashSet = new HashSet<>(0);
                HashSet<TableInfo.Index> hashSet2 = new HashSet<>(0);
                TableInfo tableInfo = new TableInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), hashMap, hashSet, hashSet2);
                TableInfo existingInfo = TableInfo.read(db, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A mismatch fails the open with both table descriptions, instead of running
                // against an incompatible table.
                if (!tableInfo.equals(existingInfo)) {
                    throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tableInfo + StringDecoder.decode(new byte[]{}, new byte[]{}) + existingInfo);
                }
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Used by destructive migration to drop the table before createAllTables rebuilds
                // it.
                db.execSQL(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Wraps the Room helper as the callback of a platform helper that has the configured file
        // name and comes from the configured factory.
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
        builder.name(config.name);
        builder.callback(openHelper);
        return config.sqliteOpenHelperFactory.create(builder.build());
    }

    /**
     * These six accessors all return the same mCallbacks list; they let the anonymous delegate
     * reach protected members.
     */
    public static List access$getOnOpenCallbacks(MyRoomDataBase_Impl myRoomDataBase_Impl) {
        return myRoomDataBase_Impl.mCallbacks;
    }

    public static List access$getOpenCallbacks(MyRoomDataBase_Impl myRoomDataBase_Impl) {
        return myRoomDataBase_Impl.mCallbacks;
    }

    public static List access$getCreateCallbacks(MyRoomDataBase_Impl myRoomDataBase_Impl) {
        return myRoomDataBase_Impl.mCallbacks;
    }

    public static List access$getOpenCallbackItems(MyRoomDataBase_Impl myRoomDataBase_Impl) {
        return myRoomDataBase_Impl.mCallbacks;
    }

    public static List access$getOnCreateCallbacks(MyRoomDataBase_Impl myRoomDataBase_Impl) {
        return myRoomDataBase_Impl.mCallbacks;
    }

    public static List access$getCreateCallbackItems(MyRoomDataBase_Impl myRoomDataBase_Impl) {
        return myRoomDataBase_Impl.mCallbacks;
    }

    public static void access$internalInit(MyRoomDataBase_Impl myRoomDataBase_Impl, SupportSQLiteDatabase db) {
        myRoomDataBase_Impl.internalInitInvalidationTracker(db);
    }

    /**
     * Must run before any other use in onOpen, because later steps read mDatabase.
     */
    public static SupportSQLiteDatabase access$setDatabase(MyRoomDataBase_Impl myRoomDataBase_Impl, SupportSQLiteDatabase db) {
        myRoomDataBase_Impl.mDatabase = db;
        return db;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views, so both maps are empty; one table is tracked for
        // invalidation.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public PageDao getScanDao() {
        // Fast path without the lock; the second null check inside the lock stops two threads from
        // each creating a DAO.
        if (this.scanDao != null) {
            return this.scanDao;
        }
        synchronized (this) {
            if (this.scanDao == null) {
                this.scanDao = new PageDaoImpl(this);
            }
            return this.scanDao;
        }
    }

    // Room's clearAllTables, which this generated form lacks: the entity's table name is hidden, so every table the
    // database holds besides Room's own is emptied
    @Override
    public void clearAllTables() {
        // Throws IllegalStateException on the main thread unless main-thread queries were allowed.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        List<String> tables = new ArrayList<>();
        // Skips SQLite's internal tables, android_metadata and room_master_table, so the identity
        // hash survives and the next open is not treated as a schema change. The cursor closes
        // before any deletes run.
        try (Cursor cursor = db.query("SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT LIKE 'sqlite_%' AND name NOT IN ('android_metadata', 'room_master_table')")) {
            while (cursor.moveToNext()) {
                tables.add(cursor.getString(0));
            }
        }
        // All deletes commit together, or none do.
        try {
            super.beginTransaction();
            for (String table : tables) {
                // Quotes the name as an identifier and doubles any quotes inside it, so a table
                // named my"t becomes "my""t".
                db.execSQL("DELETE FROM \"" + table.replace("\"", "\"\"") + "\"");
            }
            super.setTransactionSuccessful();
        } finally {
            // Ending without setTransactionSuccessful, for example after a failed delete, rolls
            // back every delete.
            super.endTransaction();
        }
    }
}
