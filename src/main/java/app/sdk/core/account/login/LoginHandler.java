/*
 * Defines the login contract and a factory that maps a numeric login type to a concrete handler.
 * createFor first chooses how to wrap the context, then create checks the type with LoginTypeUtils
 * and dispatches through nested comparisons. Callers get a handler, null for an accepted type with
 * no mapping, or a NotAllowLoginException.
 */
package app.sdk.core.account.login;

import android.content.Context;
import android.os.Bundle;

import sdk.platform.core.account.login.impl.SessionLogin;
import sdk.platform.core.account.login.impl.BundleLoginTask;
import sdk.platform.core.account.login.impl.CredentialLogin;
import sdk.platform.core.account.login.impl.LoginTask;
import sdk.platform.core.account.login.impl.PasswordLoginHandler;
import sdk.platform.core.account.login.impl.PendingLoginTask;
import sdk.platform.core.account.login.impl.SavedLoginTask;
import sdk.platform.core.account.login.impl.TokenLoginHandler;
import app.sdk.core.account.util.LoginTypeUtils;

import org.n.account.core.exception.NotAllowLoginException;

import feature.host.main.app.setup.StringDecoder;

public interface LoginHandler {
    /**
     * Starts a login; implementations may read values from the bundle and report progress through
     * the listener.
     */
    void login(Bundle bundle, LoginListener loginListener);

    void prepare(LoginListener loginListener);

    public static class LoginHandlerFactory {

        public static LoginHandler createFor(Context activityContext, int account) throws NotAllowLoginException {
            ContextSource contextSource;
            // Type 11 keeps the raw Context in a ContextHolder. Every other type uses
            // ActivityContextHolder, which casts the context and so needs an Activity.
            if (account == 11) {
                contextSource = new ContextHolder(activityContext);
            } else {
                contextSource = new ActivityContextHolder(activityContext);
            }
            return create(contextSource, account);
        }

        public static LoginHandler create(ContextSource contextSource, int account) throws NotAllowLoginException {
            // The type check runs before any mapping, so a type the utility refuses throws even if
            // a handler below exists for it.
            if (!LoginTypeUtils.containsErrorCode(account)) {
                throw new NotAllowLoginException(account, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (account != 3) {
                if (account != 7) {
                    if (account != 8) {
                        if (account != 9) {
                            if (account != 11) {
                                if (account != 12) {
                                    if (account != 14) {
                                        if (account != 15) {
                                            // A type that LoginTypeUtils accepts but that is not
                                            // listed here returns null, so callers must check the
                                            // result before calling login.
                                            return null;
                                        }
                                        return new SavedLoginTask(contextSource, account);
                                    }
                                    return new TokenLoginHandler(contextSource, account);
                                }
                                return new PasswordLoginHandler(contextSource, account);
                            }
                            return new PendingLoginTask(contextSource, account);
                        }
                        return new SessionLogin(contextSource, account);
                    }
                    return new CredentialLogin(contextSource, account);
                }
                return new LoginTask(contextSource, account);
            } else {
                return new BundleLoginTask(contextSource, account);
            }
        }
    }
}
