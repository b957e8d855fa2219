package sdk.login.core.api.callback;

import app.account.sdk.impl.login.AppConfig;

public interface SessionConfig extends AppConfig {
}
