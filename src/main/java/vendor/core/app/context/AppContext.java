package vendor.core.app.context;

import android.content.Context;

import sdk.base.core.AppSdk;

/** The application context, for code that has none at hand. */
public final class AppContext {
    private AppContext() {
    }

    public static Context get() {
        return AppSdk.getContext();
    }
}
