/*
 * Boots the hot-patch runtime and routes native library loading through installed patches. install
 * runs once, guarded by installed: it stores the ApplicationLike on the shared PatchManager
 * singleton, enables retries, and installs the patch framework with its reporters. It also
 * registers a config observer, starts the transport and posts message 1. initOnce, guarded by
 * patchLoaded, adds a ServiceProvider listener when the feature is on. loadNative depends on the
 * ApplicationLike that install stores, so it can only use patched libraries after install.
 */
package app.hotfix.core;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.tencent.tinker.entry.ApplicationLike;

import sdk.base.core.AppSdk;
import app.sdk.core.config.ConfigRegistry;
import hotpatch.lib.runtime.core.install.PatchInstaller;
import hotpatch.lib.runtime.core.install.PatchLibraryLoader;
import hotpatch.lib.runtime.core.listener.PatchCheckListener;
import hotpatch.lib.runtime.core.retry.PatchRetry;
import hotpatch.lib.runtime.core.upgrade.PatchUpgrader;
import patch.HttpTransport;
import patch.PatchConfigObserver;
import patch.PatchLoadReporter;
import patch.PatchManager;
import patch.PatchReporter;
import patch.ResultIntentHandler;
import patch.ServiceProvider;
import feature.host.main.app.setup.StringDecoder;

import java.util.concurrent.atomic.AtomicBoolean;

import org.tinker.AppTinkerResult;

public class TinkerEntry {

    /**
     * Set by initOnce on its first call, not by loadPatch; isPatchLoaded reports it.
     */
    public static AtomicBoolean patchLoaded = new AtomicBoolean(false);
    public static AtomicBoolean installed = new AtomicBoolean(false);

    /**
     * Requires the PatchManager singleton to exist; throw null raises a NullPointerException
     * otherwise. Unlike install, it has no once-only guard and handles the result intent on every
     * call.
     */
    public static void loadPatch(ApplicationLike appLike) {
        PatchManager manager = PatchManager.Holder.INSTANCE;
        if (manager == null) {
            throw null;
        }
        HttpTransport.prepare();
        ResultIntentHandler.handle(appLike.getApplication(), appLike.getTinkerResultIntent());
    }

    public static boolean isInstalled() {
        return installed.get();
    }

    public static void initOnce() {
        // The flag is set before the feature check, so a first call made while the feature is off
        // still blocks every later call.
        if (!patchLoaded.compareAndSet(false, true)) {
            return;
        }
        if (AppSdk.isFeatureEnabled()) {
            PatchManager manager = PatchManager.Holder.INSTANCE;
            if (manager == null) {
                throw null;
            }
            AppSdk.addListener(new ServiceProvider(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void loadNative(String name) {
        ApplicationLike appLike = PatchManager.Holder.INSTANCE.applicationLike;
        if (appLike != null) {
            String[] abis;
            // SUPPORTED_ABIS exists from API 21; older devices expose only the primary and
            // secondary ABI fields, either of which may be empty and is then skipped.
            if (Build.VERSION.SDK_INT >= 21) {
                abis = Build.SUPPORTED_ABIS;
            } else {
                abis = new String[]{Build.CPU_ABI, Build.CPU_ABI2};
            }
            if (abis != null) {
                // try the patched library for each supported ABI before the system one
                for (String abi : abis) {
                    if (!TextUtils.isEmpty(abi)) {
                        // Returns at the first ABI whose patched copy loads; if none does, the
                        // loop ends and the system copy is loaded below.
                        if (PatchLibraryLoader.loadFromPatch(appLike, StringDecoder.decode(new byte[]{}, new byte[]{}) + abi, name)) {
                            return;
                        }
                    }
                }
            }
        }
        System.loadLibrary(name);
    }

    public static boolean isPatchLoaded() {
        return patchLoaded.get();
    }

    public static void install(ApplicationLike appLike) {
        // The flag flips before any work, so if a later step throws, install still counts as done
        // and will not run again.
        if (!installed.compareAndSet(false, true)) {
            return;
        }
        ResultIntentHandler.handle(appLike.getApplication(), appLike.getTinkerResultIntent());
        PatchManager manager = PatchManager.Holder.INSTANCE;
        if (manager == null) {
            throw null;
        }
        Context context = AppSdk.getContext();
        manager.applicationLike = appLike;
        PatchRetry.getInstance(context).setRetryEnabled(true);
        PatchInstaller.install(appLike, new PatchLoadReporter(context), new PatchReporter(context), new PatchCheckListener(context), AppTinkerResult.class, new PatchUpgrader());
        ConfigRegistry.addCallback(new PatchConfigObserver(manager));
        HttpTransport.start();
        manager.handler.sendEmptyMessage(1);
        TinkerLoaderHolder.setLoader(PatchManager.Holder.INSTANCE);
    }
}
