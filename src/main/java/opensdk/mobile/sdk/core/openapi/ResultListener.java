package opensdk.mobile.sdk.core.openapi;

import opensdk.mobile.sdk.core.model.ErrorEvent;
import opensdk.mobile.sdk.core.model.ResultEvent;

/** Receives what the WeChat app hands back: responses (onResult) and requests (onError). */
public interface ResultListener {
    void onResult(ResultEvent event);

    void onError(ErrorEvent event);
}
