package accountkit.sdk.internal.core.record;

import android.content.Context;

import ralveto.usraae.ast.ast.account.AccountHelper;

/**
 * The signed-in account as the account SDK stores it (one record per device).
 */
public class RecordEntry {
    /** Account name (user id). */
    public String name;
    public String nickname;
    /** Session id the account server gave at login. */
    public String session;
    public String signature;
    public String summary;
    public String token;
    public String value;
    public String label;
    public String url;
    public String altUrl;
    /** Login type that produced the record. */
    public int mode;
    public int count;
    public int flag;
    public String type;
    public long timestamp;

    /** Stores {@code entry} as the signed-in account (read back by AccountHelper.queryAccount). */
    public void insert2(Context context, RecordEntry entry) {
        AccountHelper.store(entry);
    }
}
