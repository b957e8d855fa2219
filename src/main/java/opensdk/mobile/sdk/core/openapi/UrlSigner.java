/*
 * Wraps one IWXAPI: configure registers the app id with WeChat, and handleIntent passes an
 * incoming intent to the API, which calls back the handler built here.
 */
package opensdk.mobile.sdk.core.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import opensdk.mobile.sdk.core.message.ResultWithData;
import opensdk.mobile.sdk.core.model.ErrorEvent;
import opensdk.mobile.sdk.core.model.ResultEvent;

/** The WeChat API handle: registers the app and hands the WeChat app's intents to a listener. */
public class UrlSigner {
    private final IWXAPI api;

    public UrlSigner(IWXAPI api) {
        this.api = api;
    }

    public boolean configure(String appId) {
        return api.registerApp(appId);
    }

    public boolean handleIntent(Intent intent, final ResultListener listener) {
        return api.handleIntent(intent, new IWXAPIEventHandler() {
            @Override
            public void onReq(BaseReq req) {
                // Requests coming from the WeChat app are reported through onError as an
                // ErrorEvent.
                listener.onError(new ErrorEvent(req));
            }

            @Override
            public void onResp(BaseResp resp) {
                // Auth responses become ResultWithData so listeners get the granted code; every
                // other response is passed on as a plain ResultEvent.
                listener.onResult(resp instanceof SendAuth.Resp ? new ResultWithData((SendAuth.Resp) resp) : new ResultEvent(resp));
            }
        });
    }
}
