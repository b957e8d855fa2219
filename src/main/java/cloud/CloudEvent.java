package cloud;

/** What the config bridge is asked to act on. */
public enum CloudEvent {
    /** The network came (back): fetch if due. */
    NETWORK_CHANGED,
    /** The app (or SDK) started. */
    STARTUP,
    /** Someone asked for fresh config. */
    CONFIG_REQUESTED
}
