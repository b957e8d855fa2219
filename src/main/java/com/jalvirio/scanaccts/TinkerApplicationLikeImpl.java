/*
 * Receives Tinker's application lifecycle callbacks and resource, asset, service and class-loader
 * hooks, and passes each to an App instance built from the same constructor arguments, returning
 * its results unchanged. The superclass is still constructed with those arguments, but no
 * overridden method reaches it, so behaviour lives in App.
 */
package com.jalvirio.scanaccts;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.annotation.Keep;

import com.tencent.tinker.entry.ApplicationLike;

import trade.intelligence.scanning.matrix.app.App;

@Keep
public final class TinkerApplicationLikeImpl extends ApplicationLike {
    /**
     * Created once in the constructor and never replaced. This object and the delegate both hold
     * the same application and timing values.
     */
    public final ApplicationLike delegate;

    public TinkerApplicationLikeImpl(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
        // Built while this object is being constructed, so the App instance exists before any
        // forwarded callback such as onBaseContextAttached can reach it.
        delegate = new App(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
    }

    @Override
    public void onBaseContextAttached(Context base) {
        delegate.onBaseContextAttached(base);
    }

    @Override
    public Resources getResources(Resources superResources) {
        return delegate.getResources(superResources);
    }

    @Override
    public AssetManager getAssets(AssetManager superAssetManager) {
        return delegate.getAssets(superAssetManager);
    }

    @Override
    public void onCreate() {
        delegate.onCreate();
    }

    @Override
    public void onTerminate() {
        delegate.onTerminate();
    }

    @Override
    public void onLowMemory() {
        delegate.onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        delegate.onTrimMemory(level);
    }

    @Override
    public int mzNightModeUseOf() {
        return delegate.mzNightModeUseOf();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        delegate.onConfigurationChanged(newConfig);
    }

    @Override
    public Object getSystemService(String name, Object original) {
        return delegate.getSystemService(name, original);
    }
    /**
     * These getters also read from the delegate rather than the superclass, so the delegate's
     * application and start times are the ones callers see.
     */
    @Override
    public Application getApplication() {
        return delegate.getApplication();
    }
    @Override
    public long getApplicationStartElapsedTime() {
        return delegate.getApplicationStartElapsedTime();
    }
    @Override
    public long getApplicationStartMillisTime() {
        return delegate.getApplicationStartMillisTime();
    }
    @Override
    public Context getBaseContext(Context base) {
        return delegate.getBaseContext(base);
    }
    @Override
    public ClassLoader getClassLoader(ClassLoader original) {
        return delegate.getClassLoader(original);
    }
}
