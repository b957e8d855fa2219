package shared;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import bridge.ServiceBridge;
import sdk.config.core.bootstrap.BaseSwitchConfig;

/**
 * Asks the cloud config server for the value of one switch module: its key and channel, as JSON, in the request
 * layer's frame. The server is the one {@link ServiceBridge} fetches from (system property
 * {@code sdk.cloud.config.server}).
 */
public class ConfigRequest extends JsonRequest {
    private final BaseSwitchConfig config;

    public ConfigRequest(Context context, BaseSwitchConfig config, BaseSwitchConfig.BaseConfigTag tag) {
        super(context, System.getProperty(ServiceBridge.SERVER_PROPERTY, ""));
        this.config = config;
    }

    @Override
    protected void putFields(JSONObject body) throws JSONException {
        body.put("key", config.getConfigKey());
        body.put("channel", config.resolveChannel());
    }

    @Override
    public String getName() {
        return config.getClass().getSimpleName();
    }
}
