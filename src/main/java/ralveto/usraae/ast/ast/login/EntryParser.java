/*
 * Turns a login response into a RecordEntry by reading fields from a nested JSON object and
 * merging in the header values that the interceptors in this package store in the RequestParams
 * singleton. parseBody drives the work: it calls parseEntry, checks the result with
 * AccountUtils.isValid, adds the stored signature and a token, and broadcasts one of two actions.
 * Which action it sends depends on the switch that parseEntry writes into RequestParams, so
 * parseEntry has to run before that check reads it.
 */
package ralveto.usraae.ast.ast.login;

import android.content.Context;
import android.text.TextUtils;

import java.util.Map;

import org.json.JSONObject;
import org.n.account.net.NetException;

import account.sdk.core.internal.db.BroadcastSender;
import accountkit.sdk.internal.core.record.RecordEntry;
import ralveto.usraae.ast.ast.account.AccountHelper;
import ralveto.usraae.ast.ast.util.AccountUtils;
import sdk.account.net.http.BaseParser;

import feature.host.main.app.setup.StringDecoder;

public class EntryParser extends BaseParser<RecordEntry> {

    /**
     * Decides which optional fields parseEntry reads: only 3 and 14 read the type, and only 14
     * takes the alternate branch further down.
     */
    public int kind;

    public EntryParser(Context context, int kind) {
        super(context);
        this.kind = kind;

    }

    /**
     * Any exception, such as a missing required key or a non-numeric number string, is caught and
     * turns into a null return instead of being thrown.
     */
    public final RecordEntry parseEntry(Context context, JSONObject jsObj, Map<String, String> headers, int kind) {
        try {
            RecordEntry entry = new RecordEntry();

            // getJSONObject and getString throw when the key is absent, so a response without the
            // nested object or the name ends up as a null return.
            JSONObject data = jsObj.getJSONObject(StringDecoder.decode(new byte[]{46, 89, 62, 89}, new byte[]{}));
            String name = data.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String value = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

            String type = null;
            // For any other kind, type stays null, and that null is what gets copied into
            // entry.type below.
            if (kind == 3 || kind == 14) {
                type = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            String label = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            data.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));

            if (kind != 14) {
                data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                TextUtils.isEmpty(data.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }

            String url = null;
            if (data.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                url = data.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            String msg = null;
            if (data.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                msg = data.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            if (data.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // A value here that is not an integer makes parseInt throw, so the whole entry
                // comes back null.
                Integer.parseInt(data.getString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }

            entry.name = name;
            entry.value = value;
            entry.label = label;
            entry.url = url;
            entry.altUrl = msg;

            // When no headers have been stored yet, signature, timestamp and session stay unset.
            if (headers != null) {
                entry.signature = headers.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The timestamp is parsed only when its header is present. A non-numeric value
                // makes Long.parseLong throw, which also ends in a null return.
                if (headers.get(StringDecoder.decode(new byte[]{}, new byte[]{})) != null) {
                    entry.timestamp = Long.parseLong(headers.get(StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                entry.session = headers.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            entry.mode = kind;
            // count and flag get the same fixed values whatever the response contains.
            entry.count = 4;
            entry.flag = 1;
            entry.type = type;
            // The switch is on only when the value is exactly 1. A missing key falls back to 0,
            // which is off. It is stored only if every earlier step succeeded.
            boolean switchOn = (data.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0) == 1);
            RequestParams.getInstance().setEnabled(switchOn);
            return entry;
        } catch (Exception ex) {
            return null;
        }
    }

    @Override
    public RecordEntry parseBody(String s) throws NetException {
        // The body string s is not used; parsing reads the inherited json and context instead.
        RecordEntry entry = parseEntry(context, json, RequestParams.getInstance().getHeaders(), kind);
        String sig = RequestParams.getInstance().getSignature();
        String token = RequestParams.getInstance().getToken();
        // An entry rejected by AccountUtils.isValid fails the request with NetException code
        // -4115.
        if (!AccountUtils.isValid(entry)) {
            throw new NetException(-4115, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (!TextUtils.isEmpty(sig)) {
            entry.summary = sig;
        }
        // The stored account's token is used only when RequestParams has none. If neither has one,
        // entry.token stays null.
        if (token == null) {
            RecordEntry account = AccountHelper.queryAccount(context);
            if (account != null) {
                String tmpToken = account.token;
                if (tmpToken != null) {
                    token = tmpToken;
                }
            }
        }
        entry.token = token;
        if (RequestParams.getInstance().isEnabled()) {
            BroadcastSender.broadcastAction(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            BroadcastSender.broadcastAction(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return entry;
    }

}
