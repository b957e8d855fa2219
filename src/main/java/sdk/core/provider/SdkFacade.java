package sdk.core.provider;

import feature.host.main.app.setup.StringDecoder;

/** The SDK facade; {@link #label} is the broadcast action it is reached by (a hidden string). */
public final class SdkFacade {
    public static final String label = StringDecoder.decode(new byte[]{}, new byte[]{});

    /** The user the reports are filed under, and the state of the current session; null when none. */
    private static volatile String userId;
    private static volatile String sessionState;

    private SdkFacade() {
    }

    /** The app's facts the monitor reports with; null until the monitor is set up. */
    private static volatile ReceiverController listener;
    private static volatile boolean debug;

    public static void setListener(ReceiverController controller) {
        listener = controller;
    }

    public static ReceiverController getListener() {
        return listener;
    }

    public static void enableDebug() {
        debug = true;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static void clearUserId() {
        userId = null;
    }

    public static void resetState() {
        sessionState = null;
    }
}
