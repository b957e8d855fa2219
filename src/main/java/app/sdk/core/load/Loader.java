package app.sdk.core.load;

/** The SDK's loader; {@link LoadListener} is what the config registry keeps for it. */
public final class Loader {
    private Loader() {
    }

    /** Hears that the loader finished. */
    public interface LoadListener {
        void onLoaded();
    }
}
