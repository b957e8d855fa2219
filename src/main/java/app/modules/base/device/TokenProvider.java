/*
 * Declares a service that reads a token string for a Context.
 */
package app.modules.base.device;

import android.content.Context;

public interface TokenProvider {

    final class TokenProviderHolder {
        public static final TokenProviderHolder INSTANCE = new TokenProviderHolder();
    }

    // Touches the holder so that its class gets initialized.
    static boolean computeBegun() {
        TokenProviderHolder holder = TokenProviderHolder.INSTANCE;
        return true;
    }

    /**
     * Interface fields are static, so this is computed once when the interface is initialized and
     * is always true.
     */
    boolean begun = computeBegun();

    String readToken(Context context);
}
