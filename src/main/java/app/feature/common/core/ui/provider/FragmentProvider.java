/*
 * Exposes a single, lazily found FragmentProvider implementation through HOLDER.getInstance. The
 * first call that sees no instance takes a lock, checks again, and asks ServiceDiscovery for
 * registered implementations. Exactly one implementation is cached in the volatile field, so later
 * reads need no lock. Callers must handle a null result.
 */
package app.feature.common.core.ui.provider;

import android.content.Context;

import androidx.fragment.app.Fragment;

import feature.host.main.app.setup.StringDecoder;

import app.service.core.common.loader.ServiceDiscovery;

import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.NotImplementedError;

public interface FragmentProvider {
    InstanceHolder HOLDER = InstanceHolder.INSTANCE;

    boolean isEnabled();

    Fragment createPrimaryFragment(Context context);

    Fragment createSecondaryFragment(Context context);

    final class InstanceHolder {
        public static final InstanceHolder INSTANCE = new InstanceHolder();
        public static final ReentrantLock initLock = new ReentrantLock();
        public static volatile FragmentProvider instance = null;

        public final FragmentProvider getInstance() {
            // The volatile field lets a result published under the lock be read without locking,
            // and the second check inside the lock stops two threads from both loading.
            if (instance == null) {
                Lock lock = initLock;
                lock.lock();

                try {
                    if (instance == null) {
                        // No registered implementation leaves the instance null; more than one is an error
                        List providers = ServiceDiscovery.INSTANCE.load(FragmentProvider.class);
                        int count = providers.size();
                        FragmentProvider provider;
                        if (count != 0) {
                            if (count != 1) {
                                // The message joins decoded text, the count and the interface's
                                // class name, so it reports how many implementations were found.
                                throw new NotImplementedError(StringDecoder.decode(new byte[]{}, new byte[]{}) + count
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + String.valueOf(FragmentProvider.class) + ".");
                            }
                            provider = (FragmentProvider) providers.get(0);
                        } else {
                            provider = null;
                        }

                        // With zero implementations null is stored, so the next call finds the
                        // field null again and repeats the lookup under the lock.
                        instance = provider;
                    }
                } finally {
                    lock.unlock();
                }
            }

            return instance;
        }
    }
}
