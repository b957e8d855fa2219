package feature.config.remote.model.entry;

/** An on/off remote switch. */
public class SwitchConfig {
    public final boolean enabled;

    public SwitchConfig(boolean enabled) {
        this.enabled = enabled;
    }
}
