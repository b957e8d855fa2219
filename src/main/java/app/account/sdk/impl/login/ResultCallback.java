package app.account.sdk.impl.login;

import android.os.Bundle;

/** Receives account SDK events (e.g. request results). */
public interface ResultCallback {
    void onEvent(int event, Bundle data);
}
