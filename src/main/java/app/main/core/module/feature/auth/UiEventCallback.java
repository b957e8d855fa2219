/*
 * The ResultListener that AuthManager.initSdk registers through the builder's withUserInfo.
 */
package app.main.core.module.feature.auth;

import android.os.Bundle;

import sdk.login.core.api.callback.ResultListener;

public final class UiEventCallback implements ResultListener {
    @Override
    public void onResult(int status, Bundle data) {
    }
}
