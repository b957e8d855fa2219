package ralveto.ast.report;

import android.content.Context;

import org.adoto.xut.core.TagCore;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import ralveto.ruec.base.BufferedRequest;
import sdk.core.tag.AppInfo;

/**
 * Reports the app to the user-tag server, which answers with the user's tags ({@link ResponseParser}): the app's
 * id and key, as JSON, in the request layer's frame. The server comes from the system property
 * {@code sdk.tag.server} ({@link TagCore#SERVER_PROPERTY}).
 */
public class ReportRequest extends BufferedRequest {
    /** The body is JSON. */
    static final byte FORMAT = 1;
    /** Bodies are not XOR-ed. */
    static final byte WRAPPER = 0;

    private final AppInfo appInfo;

    public ReportRequest(Context context, AppInfo appInfo) {
        super(context, System.getProperty(TagCore.SERVER_PROPERTY, ""));
        this.appInfo = appInfo;
    }

    @Override
    public byte[] buildBody() throws JSONException {
        JSONObject body = new JSONObject();
        if (appInfo != null) {
            body.put("appId", appInfo.getAppId());
            body.put("appKey", appInfo.getAppKey());
        }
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
        return "user tag";
    }
}
