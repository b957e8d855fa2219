package opensdk.mobile.sdk.core.message;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

import opensdk.mobile.sdk.core.model.ResultEvent;

/** An auth response with the code the WeChat app granted. */
public class ResultWithData extends ResultEvent {
    public String data;

    public ResultWithData(SendAuth.Resp resp) {
        super(resp);
        this.data = resp.code;
    }
}
