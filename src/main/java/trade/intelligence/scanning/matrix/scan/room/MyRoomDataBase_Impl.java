package trade.intelligence.scanning.matrix.scan.room;

import Ta.TttPP.Tsea_2;
import Ta.TttPP.ralveto.Ta_2;

import androidx.room.RoomDatabase;

import org.zalratec.app.core.main.database.PageDao;
import org.zalratec.app.core.main.database.PageDaoImpl;
import feature.host.main.app.setup.StringDecoder;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class MyRoomDataBase_Impl extends MyRoomDataBase {
    public volatile PageDao scanDao;

    @Override
    public Ta.ixvilor.ast.cst_2 Ta(Ta.TttPP.ast config) {
        Tsea_2 openHelper = new Tsea_2(config, new Tsea_2.ast(1) {
            @Override
            public void ast(Ta.ixvilor.ast.ocn db) {
                db.execSQL(StringDecoder.decode(new byte[]{}, new byte[]{}));
                db.execSQL(StringDecoder.decode(new byte[]{}, new byte[]{}));
                db.execSQL(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void Tseeens(Ta.ixvilor.ast.ocn db) {
                List list;
                MyRoomDataBase_Impl.access$setDatabase(MyRoomDataBase_Impl.this, db);
                MyRoomDataBase_Impl.access$internalInit(MyRoomDataBase_Impl.this, db);
                list = MyRoomDataBase_Impl.access$getOnOpenCallbacks(MyRoomDataBase_Impl.this);
                if (list != null) {
                    int size = MyRoomDataBase_Impl.access$getOpenCallbacks(MyRoomDataBase_Impl.this).size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.ocn) MyRoomDataBase_Impl.access$getOpenCallbackItems(MyRoomDataBase_Impl.this).get(i)).cst(db);
                    }
                }
            }

            @Override
            public void cst(Ta.ixvilor.ast.ocn db) {
                List list;
                list = MyRoomDataBase_Impl.access$getOnCreateCallbacks(MyRoomDataBase_Impl.this);
                if (list != null) {
                    int size = MyRoomDataBase_Impl.access$getCreateCallbacks(MyRoomDataBase_Impl.this).size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.ocn) MyRoomDataBase_Impl.access$getCreateCallbackItems(MyRoomDataBase_Impl.this).get(i)).ast(db);
                    }
                }
            }

            @Override
            public void cTstekk(Ta.ixvilor.ast.ocn db) {
            }

            @Override
            public void Ta(Ta.ixvilor.ast.ocn db) {
                Ta.TttPP.ralveto.cst_2.ast(db);
            }

            // Compares the expected table layout with the one found in the database.
            @Override
            public void nTn(Ta.ixvilor.ast.ocn db) {
                HashMap<String, Ta_2.ast> hashMap = new HashMap<>(3);
                hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new Ta_2.ast(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), true, 1));
                hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new Ta_2.ast(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), false, 0));
                hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new Ta_2.ast(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), false, 0));
                HashSet<Ta_2.ocn> hashSet = new HashSet<>(0);
                HashSet<Ta_2.Tseeens_2> hashSet2 = new HashSet<>(0);
                Ta_2 tableInfo = new Ta_2(StringDecoder.decode(new byte[]{}, new byte[]{}), hashMap, hashSet, hashSet2);
                Ta_2 existingInfo = Ta_2.ast(db, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (!tableInfo.equals(existingInfo)) {
                    throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tableInfo + StringDecoder.decode(new byte[]{}, new byte[]{}) + existingInfo);
                }
            }

            @Override
            public void ocn(Ta.ixvilor.ast.ocn db) {
                db.execSQL(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Ta.ixvilor.ast.cst_2.ocn.ast builder = Ta.ixvilor.ast.cst_2.ocn.ast(config.ocn);
        builder.cst(config.cst);
        builder.ocn(openHelper);
        return config.ast.ast(builder.ast());
    }

    public static List access$getOnOpenCallbacks(MyRoomDataBase_Impl myRoomDataBase_Impl) {
        return myRoomDataBase_Impl.nTn;
    }

    public static List access$getOpenCallbacks(MyRoomDataBase_Impl myRoomDataBase_Impl) {
        return myRoomDataBase_Impl.nTn;
    }

    public static List access$getCreateCallbacks(MyRoomDataBase_Impl myRoomDataBase_Impl) {
        return myRoomDataBase_Impl.nTn;
    }

    public static List access$getOpenCallbackItems(MyRoomDataBase_Impl myRoomDataBase_Impl) {
        return myRoomDataBase_Impl.nTn;
    }

    public static List access$getOnCreateCallbacks(MyRoomDataBase_Impl myRoomDataBase_Impl) {
        return myRoomDataBase_Impl.nTn;
    }

    public static List access$getCreateCallbackItems(MyRoomDataBase_Impl myRoomDataBase_Impl) {
        return myRoomDataBase_Impl.nTn;
    }

    public static void access$internalInit(MyRoomDataBase_Impl myRoomDataBase_Impl, Ta.ixvilor.ast.ocn db) {
        myRoomDataBase_Impl.secrcoau(db);
    }

    public static Ta.ixvilor.ast.ocn access$setDatabase(MyRoomDataBase_Impl myRoomDataBase_Impl, Ta.ixvilor.ast.ocn db) {
        myRoomDataBase_Impl.ast_4 = db;
        return db;
    }

    @Override
    public Ta.TttPP.Ta_2 cTstekk() {
        return new Ta.TttPP.Ta_2(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public PageDao getScanDao() {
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
}
