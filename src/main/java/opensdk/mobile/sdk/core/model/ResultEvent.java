package opensdk.mobile.sdk.core.model;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/** A response the WeChat app sent back: its type (1 auth, 5 pay) and error code (0 ok, -2 cancelled). */
public class ResultEvent {
    public int code;
    private final int status;

    public ResultEvent(BaseResp resp) {
        this.code = resp.errCode;
        this.status = resp.getType();
    }

    public int getStatus() {
        return status;
    }
}
