/*
 * Callback receiving an integer result together with a Bundle.
 */
package app.sdk.core.account.login;

import android.os.Bundle;

public interface ResultCallback {
    void onResult(int i, Bundle bundle);
}
