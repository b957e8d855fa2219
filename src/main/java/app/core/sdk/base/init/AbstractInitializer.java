package app.core.sdk.base.init;

import android.app.Application;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A start-up task of a module: {@link #initialize(Application)} runs {@link #onInitialize(Application)} once per process.
 */
public abstract class AbstractInitializer {
    private final AtomicBoolean initialized = new AtomicBoolean(false);

    public final void initialize(Application application) {
        if (initialized.compareAndSet(false, true)) {
            onInitialize(application);
        }
    }

    public boolean isInitialized() {
        return initialized.get();
    }

    protected abstract void onInitialize(Application application);
}
