package sdk.core.provider;

import sdk.base.core.AppSdk;

/** The app's facts the monitor SDK reports with: device, session, region and collector key. */
public abstract class ReceiverController {

    public abstract String getDeviceId();

    public abstract String getSessionId();

    /** The region of the reports: the SDK's region by default. */
    public String getRegion() {
        return AppSdk.getRegion();
    }

    /** The key of the collector the reports go to: the app's id by default. */
    public String getCollectorKey() {
        return AppSdk.getAppId2();
    }
}
