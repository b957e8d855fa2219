/*
 * Wraps a Context as a ContextSource by casting it to Activity once, so getContext always hands
 * back that same Activity.
 */
package app.sdk.core.account.login;

import android.app.Activity;
import android.content.Context;

public class ActivityContextHolder implements ContextSource {
    public Activity activity;

    public ActivityContextHolder(Context context) {
        // The cast throws ClassCastException here if the context is not an Activity; the factory
        // sends every login type except 11 through this holder.
        this.activity = (Activity) context;
    }

    @Override // app.sdk.core.account.login.ContextSource
    public Context getContext() {
        return this.activity;
    }
}
