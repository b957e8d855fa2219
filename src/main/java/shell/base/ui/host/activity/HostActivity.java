package shell.base.ui.host.activity;

import android.os.Bundle;

import java.util.concurrent.locks.Lock;

import app.feature.splash.ui.screen.UrlSigner;
import app.feature.splash.ui.screen.databinding.SplashViewBinding;
import core.business.api.splash.delegate.Callbacks;
import feature.support.core.api.service.ChatLauncher;
import kotlin.Unit;
import quiver.trade.service.registrant.ServiceNotFoundException;
import service.locator.core.registry.ServiceRegistry;

/**
 * The launcher activity: shows the splash and hands its lifecycle to the splash business callbacks that the splash
 * module registered ({@link Callbacks.Factory}). When the splash has settled the install attribution, the main
 * screen is opened through the registered {@link ChatLauncher}.
 */
public class HostActivity extends UrlSigner {
    private SplashViewBinding binding;
    private Callbacks callbacks;

    // Named in full: Activity has a nested HostCallbacks class of its own.
    private final shell.base.ui.host.activity.callback.HostCallbacks hostCallbacks =
            new shell.base.ui.host.activity.callback.HostCallbacks() {
        @Override
        public SplashViewBinding getBinding() {
            return binding;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SplashViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        callbacks = callbacksFactory().create(this, attribution -> {
            ChatLauncher.locator.locate().startChat(this, null);
            return Unit.INSTANCE;
        });
        callbacks.onCreate(hostCallbacks, savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        if (callbacks != null) {
            callbacks.onDestroy();
        }
        super.onDestroy();
    }

    private static Callbacks.Factory callbacksFactory() {
        Lock lock = ServiceRegistry.getLock();
        lock.lock();
        Object factory;
        try {
            factory = ServiceRegistry.getServiceMap().get(Callbacks.Factory.class);
        } finally {
            lock.unlock();
        }
        if (!(factory instanceof Callbacks.Factory)) {
            throw new ServiceNotFoundException(Callbacks.Factory.class.getName());
        }
        return (Callbacks.Factory) factory;
    }
}
