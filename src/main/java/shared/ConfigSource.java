package shared;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import ralveto.ruec.loader.ResponseLoader;
import sdk.config.core.bootstrap.BaseSwitchConfig;

/** Reads the answer to a {@link ConfigRequest}: the switch's value (an int under "value"; -1 when absent). */
public class ConfigSource extends ResponseLoader<Integer> {
    private final BaseSwitchConfig.BaseConfigTag tag;

    public ConfigSource(Context context, BaseSwitchConfig.BaseConfigTag tag) {
        super(context);
        this.tag = tag;
    }

    @Override
    public Integer decode(ByteBuffer input) throws IOException {
        byte[] bytes = new byte[input.remaining()];
        input.get(bytes);
        try {
            return new JSONObject(new String(bytes, StandardCharsets.UTF_8)).optInt("value", -1);
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }
}
