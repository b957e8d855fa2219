/*
 * Implements page record storage on a Room database. Inserts go through an insertion adapter
 * inside a transaction, and reads run a query and map each cursor row into a PageRecord. The
 * adapter supplies the insert SQL and binds each record's id, title and body to statement
 * parameters one to three, with null text bound as SQL NULL.
 */
package org.zalratec.app.core.main.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import feature.host.main.app.setup.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public final class PageDaoImpl implements PageDao {

    public final RoomDatabase database;

    public final EntityInsertionAdapter<PageRecord> insertionAdapter;


    public PageDaoImpl(RoomDatabase database) {
        this.database = database;
        insertionAdapter = new EntityInsertionAdapter<PageRecord>(database) {


            @Override
            public String createQuery() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void bind(SupportSQLiteStatement statement, PageRecord entity) {
                // Parameter positions follow the column order in the insert SQL: 1 is the id, 2
                // the title, 3 the body.
                statement.bindLong(1, entity.id);
                if (entity.title == null) {
                    statement.bindNull(2);//title
                } else {
                    statement.bindString(2, entity.title);
                }
                if (entity.body == null) {
                    statement.bindNull(3);//body
                } else {
                    statement.bindString(3, entity.body);
                }

            }
        };

    }

    @Override
    public void insert(PageRecord... title) {
        // Fails fast if called within a suspending transaction. Otherwise every record in the
        // array is inserted in one transaction, which is committed only after
        // setTransactionSuccessful and rolled back by endTransaction if the insert throws. An
        // empty array opens and commits a transaction with no rows.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(title);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }

    }

    @Override
    public List<PageRecord> getItems() {
        // the first decoded value is not used
        StringDecoder.decode(new byte[]{}, new byte[]{});
        final String sql = StringDecoder.decode(new byte[]{}, new byte[]{});
        final int _argCount = 0;
        final RoomSQLiteQuery _query = (RoomSQLiteQuery.acquire(sql, _argCount));
        database.assertNotSuspendingTransaction();
        final android.database.Cursor _cursor = DBUtil.query(database, _query, false);
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException when the result lacks a named
            // column, before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOftitle = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfbody = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));

            // Capacity is the row count; with no rows an empty list is returned.
            final List<PageRecord> _result = new ArrayList<PageRecord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final PageRecord _item = new PageRecord(_cursor.getString(_cursorIndexOftitle), _cursor.getString(_cursorIndexOfbody));
                // The constructor takes only title and body, so id is assigned from the row
                // afterward.
                _item.id = _cursor.getLong(_cursorIndexOfId);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the query back to Room's pool happen even if
            // mapping throws.
            _cursor.close();
            _query.release();
        }
    }
}
