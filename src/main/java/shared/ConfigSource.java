package shared;

import android.content.Context;

import org.json.JSONObject;

import sdk.config.core.bootstrap.BaseSwitchConfig;

/** Reads the answer to a {@link ConfigRequest}: the switch's value (an int under "value"; -1 when absent). */
public class ConfigSource extends JsonLoader<Integer> {

    public ConfigSource(Context context, BaseSwitchConfig.BaseConfigTag tag) {
        super(context);
    }

    @Override
    protected Integer read(JSONObject answer) {
        return answer.optInt("value", -1);
    }
}
