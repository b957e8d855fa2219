/*
 * Keeps one process-wide VerifyState, initially IdleState, and a list of StateListeners. setState
 * replaces the state and then calls each listener in registration order on the calling thread.
 */
package app.modules.base.verify;

import feature.host.main.app.setup.StringDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the current verification state and notifies registered listeners of changes.
 */
public final class VerifyStateStore {

    public static final VerifyStateStore INSTANCE = new VerifyStateStore();

    public static final AtomicReference<VerifyState> stateRef = new AtomicReference<>(VerifyState.IdleState.INSTANCE);

    /**
     * A listener added twice is notified twice, since the list keeps duplicates.
     */
    public static final List<StateListener> listeners = new ArrayList<>();

    public final void addListener(StateListener listener) {
        Intrinsics.checkNotNullParameter(listener, StringDecoder.decode(new byte[]{}, new byte[]{}));
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    public final void setState(VerifyState state) {
        Intrinsics.checkNotNullParameter(state, StringDecoder.decode(new byte[]{}, new byte[]{}));
        synchronized (stateRef) {
            stateRef.set(state);
        }
        synchronized (listeners) {
            // Listeners run while the list lock is held, so a slow listener delays concurrent
            // addListener and setState calls.
            for (StateListener listener : listeners) {
                listener.onStateChanged(state);
            }
        }
    }
}
