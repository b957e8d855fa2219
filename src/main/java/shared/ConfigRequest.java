package shared;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import bridge.ServiceBridge;
import ralveto.ruec.base.BufferedRequest;
import sdk.config.core.bootstrap.BaseSwitchConfig;

/**
 * Asks the cloud config server for the value of one switch module: its key and channel, as JSON, in the request
 * layer's frame. The server is the one {@link ServiceBridge} fetches from (system property
 * {@code sdk.cloud.config.server}).
 */
public class ConfigRequest extends BufferedRequest {
    /** The body is JSON. */
    static final byte FORMAT = 1;
    /** Bodies are not XOR-ed. */
    static final byte WRAPPER = 0;

    private final BaseSwitchConfig config;

    public ConfigRequest(Context context, BaseSwitchConfig config, BaseSwitchConfig.BaseConfigTag tag) {
        super(context, System.getProperty(ServiceBridge.SERVER_PROPERTY, ""));
        this.config = config;
    }

    @Override
    public byte[] buildBody() throws JSONException {
        JSONObject body = new JSONObject();
        body.put("key", config.getConfigKey());
        body.put("channel", config.resolveChannel());
        return body.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public byte getFormatByte() {
        return FORMAT;
    }

    @Override
    public byte getWrapperType() {
        return WRAPPER;
    }

    @Override
    public String computeSourceName() {
        return getUrl();
    }

    @Override
    public String getName() {
        return config.getClass().getSimpleName();
    }
}
