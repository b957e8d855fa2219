package shared;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import ralveto.ruec.loader.ResponseLoader;

/** Reads the answer to a {@link JsonRequest}: one JSON object ({@link #read}); other text fails the answer. */
public abstract class JsonLoader<T> extends ResponseLoader<T> {

    protected JsonLoader(Context context) {
        super(context);
    }

    /** The value the answer carries. */
    protected abstract T read(JSONObject answer);

    @Override
    public final T decode(ByteBuffer input) throws IOException {
        byte[] bytes = new byte[input.remaining()];
        input.get(bytes);
        try {
            return read(new JSONObject(new String(bytes, StandardCharsets.UTF_8)));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }
}
