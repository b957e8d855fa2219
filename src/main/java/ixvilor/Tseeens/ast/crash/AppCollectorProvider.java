/*
 * Supplies the crash reporter with the app's settings and its list of report collectors. The
 * channel comes from AppSdk, the key is the package name and the version is the package's
 * versionName, and there is no config callback or fallback. getCollectors builds its ten
 * collectors on the first call and hands the same list back afterwards. The method is synchronized
 * so that two concurrent first calls cannot build two lists.
 */
package ixvilor.Tseeens.ast.crash;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.ArrayList;
import java.util.List;

import app.crash.core.collector.ActivityTracker;
import app.crash.core.collector.AnrTraceCollector;
import app.crash.core.collector.CacheFileCollector;
import app.crash.core.collector.CrashCallbackCollector;
import app.crash.core.collector.CrashInfoCollector;
import app.crash.core.collector.CustomFileCollector;
import app.crash.core.collector.DisplayInfoCollector;
import app.crash.core.collector.MemoryCollector;
import app.crash.core.collector.ProcessOutputCollector;
import app.crash.core.collector.StorageCollector;
import hera.util.FileUtils;
import org.hera.crash.BaseCollector;
import sdk.base.core.AppSdk;
import sdk.cloud.config.CloudConfigs;

/**
 * The app's crash-report parts: the activity trail, ANR traces, cache and custom files, the crash facts, the
 * display, memory, storage and process output; registered as the {@link CollectorProvider} service.
 */
public final class AppCollectorProvider implements CollectorProvider {
    /**
     * Stays null until the first getCollectors call, and after that holds the cached list, guarded
     * by that method's monitor.
     */
    private List<BaseCollector> collectors;

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public String getChannel(Context context) {
        return AppSdk.getChannel();
    }

    @Override
    public String getKey(Context context) {
        return context.getPackageName();
    }

    @Override
    public CloudConfigs.MapCallback getConfigCallback(Context context) {
        return null;
    }

    @Override
    public synchronized List<BaseCollector> getCollectors(Context context) {
        if (collectors == null) {
            // Captured once when the list is built, so the crash-info provider reports this same
            // start time for every crash during the life of this provider.
            final long startTime = System.currentTimeMillis();
            List<BaseCollector> list = new ArrayList<>();
            // The application context of an Android app is its Application object, so this cast
            // holds for the context the reporter passes in.
            list.add(new ActivityTracker((Application) context.getApplicationContext()));
            list.add(new AnrTraceCollector(context));
            list.add(new CacheFileCollector(context));
            list.add(new CrashCallbackCollector());
            list.add(new CrashInfoCollector(context, new CrashInfoCollector.CrashInfoProvider() {
                @Override
                public String getSessionId() {
                    return AppSdk.getSessionId();
                }

                @Override
                public String getStartTime() {
                    return String.valueOf(startTime);
                }

                @Override
                public String getExtraInfo() {
                    return null;
                }

                @Override
                public String getProcessName() {
                    return FileUtils.getProcessName();
                }
            }));
            list.add(new CustomFileCollector());
            list.add(new DisplayInfoCollector(context));
            list.add(new MemoryCollector());
            list.add(new ProcessOutputCollector());
            list.add(new StorageCollector());
            collectors = list;
        }
        return collectors;
    }

    @Override
    public CloudConfigs.ValueCallback2 getFallback(Context context) {
        return null;
    }

    @Override
    public String getVersion(Context context) {
        try {
            // Flag 0 asks for no extra package data; any failure, such as a package not found,
            // yields a null version instead of an exception.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            return null;
        }
    }
}
