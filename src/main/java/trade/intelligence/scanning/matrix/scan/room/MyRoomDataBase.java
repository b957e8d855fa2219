/*
 * Holds one process-wide Room database exposing a single DAO. getInstance uses double-checked
 * locking on the class, so concurrent first callers build only one instance.
 */
package trade.intelligence.scanning.matrix.scan.room;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import org.zalratec.app.core.main.database.PageDao;
import feature.host.main.app.setup.StringDecoder;

public abstract class MyRoomDataBase extends RoomDatabase {
    public static MyRoomDataBase instance;
    public static String databaseName = StringDecoder.decode(new byte[]{}, new byte[]{});

    public abstract PageDao getScanDao();

    public static MyRoomDataBase getInstance(Context context) {
        if (instance == null) {
            synchronized (MyRoomDataBase.class) {
                if (instance == null) {
                    RoomDatabase.Builder<MyRoomDataBase> builder = Room.databaseBuilder(context, MyRoomDataBase.class, databaseName);
                    // When the schema version changes, the tables are dropped and recreated
                    // instead of migrated, so stored rows are lost.
                    builder.fallbackToDestructiveMigration();
                    instance = (MyRoomDataBase) builder.build();
                }
            }
        }
        return instance;
    }
}
