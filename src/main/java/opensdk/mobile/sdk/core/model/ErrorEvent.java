package opensdk.mobile.sdk.core.model;

import com.tencent.mm.opensdk.modelbase.BaseReq;

/** A request the WeChat app sent to this app. */
public class ErrorEvent {
    public final BaseReq request;

    public ErrorEvent(BaseReq request) {
        this.request = request;
    }
}
