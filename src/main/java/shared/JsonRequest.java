package shared;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import ralveto.ruec.base.BufferedRequest;

/**
 * A request whose body is one JSON object ({@link #putFields}), sent in the request layer's frame as JSON (format
 * byte 1), not XOR-ed (wrapper 0), named after its server's address.
 */
public abstract class JsonRequest extends BufferedRequest {
    /** The body is JSON. */
    static final byte FORMAT = 1;
    /** Bodies are not XOR-ed. */
    static final byte WRAPPER = 0;

    protected JsonRequest(Context context, String url) {
        super(context, url);
    }

    /** Puts the request's fields into its body. */
    protected abstract void putFields(JSONObject body) throws JSONException;

    @Override
    public final byte[] buildBody() throws JSONException {
        JSONObject body = new JSONObject();
        putFields(body);
        return body.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public final byte getFormatByte() {
        return FORMAT;
    }

    @Override
    public final byte getWrapperType() {
        return WRAPPER;
    }

    @Override
    public final String computeSourceName() {
        return getUrl();
    }
}
