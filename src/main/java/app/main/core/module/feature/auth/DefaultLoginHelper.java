/*
 * The LoginHelper subclass that AuthManager.initSdk registers through the builder's withListener.
 */
package app.main.core.module.feature.auth;

import app.sdk.core.account.login.LoginHelper;

public final class DefaultLoginHelper extends LoginHelper {
}
