package ralveto.ast.report;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import ralveto.ruec.loader.ResponseLoader;

/**
 * Reads the tag server's answer to a {@link ReportRequest}: a JSON object with the tags ("tags", name to value),
 * their "version", a "message" and the answer's "token".
 */
public class ResponseParser extends ResponseLoader<ParsedResponse> {

    public ResponseParser(Context context) {
        super(context);
    }

    @Override
    public ParsedResponse decode(ByteBuffer input) throws IOException {
        byte[] bytes = new byte[input.remaining()];
        input.get(bytes);
        try {
            JSONObject json = new JSONObject(new String(bytes, StandardCharsets.UTF_8));
            ParsedResponse parsed = new ParsedResponse();
            JSONObject tags = json.optJSONObject("tags");
            if (tags != null) {
                Map<String, String> headers = new HashMap<>();
                for (Iterator<String> it = tags.keys(); it.hasNext(); ) {
                    String key = it.next();
                    headers.put(key, tags.optString(key));
                }
                parsed.headers = headers;
            }
            parsed.version = json.optInt("version");
            parsed.message = json.optString("message", null);
            parsed.token = json.optString("token", null);
            return parsed;
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }
}
