package ralveto.ast.report;

import android.content.Context;

import org.adoto.xut.core.TagCore;
import org.json.JSONException;
import org.json.JSONObject;

import sdk.core.tag.AppInfo;
import shared.JsonRequest;

/**
 * Reports the app to the user-tag server, which answers with the user's tags ({@link ResponseParser}): the app's
 * id and key, as JSON, in the request layer's frame. The server comes from the system property
 * {@code sdk.tag.server} ({@link TagCore#SERVER_PROPERTY}).
 */
public class ReportRequest extends JsonRequest {
    private final AppInfo appInfo;

    public ReportRequest(Context context, AppInfo appInfo) {
        super(context, System.getProperty(TagCore.SERVER_PROPERTY, ""));
        this.appInfo = appInfo;
    }

    @Override
    protected void putFields(JSONObject body) throws JSONException {
        if (appInfo != null) {
            body.put("appId", appInfo.getAppId());
            body.put("appKey", appInfo.getAppKey());
        }
    }

    @Override
    public String getName() {
        return "user tag";
    }
}
