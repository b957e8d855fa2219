/*
 * Wraps the WeChat API object that WXAPIFactory creates for an app id in a UrlSigner; the second
 * overload passes checkSignature through to the factory.
 */
package opensdk.mobile.sdk.core.openapi;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/** Opens the WeChat API for an app id. */
public final class HttpTransport {
    private HttpTransport() {
    }

    public static UrlSigner open(Context context, String appId) {
        return new UrlSigner(WXAPIFactory.createWXAPI(context, appId));
    }

    public static UrlSigner open(Context context, String appId, boolean checkSignature) {
        return new UrlSigner(WXAPIFactory.createWXAPI(context, appId, checkSignature));
    }
}
