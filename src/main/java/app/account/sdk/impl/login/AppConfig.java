package app.account.sdk.impl.login;

import android.os.Bundle;

/** Account SDK configuration: server, app key/id, channel. */
public interface AppConfig {
    boolean isDebugMode();

    String getServerUrl();

    String getChannel();

    String getPackageName();

    String getVersion();

    String getAppKey();

    String getAppId();

    Bundle getExtras();

    int[] getRetryCodes();
}
