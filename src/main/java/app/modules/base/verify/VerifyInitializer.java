/*
 * Initializes the JVerification SDK and records each step of its start-up in VerifyStateStore.
 * onInitialize sets ReadyState and starts SDK init. The init callback, startPreLogin, records
 * ErrorState on failure or sets PreLoginPendingState and requests pre-login, and the pre-login
 * callback, onPreLoginResult, stores the final code and message as PreLoginResultState. Store
 * listeners therefore see Ready, then either Error or Pending followed by a result.
 */
package app.modules.base.verify;

import android.app.Application;

import app.core.sdk.base.init.AbstractInitializer;

import feature.host.main.app.setup.StringDecoder;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import kotlin.jvm.internal.Intrinsics;

public final class VerifyInitializer extends AbstractInitializer {

    public static final VerifyInitializer INSTANCE;

    // Callback for the result of the pre-login request.
    public static final void onPreLoginResult(int code, String message) {
        VerifyStateStore store = VerifyStateStore.INSTANCE;
        // The SDK's message must be non-null; a null one throws here instead of reaching the state
        // constructor.
        Intrinsics.checkNotNullExpressionValue(message, StringDecoder.decode(new byte[]{}, new byte[]{}));
        store.setState(new VerifyState.PreLoginResultState(code, message));
    }

    // Records a failed SDK init; after a successful one starts the pre-login request.
    public static final void startPreLogin(Application application, int code, String message) {
        Intrinsics.checkNotNullParameter(application, StringDecoder.decode(new byte[]{}, new byte[]{}));
        VerifyStateStore store = VerifyStateStore.INSTANCE;
        Intrinsics.checkNotNullExpressionValue(message, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (code != JVerificationInterface.CODE_INIT_SUCCESS) {
            store.setState(new VerifyState.ErrorState(code, message));
            return;
        }
        VerifyStateStore.INSTANCE.setState(VerifyState.PreLoginPendingState.INSTANCE);
        // 5000 is the timeout passed to the SDK for the pre-login request.
        JVerificationInterface.preLogin(application, 5000, VerifyInitializer::onPreLoginResult);
    }

    @Override
    public void onInitialize(Application application) {
        Intrinsics.checkNotNullParameter(application, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Debug logging is turned off before init is called.
        JVerificationInterface.setDebugMode(false);
        VerifyStateStore.INSTANCE.setState(VerifyState.ReadyState.INSTANCE);
        JVerificationInterface.init(application, (code, message) -> startPreLogin(application, code, message));
    }

    static {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        INSTANCE = new VerifyInitializer();
    }
}
