/*
 * Wraps any Context as a ContextSource without casting it; the factory uses it only for login type
 * 11.
 */
package app.sdk.core.account.login;

import android.content.Context;

public class ContextHolder implements ContextSource {
    public Context context;

    public ContextHolder(Context context2) {
        this.context = context2;
    }

    @Override // app.sdk.core.account.login.ContextSource
    public Context getContext() {
        return this.context;
    }
}
