package sdk.platform.core.account.api;

import android.content.Context;

import accountkit.sdk.internal.core.record.RecordEntry;
import org.n.account.net.NetException;
import sdk.account.net.http.BaseParser;

/** Reads a login answer into an account record. */
public class ResponseParser extends BaseParser<RecordEntry> {
    public final int loginType;

    public ResponseParser(Context context, int loginType) {
        super(context);
        this.loginType = loginType;
    }

    @Override
    public RecordEntry parseBody(String response) throws NetException {
        if (json == null) {
            throw new NetException(-4115, "");
        }
        org.json.JSONObject data = json.optJSONObject("data");
        if (data == null || data.optString("name").isEmpty()) {
            throw new NetException(-4115, "");
        }
        RecordEntry entry = new RecordEntry();
        entry.name = data.optString("name");
        entry.nickname = data.optString("nickname", null);
        entry.token = data.optString("token", null);
        return entry;
    }
}
