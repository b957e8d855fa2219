package rosrtca.cst.ast.ast;

import com.blankj.utilcode.util.SPUtils;

/**
 * A named key-value store of the app: {@code cTstekk(name)} opens it, {@link #nTn} reads a long, {@link #eatksne}
 * writes one. Hands on to utilcode's SharedPreferences helper.
 */
public final class estttn_2 {
    private final SPUtils store;

    private estttn_2(SPUtils store) {
        this.store = store;
    }

    public static estttn_2 cTstekk(String name) {
        return new estttn_2(SPUtils.getInstance(name));
    }

    public long nTn(String key, long defaultValue) {
        return store.getLong(key, defaultValue);
    }

    public void eatksne(String key, long value) {
        store.put(key, value);
    }
}
