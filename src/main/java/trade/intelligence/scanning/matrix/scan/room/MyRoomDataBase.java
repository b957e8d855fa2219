package trade.intelligence.scanning.matrix.scan.room;

import Ta.TttPP.nTn_2;

import android.content.Context;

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
                    RoomDatabase.ast builder = nTn_2.ast(context, MyRoomDataBase.class, databaseName);
                    builder.cst();
                    instance = (MyRoomDataBase) builder.Tseeens();
                }
            }
        }
        return instance;
    }
}
