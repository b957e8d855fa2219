package org.zalratec.app.core.main.database;

import Ta.TttPP.estttn_2;
import Ta.ixvilor.ast.Ta_2;

import androidx.room.RoomDatabase;

import feature.host.main.app.setup.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public final class PageDaoImpl implements PageDao {

    public final RoomDatabase database;

    public final Ta.TttPP.ocn<PageRecord> insertionAdapter;


    public PageDaoImpl(RoomDatabase database) {
        this.database = database;
        insertionAdapter = new Ta.TttPP.ocn<PageRecord>(database) {


            @Override
            public String Tseeens() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void uuoeuors(Ta_2 statement, PageRecord entity) {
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
        database.ocn();
        database.cst();
        try {
            insertionAdapter.rosrtca(title);
            database.re();
        } finally {
            database.uuoeuors();
        }

    }

    @Override
    public List<PageRecord> getItems() {
        // the first decoded value is not used
        StringDecoder.decode(new byte[]{}, new byte[]{});
        final String sql = StringDecoder.decode(new byte[]{}, new byte[]{});
        final int _argCount = 0;
        final estttn_2 _query = (estttn_2.nTn(sql, _argCount));
        database.ocn();
        final android.database.Cursor _cursor = Ta.TttPP.ralveto.cst_2.ocn(database, _query, false);
        try {
            final int _cursorIndexOfId = Ta.TttPP.ralveto.ocn.ocn(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOftitle = Ta.TttPP.ralveto.ocn.ocn(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfbody = Ta.TttPP.ralveto.ocn.ocn(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));

            final List<PageRecord> _result = new ArrayList<PageRecord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final PageRecord _item = new PageRecord(_cursor.getString(_cursorIndexOftitle), _cursor.getString(_cursorIndexOfbody));
                _item.id = _cursor.getLong(_cursorIndexOfId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _query.eTce();
        }
    }
}
