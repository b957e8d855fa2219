package storage

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

/** Base of the storage DAOs: the database, and closing cursors and transactions quietly. */
open class BaseDao(val database: SQLiteDatabase) {

    fun closeCursor(cursor: Cursor?) {
        try {
            cursor?.close()
        } catch (ignored: Exception) {
        }
    }

    open fun endTransaction() {
        try {
            if (database.inTransaction()) {
                database.endTransaction()
            }
        } catch (ignored: Exception) {
        }
    }
}
