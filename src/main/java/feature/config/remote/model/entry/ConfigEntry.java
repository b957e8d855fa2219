package feature.config.remote.model.entry;

/** A remote config entry: its key and the value parsed from the config, or the default when absent. */
public class ConfigEntry<T> {
    public final String key;
    private final T value;

    public ConfigEntry(String key, T value) {
        this.key = key;
        this.value = value;
    }

    public T get() {
        return value;
    }
}
