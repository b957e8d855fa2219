/*
 * Keeps Split rows in SQLite through BaseDao's database, encoding params with KeyCodec.encode for
 * selection arguments and decoding stored blobs with Split.decodeValue. Reads swallow exceptions
 * and return what they gathered, 0, or null. Writes run in one transaction per call, ended by
 * BaseDao.endTransaction; deleteAll, incrementAll and deleteByPaths lock on the SplitDao class,
 * while upsertAll holds the instance lock that findByPath only tries.
 */
package storage

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.text.TextUtils
import java.util.HashMap
import java.util.LinkedHashSet
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

class SplitDao(database: SQLiteDatabase) : BaseDao(database) {
    /**
     * Held by upsertAll for a whole batch and only tried by findByPath, so readers skip rather
     * than wait during a batch write.
     */
    val lock: Lock = ReentrantLock()

    /**
     * Maps the first column to the decoded second column for every row matching the encoded params
     * and user id; a repeated key keeps the last row, and a failure mid-read returns the rows read
     * so far.
     */
    fun loadMap(params: String, userId: Long): Map<String, String> {
        return HashMap<String, String>().also { map ->
            var cursor: Cursor? = null
            try {
                cursor = database.query(
                    "", arrayOf("", ""), "", arrayOf(
                        KeyCodec.encode(params),
                        userId.toString()
                    ), null, null, null
                )
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        map[cursor.getString(0)] =
                            Split.decodeValue(cursor.getBlob(1))
                    } while (cursor.moveToNext())
                }
            } catch (ignore: Exception) {
            } finally {
                closeCursor(cursor)
            }
        }
    }

    /**
     * 返回部分结果，而不是出错
     */
    fun findExisting(paths: Set<String>): Set<String> {
        // One piece is appended per path, with a joining piece before each but the first, so the
        // selection grows with paths.size to line up with the paths passed as arguments.
        val builder = StringBuilder()
        for (path in paths) {
            if (builder.isNotEmpty()) {
                builder.append("")
            }
            builder.append("")
        }
        // LinkedHashSet keeps query order and drops repeated first-column values.
        return LinkedHashSet<String>().also { set ->
            var cursor: Cursor? = null
            try {
                cursor = database.query(
                    "", arrayOf(""), builder.toString(), paths.toTypedArray(), null, null, null
                )
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        set.add(
                            cursor.getString(0)
                        )
                    } while (cursor.moveToNext())
                }
            } catch (ignore: Exception) {
            } finally {
                cursor?.close()
            }
        }
    }

    /**
     * 锁被占用时直接返回 null
     */
    @Synchronized
    fun findByPath(path: String): String? {
        // tryLock does not wait, so while another thread holds the lock this returns null, just as
        // it does when no row matches or the query throws.
        if (!lock.tryLock()) {
            return null
        }
        var value: String? = null
        var cursor: Cursor? = null
        try {
            cursor = database.query(
                "", arrayOf(""), "", arrayOf(path), null, null, null
            )
            if (cursor != null && cursor.moveToFirst()) {
                value = Split.decodeValue(cursor.getBlob(0))
            }
        } catch (ignore: Exception) {
        } finally {
            closeCursor(cursor)
            lock.unlock()
        }
        return value
    }

    /**
     * Decodes the first row for this user id and encoded params, giving null when none matches or
     * the query throws; upsertAll uses the result as the stored stamp.
     */
    fun findByUser(params: String, userId: String): String? {
        var value: String? = null
        var cursor: Cursor? = null
        try {
            cursor = database.query(
                "",
                arrayOf(""),
                "",
                arrayOf(userId, KeyCodec.encode(params)),
                null,
                null,
                null
            )
            if (cursor != null && cursor.moveToFirst()) {
                value = Split.decodeValue(cursor.getBlob(0))
            }
        } catch (ignore: Exception) {
        } finally {
            closeCursor(cursor)
        }
        return value
    }

    fun count(): Int {
        var cursor: Cursor? = null
        return try {
            cursor = database.query("", arrayOf(""), null, null, null, null, null, null)
            // The result is the number of rows in the cursor, not a stored value; an empty result
            // or an exception gives 0.
            if (cursor == null || !cursor.moveToFirst()) 0 else cursor.count
        } catch (ignored: java.lang.Exception) {
            0
        } finally {
            closeCursor(cursor)
        }
    }

    fun deleteAll(entries: List<Split>?) {
        if (entries.isNullOrEmpty()) {
            return
        }
        // The class monitor serializes these writes across all SplitDao instances, but not with
        // upsertAll, which takes only the instance lock.
        synchronized(SplitDao::class.java) {
            try {
                database.beginTransaction()
                for (entry in entries) {
                    database.delete(
                        "",
                        "",
                        arrayOf(
                            entry.userId,
                            KeyCodec.encode(entry.params)
                        )
                    )
                }
                // Skipped when a delete throws; the exception is swallowed and endTransaction runs
                // without the transaction marked successful.
                database.setTransactionSuccessful()
            } catch (ignored: java.lang.Exception) {
            } finally {
                super.endTransaction()
            }
        }
    }

    fun incrementAll(increments: Map<String, Int>?) {
        if (increments.isNullOrEmpty()) {
            return
        }
        synchronized(SplitDao::class.java) {
            try {
                database.beginTransaction()
                // Adds the increment to the first matching row's int, e.g. a stored 5 with value 3
                // becomes 8; a key with no row is skipped rather than inserted.
                for ((key, value) in increments) {
                    var cursor: Cursor? = null
                    // 单条失败时跳过，继续处理其余条目
                    try {
                        cursor = database.query(
                            "",
                            arrayOf(""),
                            "",
                            arrayOf(key),
                            null,
                            null,
                            null
                        )
                        if (cursor != null && cursor.moveToFirst()) {
                            val current = cursor.getInt(0)
                            val values = ContentValues()
                            values.put("", current + value)
                            database.update(
                                "",
                                values,
                                "",
                                arrayOf(key)
                            )
                        }
                    } catch (ignored: java.lang.Exception) {
                    } finally {
                        closeCursor(cursor)
                    }
                }
                // Since each entry catches its own failure, the transaction is marked successful
                // even when some entries failed.
                database.setTransactionSuccessful()
            } catch (ignored: java.lang.Exception) {
            } finally {
                super.endTransaction()
            }
        }
    }

    fun deleteByPaths(paths: Set<String>) {
        if (paths.isEmpty()) {
            return
        }
        synchronized(SplitDao::class.java) {
            try {
                database.beginTransaction()
                for (path in paths) {
                    database.delete("", "", arrayOf(path))
                }
                database.setTransactionSuccessful()
            } catch (ignored: java.lang.Exception) {
            } finally {
                super.endTransaction()
            }
        }
    }

    /**
     * 批量插入或更新
     */
    fun upsertAll(splits: List<Split>) {
        if (splits.isEmpty()) {
            return
        }
        // While this is held, findByPath on other threads returns null for the whole batch.
        lock.lock()
        try {
            database.beginTransaction()
            for (split in splits) {
                // findByUser swallows errors, so a failed lookup looks like a missing row and
                // leads to an insert.
                val tStamp = findByUser(split.params, split.userId)
                if (tStamp == null) {
                    val values = split.toContentValues()
                    database.insert("", null, values)
                } else if (!TextUtils.equals(split.stamp, tStamp)) {
                    val values = split.toContentValues()
                    database.update(
                        "", values,
                        "",
                        arrayOf(
                            split.userId,
                            KeyCodec.encode(split.params)
                        )
                    )
                }
            }
            database.setTransactionSuccessful()
        } catch (ignored: java.lang.Exception) {
        } finally {
            super.endTransaction()
            lock.unlock()
        }
    }
}
