/*
 * Callable that reports to a server and stores the tag data it returns. doUpload returns false at
 * once when there is no network. Otherwise it sends an analytics event built from the Data given
 * at construction, runs a ReportRequest through ServiceProvider with the AppInfo held by TagCore,
 * and parses the reply with ResponseParser. When the code is zero and the headers are non-empty,
 * it compares the reply's version with the stored one. If they differ, it logs the headers,
 * persists message, version and headers with saveResult, and broadcasts UserTagManager.KEY_TAG
 * within the app's own package. After the request, a second analytics event carries the response
 * code.
 */
package sdk.core.tag.work;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.Map;
import java.util.concurrent.Callable;

import org.adoto.xut.core.TagCore;

import sdk.base.core.AppSdk;
import sdk.utils.android.network.NetworkUtils;
import sdk.config.store.RemoteConfig;
import ralveto.ast.report.ParsedResponse;
import ralveto.ast.report.ReportRequest;
import ralveto.ast.report.ResponseParser;
import sdk.features.stats.analytics.Analytics;
import sdk.core.tag.AppInfo;
import sdk.core.tag.UserTagManager;
import ralveto.ruec.ServiceProvider;
import ralveto.ruec.Response;
import androidx.work.Data;
import text.codec.core.base.impl.StringCodec;

public class TagUploadTask implements Callable {

    /**
     * May be null, in which case the first event holds only the fixed attribute.
     */
    public Data tagCallback;

    public TagUploadTask(Data tagCallback) {
        this.tagCallback = tagCallback;
    }

    @Override
    public Object call() {
        return doUpload();
    }

    public Boolean doUpload() {
        Context context = AppSdk.getContext();
        if (!NetworkUtils.isNetworkAvailable(context)) {
            // When offline, no event is sent and no request is made.
            return false;
        }
        Bundle attribute = new Bundle();
        attribute.putString(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}));
        // Copies the long (default 0) and the string from the Data into the event bundle.
        if (tagCallback != null) {
            attribute
                    .putLong(StringCodec.decode(new byte[]{}, new byte[]{})
                            , tagCallback.getLong(StringCodec.decode(new byte[]{}, new byte[]{}), 0L));
            attribute
                    .putString(StringCodec.decode(new byte[]{}, new byte[]{})
                            , tagCallback.getString(StringCodec.decode(new byte[]{}, new byte[]{})));
        }
        Analytics.EventSender.send(attribute);


        AppInfo appInfo = TagCore.getInstance().getAppInfo();
        Response response = new ServiceProvider<>(context,
                new ReportRequest(context, appInfo),
                new ResponseParser(context)).execute();

        Bundle responseBundle = new Bundle();
        boolean ok;
        // Any non-zero code is a failure and skips all parsing; code 0 yields true even when the
        // body is null or empty.
        if (response.code != 0) {
            ok = false;
        } else {
            ok = true;
            ParsedResponse result = (ParsedResponse) response.body;
            if (result != null && result.headers != null && !result.headers.isEmpty()) {
                responseBundle.putString(StringCodec.decode(new byte[]{}, new byte[]{}), result.token);

                // The stored version defaults to 0, so a first reply that carries version 0 counts
                // as unchanged and nothing is saved or broadcast.
                int version = RemoteConfig.getIntRemote(context
                        , StringCodec.decode(new byte[]{}, new byte[]{})
                        , StringCodec.decode(new byte[]{}, new byte[]{})
                        , 0);
                // 版本未变时不更新本地标签
                if (result.version == version) {
                    responseBundle.putString(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}));
                } else {
                    responseBundle.putString(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}));

                    Analytics.logAttributes(result.headers);

                    saveResult(context, result);

                    // Scoping the intent to this package limits delivery to the app's own
                    // receivers.
                    Intent intent = new Intent(UserTagManager.KEY_TAG);
                    intent.setPackage(context.getPackageName());
                    context.sendBroadcast(intent);
                }
            } else if (result != null){
                    responseBundle.putString(StringCodec.decode(new byte[]{}, new byte[]{}), result.token);
            }
        }

        // This closing event is sent for both failure and success, so every response code gets
        // reported.
        responseBundle.putString(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}));
        responseBundle.putString(StringCodec.decode(new byte[]{}, new byte[]{}), response.code + "");
        Analytics.EventSender.send(responseBundle);
        return ok;
    }

    /**
     * Writes message (only when non-null) and version into one store, removes one key, then writes
     * the header map into a second store. It relies on the caller having checked that headers is
     * non-null.
     */
    public final void saveResult(Context context, ParsedResponse result) {
        Bundle info = new Bundle();
        if (result.message != null) {
            info.putString(StringCodec.decode(new byte[]{}, new byte[]{}), result.message);
        }
        info.putInt(StringCodec.decode(new byte[]{}, new byte[]{}), result.version);
        RemoteConfig.putBundle(context, StringCodec.decode(new byte[]{}, new byte[]{}), info);
        RemoteConfig.remove(context, StringCodec.decode(new byte[]{}, new byte[]{}));

        // 更新标签推送结果
        Bundle headers = new Bundle();
                      // Each header key and value is copied as a string into the bundle saved
                      // below.
                      for(Map.Entry<String, String> beans : result.headers.entrySet())
        headers.putString(beans.getKey(), beans.getValue());

        RemoteConfig.putBundle(context, StringCodec.decode(new byte[]{}, new byte[]{}), headers);
    }
}
