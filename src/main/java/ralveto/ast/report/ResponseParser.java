package ralveto.ast.report;

import android.content.Context;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import shared.JsonLoader;

/**
 * Reads the tag server's answer to a {@link ReportRequest}: a JSON object with the tags ("tags", name to value),
 * their "version", a "message" and the answer's "token".
 */
public class ResponseParser extends JsonLoader<ParsedResponse> {

    public ResponseParser(Context context) {
        super(context);
    }

    @Override
    protected ParsedResponse read(JSONObject json) {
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
    }
}
