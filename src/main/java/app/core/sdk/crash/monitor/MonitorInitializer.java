/*
 * Hooks the monitoring SDK into startup: onInitialize switches MetaFlags off, then registers a
 * MonitorConfig for the application as the SdkFacade listener.
 */
package app.core.sdk.crash.monitor;

import android.app.Application;

import app.core.sdk.base.init.AbstractInitializer;
import feature.host.main.app.setup.StringDecoder;

import platform.meta.flags.MetaFlags;
import sdk.core.provider.SdkFacade;

public final class MonitorInitializer extends AbstractInitializer {

    public static final MonitorInitializer INSTANCE;

    static {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        INSTANCE = new MonitorInitializer();
    }

    @Override
    public void onInitialize(Application application) {
        MetaFlags.setEnabled(false);
        SdkFacade.setListener(new MonitorConfig(application));
    }

    /**
     * Only true calls enableDebug. False does nothing, so this method never switches debug back
     * off.
     */
    public final void setDebugMode(Application application, boolean z) {
        if (z) {
            SdkFacade.enableDebug();
        }
    }
}
