package sdk.login.core.api.callback;

import android.os.Bundle;

import app.account.sdk.impl.login.ResultCallback;

/** An account SDK event listener: events arrive at onResult. */
public interface ResultListener extends ResultCallback {
    void onResult(int status, Bundle data);

    @Override
    default void onEvent(int event, Bundle data) {
        onResult(event, data);
    }
}
