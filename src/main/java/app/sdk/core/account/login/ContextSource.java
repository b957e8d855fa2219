/*
 * Supplies the Context that login handlers pass to their clients and records.
 */
package app.sdk.core.account.login;

import android.content.Context;

public interface ContextSource {
    Context getContext();
}
