/*
 * Gives LoginConfig a name in this package without adding members.
 */
package sdk.login.core.api.callback;

import app.sdk.core.account.login.LoginConfig;

public interface SessionConfig extends LoginConfig {
}
