/*
 * Supplies the authorization page listener that AuthManager.loginAuth passes to
 * JVerificationInterface.loginAuth.
 */
package app.main.core.module.feature.auth;

import cn.jiguang.verifysdk.api.AuthPageEventListener;

/**
 * 授权页事件监听。
 */
public final class AuthPageListener extends AuthPageEventListener {
    @Override
    public void onEvent(int cmd, String msg) {
    }
}
