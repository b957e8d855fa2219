/*
 * Reads and writes key/value rows through the ContentResolver at the URI from
 * DbProvider.getUserUri instead of opening the database itself. putValue accepts only values whose
 * class simple name is in a fixed set, stores them as text beside the key, and reports whether the
 * provider accepted the insert. queryValue looks up one key and returns a single column of the
 * first matching row as a String.
 */
package account.sdk.core.internal.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import feature.host.main.app.setup.StringDecoder;

import sdk.base.core.util.IoUtils;

import org.n.account.core.data.DbProvider;

public class KeyValueDao {
    /**
     * store passes this fixed name as the key, so the string given to store is saved as the value
     * under it.
     */
    public static final String keyColumn = StringDecoder.decode(
            new byte[] {}, new byte[] {});

    static {
        // 结果未使用
        StringDecoder.decode(new byte[] {}, new byte[] {});
        StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    public static class Schema {
        static {
            // 结果未使用
            StringDecoder.decode(new byte[] {}, new byte[] {});
            StringDecoder.decode(new byte[] {}, new byte[] {});
            StringDecoder.decode(new byte[] {}, new byte[] {});
            StringDecoder.decode(new byte[] {}, new byte[] {});
        }

        public static void createTable(SQLiteDatabase db) {
            db.execSQL(StringDecoder.decode(new byte[] {},
                    new byte[] {}));
        }
    }

    /**
     * Returns null when the provider gives no cursor, no row matches, or reading the column
     * throws; with several matches only the first row is read.
     */
    public static String queryValue(Context context, String key) {
        String str = null;
        // key goes in as the only selection argument rather than being joined into the selection
        // text.
        Cursor cursor = context.getContentResolver().query(
                DbProvider.getUserUri(context), null, StringDecoder.decode(
                        new byte[] {}, new byte[] {}),
                new String[] { key }, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    str = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(
                            new byte[] {}, new byte[] {})));
                }
            } catch (Exception ignored) {
            } finally {
                IoUtils.closeQuietly(cursor);
            }
        }
        return str;
    }

    /**
     * 添加Key
     */
    public static void store(Context context, String key) {
        // The argument named key becomes the value, stored under keyColumn.
        putValue(context, keyColumn, key);
    }

    /**
     * Returns true only when the provider's insert returns a non-null Uri; a type outside the
     * accepted set or any exception from insert gives false.
     */
    public static <T> boolean putValue(Context context, String key, T value) {
        // Capacity 2 fits the key column and the value column.
        ContentValues values = new ContentValues(2);
        values.put(StringDecoder.decode(new byte[] {},
                new byte[] {}), key);
        // 只接受指定类型的值
        String simpleName = value.getClass().getSimpleName();
        if (!simpleName.equals(StringDecoder.decode(new byte[] {},
                new byte[] {}))
                && !simpleName.equals(StringDecoder.decode(new byte[] {},
                new byte[] {}))
                && !simpleName.equals(StringDecoder.decode(new byte[] {},
                new byte[] {}))
                && !simpleName.equals(StringDecoder.decode(new byte[] {},
                new byte[] {}))
                && !simpleName.equals(StringDecoder.decode(new byte[] {},
                new byte[] {}))
                && !simpleName.equals(StringDecoder.decode(new byte[] {},
                new byte[] {}))) {
            return false;
        }
        // String.valueOf drops the type: an Integer 5 is stored as the text 5, and readers through
        // queryValue get a String they must parse back.
        values.put(StringDecoder.decode(
                new byte[] {}, new byte[] {}),
                String.valueOf(value));
        try {
            Uri result = context.getContentResolver().insert(
                    DbProvider.getUserUri(context), values);
            return result != null;
        } catch (Exception e) {
            return false;
        }
    }

}
