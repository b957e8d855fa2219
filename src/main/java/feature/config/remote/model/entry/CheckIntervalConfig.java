package feature.config.remote.model.entry;

/** How often a check runs, in milliseconds. */
public class CheckIntervalConfig {
    public final long intervalMillis;

    public CheckIntervalConfig(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }
}
