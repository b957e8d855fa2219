/*
 * Checks the common envelope of a JSON response before a subclass decodes the rest. Empty text,
 * text that is not JSON, and a nonzero result code all become NetException, so only a passing
 * envelope reaches parseBody. The parsed json, code and message stay in fields for parseBody to
 * read.
 */
package sdk.account.net.http;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;
import org.n.account.net.NetException;

import ralveto.account.AccountManager;
import sdk.account.base.net.request.Parser;
import feature.host.main.app.setup.StringDecoder;

public abstract class BaseParser<T> implements Parser<T> {

    public Context context;
    public JSONObject json;
    public int code;
    public String message;

    public BaseParser(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public T parse(boolean isSync, String message) throws NetException {
        if(null == message || message.isEmpty()) {
            throw new NetException(-4115, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        try {
            json = new JSONObject(message);
            // A missing key leaves code at -4112, which the next check treats like 0, so a
            // response without a code still passes.
            code = json.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -4112);
            this.message = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The session state, when one is present, is told about the error before the exception
            // reaches the caller.
            if(code != 0 && code != -4112) {
                if(AccountManager.getSessionState() != null) {
                    AccountManager.getSessionState().onError(context, code, this.message);
                }
                throw new NetException(code, this.message);
            }
        } catch(JSONException e) {
            throw new NetException(-4115, "");
        }
        // The raw text is passed on, not the message field, so a subclass can parse the whole
        // document again.
        return parseBody(message);
    }

    public abstract T parseBody(String response) throws NetException;

}
