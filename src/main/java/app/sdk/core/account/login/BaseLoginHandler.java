/*
 * Shared base for login handlers. It keeps the context source and login type given by the factory.
 * By default, both login and prepare route into the subclass's performLogin, and the params Bundle
 * is never read.
 */
package app.sdk.core.account.login;

import android.os.Bundle;

import ralveto.account.AccountManager;

public abstract class BaseLoginHandler implements LoginHandler {
    public ContextSource contextSource;
    public int loginType;

    public abstract void performLogin(LoginListener loginListener);

    public BaseLoginHandler(ContextSource context, int loginType2) {
        this.contextSource = context;
        this.loginType = loginType2;
        if (AccountManager.getUserInfo() != null) {
            new Bundle();
        }
    }

    @Override // app.sdk.core.account.login.LoginHandler
    public void prepare(LoginListener loginListener) {
        performLogin(loginListener);
    }

    @Override // app.sdk.core.account.login.LoginHandler
    public void login(Bundle params, LoginListener loginListener) {
        // The default login drops params, so a handler that needs values from the Bundle must
        // override login itself.
        prepare(loginListener);
    }
}
