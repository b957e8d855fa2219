/*
 * Builds a RecordEntry only from values already held in memory or in the stored account, and
 * ignores the response body. It takes the signature from the RequestParams headers, the summary
 * from the stored RequestParams signature, and the token from RequestParams or, failing that, the
 * stored account. It follows the same steps as the end of EntryParser.parseBody but without
 * validating the entry or sending a broadcast.
 */
package ralveto.usraae.ast.ast.login.defaults;

import android.content.Context;
import android.text.TextUtils;

import feature.host.main.app.setup.StringDecoder;

import java.util.Map;

import ralveto.usraae.ast.ast.login.RequestParams;
import accountkit.sdk.internal.core.record.RecordEntry;
import ralveto.usraae.ast.ast.account.AccountHelper;
import sdk.account.net.http.BaseParser;

public class DefaultInfoLoader extends BaseParser<RecordEntry> {

    public DefaultInfoLoader(Context context) {
        super(context);
    }

    @Override
    public RecordEntry parseBody(String s) {
        RecordEntry entry = new RecordEntry();
        Map<String, String> headers = RequestParams.getInstance().getHeaders();
        if (headers != null) {
            // With no stored headers the signature stays unset, and the entry is still returned.
            entry.signature = headers.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        String sig = RequestParams.getInstance().getSignature();
        String token = RequestParams.getInstance().getToken();
        // An empty or null stored signature leaves summary unset rather than writing an empty
        // value.
        if (!TextUtils.isEmpty(sig)) {
            entry.summary = sig;
        }
        // The stored account is queried only when RequestParams has no token. If neither has one,
        // the token stays null.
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
        return entry;
    }
}
