/*
 * Builds its result from the account that AccountHelper already has stored, not from the response
 * body. When RequestParams holds headers, it copies one header value into the session field. It
 * returns null when no account is stored.
 */
package ralveto.usraae.ast.ast.login;

import android.content.Context;

import java.util.Map;

import accountkit.sdk.internal.core.record.RecordEntry;
import ralveto.usraae.ast.ast.account.AccountHelper;
import sdk.account.net.http.BaseParser;

import feature.host.main.app.setup.StringDecoder;

public class ExtraParamsLoader extends BaseParser<RecordEntry> {
    public ExtraParamsLoader(Context context) {
        super(context);
    }

    @Override
    public RecordEntry parseBody(String s) {
        RecordEntry entry = AccountHelper.queryAccount(context);
        Map<String, String> headers = RequestParams.getInstance().getHeaders();
        // Both checks are needed: without an account there is nothing to update, and without
        // stored headers there is no session value to copy.
        if (entry != null && headers != null) {
            entry.session = headers.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return entry;
    }
}
