/*
 * Catches uncaught exceptions and handled ones, builds reports through a list of collectors, and
 * hands each report to an upload activity or a recovery service. install runs once on the main
 * thread and calls start, which saves the previous default handler and sets this one or a wrapper
 * in its place. start then posts setup work: a state check, native handler installation in the
 * background, and file cleanup after 30 seconds. On each crash, intercept times the gap since the
 * last crash to spot repeated crashes, asks the collectors what to do, and reports.
 * uncaughtException then kills the process or returns, based on that answer.
 */
package app.crash.handler;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import hera.util.FileUtils;
import hera.store.HeraCache;

import feature.host.main.app.setup.StringDecoder;

import app.crash.CrashConfig;
import crash.report.CrashReport;
import crash.handler.ExceptionHandlers;

import java.io.File;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.crashrecovery.service.CrashRecoveryService;
import org.crashrecovery.service.CrashUploadActivity;
import org.hera.crash.BaseCollector;
import org.hera.crash.HeraCrashConfig;

import tasks.TaskCallback;
import tasks.TaskExecutor;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Set by the first call to install, so later calls do nothing.
     */
    public static boolean initialized = false;
    /**
     * Wall-clock and uptime seconds recorded by start; both stay -1 until then.
     */
    public static long launchTimeSeconds = -1;
    public static long uptimeSeconds = -1;
    public static CrashHandler instance;

    public List<BaseCollector> collectors;
    public CrashConfig config;
    public final Context context;
    /**
     * Created in start, so reporting paths that call checkState or scheduleCheck need start to
     * have run first.
     */
    public CrashRecoveryController recoveryController;
    /**
     * The default handler that was in place before start; intercept forwards repeated crashes to
     * it.
     */
    public Thread.UncaughtExceptionHandler previousHandler;
    /**
     * Counts intercepted crashes that no collector skipped; intercept uses the first one to choose
     * exit.
     */
    public int crashCount = 0;
    /**
     * Set by the posted setup runnable in start and read again by the 30-second cleanup task.
     */
    public static boolean stateChanged = false;

    public CrashHandler(final Context context, final CrashConfig config) {
        this.context = context;
        this.config = config;
        this.collectors = config.getCollectors();
    }


    /**
     * Attaches a report for this kind under a decoded extra key, so the activity or service
     * started by dispatchReport gets the config and the cache.
     */
    public static void putReportExtra(final Intent intent, final FileUtils.FileKind k, final HeraCache heraCache, final CrashConfig config) {
        CrashReport crashReport = buildReport(k, heraCache, config);
        intent.putExtra(StringDecoder.decode(new byte[0], new byte[0]),
                crashReport);

        // Writes the intent into a parcel; the resulting size is not used.
        Parcel p = Parcel.obtain();
        intent.writeToParcel(p, 0);
        p.dataSize();
    }

    public static void install(final CrashConfig config) {
        // Returns quietly when called off the main thread, and also on every call after the first.
        if (Looper.getMainLooper().getThread() != Thread.currentThread())
            return;
        if (initialized) {
            return;
        }
        initialized = true;
        instance = new CrashHandler(config.getApplication(), config);
        instance.start();
    }

    /**
     * Replaces the current default handler with a conditional wrapper around it, built from the
     * installed instance's config.
     */
    public static void wrapDefaultHandler() {
        Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        if (null == defaultHandler) {
            Log.w(StringDecoder.decode(new byte[0],
                    new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
            return;
        }
        final CrashHandler crashHandler = instance;
        // Without an installed instance there is no config to wrap with. This throws
        // AssertionError unless isDisabled says the current process is the excluded one.
        if (null == crashHandler || null == crashHandler.config) {
            Log.w(StringDecoder.decode(new byte[0],
                    new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
            if (!isDisabled(null)) {
                throw new AssertionError(StringDecoder.decode(new byte[0], new byte[0]));
            }
            return;
        }

        String defaultHandlerName = defaultHandler.getClass().getName();
        // The log tag depends on whether the handler's class name contains a decoded marker; the
        // message ends with that class name.
        Log.w(defaultHandlerName.contains(StringDecoder.decode(new byte[0], new byte[0])) ? StringDecoder.decode(new byte[]{103, -37, 125, -33, 33, -50, 125, -47, 108, -37, 124, -51},
                new byte[0]) : StringDecoder.decode(new byte[]{13, -54, 23, -50, 75, -33, 23, -64, 6, -54, 22, -36},
                new byte[0]), StringDecoder.decode(new byte[0], new byte[0]) + defaultHandlerName);
        Thread.setDefaultUncaughtExceptionHandler(ExceptionHandlers.wrapConditionally(defaultHandler, crashHandler.config));
    }

    /**
     * Fills a report from config; sessionId is the version code as text, e.g. 42 becomes "42", and
     * appKey combines the server URL with the kind.
     */
    public static CrashReport buildReport(FileUtils.FileKind k, HeraCache heraCache, CrashConfig config) {
        CrashReport creport = new CrashReport();
        creport.endpoint = config.getServerUrl();
        creport.packageName = config.getPackageName();
        creport.deviceId = config.getDeviceId();
        creport.appKey = FileUtils.buildKey(config.getServerUrl(), k);
        creport.accountId = config.getAccountId();
        creport.sessionId = String.valueOf(config.getVersionCode());
        creport.extraFlags = HeraCrashConfig.getExtraFlags(config);
        creport.extraData = HeraCrashConfig.getExtraData(config);
        creport.cache = heraCache;
        return creport;
    }


    /**
     * Static accessors that let the anonymous inner classes in start and handleException reach
     * instance state.
     */
    public static Context getContext(CrashHandler crashHandler) {
        return crashHandler.context;
    }

    public static void reportCrash(CrashHandler crashHandler, HeraCache heraCache, FileUtils.FileKind k) {
        crashHandler.dispatchReport(heraCache, k);
    }

    public static CrashRecoveryController getRecoveryController(CrashHandler crashHandler) {
        return crashHandler.recoveryController;
    }

    public static void callInstallNative(CrashHandler crashHandler) {
        crashHandler.installNativeHandler();
    }

    // Falls back to the current process name when none is given.
    public static boolean isDisabled(String processName) {
        if (processName == null) {
            processName = FileUtils.getProcessName();
        }
        // True only when the name is non-empty and equals one decoded process name, so a null name
        // from getProcessName counts as not disabled.
        return !TextUtils.isEmpty(processName) && StringDecoder.decode(new byte[0],
                new byte[0]).equals(processName);
    }

    public static void installIfAllowed(final CrashConfig config) {
        if (isDisabled(null))
            return;
        install(config);
    }

    public static CrashConfig getConfig(CrashHandler crashHandler) {
        return crashHandler.config;
    }

    public static void reportException(Throwable throwable) {
        instance.handleException(throwable);
    }

    /** Sends the reports stored earlier, in the background. */
    public static void flushPending() {
        // Does nothing before install. Otherwise the upload runs on TaskExecutor with kind DEFAULT
        // and no cache.
        final CrashHandler handler = instance;
        if (handler == null) {
            return;
        }
        TaskExecutor.submit(() -> new crash.report.CrashReporter(handler.context,
                buildReport(FileUtils.FileKind.DEFAULT, null, handler.config)).sendAll());
    }

    public final void runCollectors() {
        for (BaseCollector collector : collectors) {
            // Failures are swallowed so one bad collector cannot stop the rest or escape from the
            // crash path.
            try {
                collector.onCrashHandled();
            } catch (Throwable th) {
            }
        }
    }


    /**
     * Keeps a per-process count of crashes in a row that came soon after the previous one. A crash
     * that was not quick resets it to 0.
     */
    public void sendRecoveryEvent(long elapsed, boolean crashRecovered) {
        String processName = FileUtils.getProcessName();
        String saveKey = StringDecoder.decode(new byte[0],
                new byte[0]) + processName;
        int previousCount = PrefStore.getIntForKey(context, saveKey, 0);

        // Example: three quick crashes store 1, 2, 3, and a slow one stores 0. The event is sent
        // while the count is at most 10, so a crash loop stops sending after ten.
        previousCount = crashRecovered ? previousCount + 1 : 0;
        PrefStore.saveInt(context, saveKey, previousCount);

        if (previousCount <= 10) {
            try {
                Bundle bundle = new Bundle();
                bundle.putString(StringDecoder.decode(new byte[0],
                        new byte[0]), processName);
                bundle.putLong(StringDecoder.decode(new byte[0],
                        new byte[0]), elapsed);
                EventSender.sendBundle(67301749, bundle);
            } catch (Throwable th) {
            }
        }
    }

    public BaseCollector.InterceptorResult intercept(Thread thread, Throwable th) {
        // Reads the last crash time before writing the current one, so delta is measured against
        // the previous crash.
        long now = System.currentTimeMillis();
        long lastTs = PrefStore.getLongForKey(context,
                StringDecoder.decode(new byte[0],
                        new byte[0]), 0L);
        PrefStore.commitLongSync(context, now);

        // A crash within 10 seconds of the previous one counts as a repeated crash.
        long delta = now - lastTs;
        // Example: a crash 4000 ms after the last one gives delta 4000 and counts as repeated; one
        // at 15000 ms does not. With no stored time, lastTs is 0 and delta is large.
        boolean recovered = delta <= 10000L;
        sendRecoveryEvent(delta, recovered);

        BaseCollector.InterceptorResult result = interceptAll(thread, th);
        // A skip from any collector ends handling here: no report, and crashCount is left
        // unchanged.
        if (result == BaseCollector.InterceptorResult.SKIP) {
            return BaseCollector.InterceptorResult.SKIP;
        }

        crashCount++;

        // Only a first-time crash, with a throwable and outside the 10-second window, is reported
        // and saved to disk before the collectors are told. CONTINUE gives it a delay before the
        // kill.
        if (null != th && !recovered) {
            HeraCache report = buildReportData(thread, th);
            dispatchReport(report, FileUtils.FileKind.UNCAUGHT);
            saveDump(report);
            runCollectors();
            return BaseCollector.InterceptorResult.CONTINUE;
        }

        // A repeated or null-throwable crash exits at once if it is the first one in this process;
        // later ones go to the previous handler.
        if (crashCount == 1) {
            return BaseCollector.InterceptorResult.EXIT;
        }

        // Skips forwarding when the previous handler is itself a CrashHandler, which would
        // otherwise handle the same crash again.
        if (previousHandler != null && !(previousHandler instanceof CrashHandler)) {
            previousHandler.uncaughtException(thread, th);
        }
        return BaseCollector.InterceptorResult.SKIP;
    }

    /**
     * Reports a caught exception without killing the process. Classes whose name starts with a
     * decoded prefix are reported at once on the calling thread as INTERNAL. Other exceptions are
     * handled only when PrefStore allows it, and are otherwise dropped.
     */
    public final void handleException(final Throwable throwable) {
        if (throwable.getClass().getName().startsWith(StringDecoder.decode(new byte[0], new byte[0]))) {
            dispatchReport(buildReportData(Thread.currentThread(), throwable), FileUtils.FileKind.INTERNAL);
        } else if (PrefStore.isEnabled(context)) {
            TaskExecutor.submit(new Callable<Void>() {

                @Override
                public Void call() {

                    // Built off-thread with a null thread. The kind RECOVERY sends it to the
                    // service rather than the activity, and a recovery check follows after 20
                    // seconds.
                    HeraCache report = CrashHandler.this.buildReportData(null, throwable);
                    CrashHandler.reportCrash(CrashHandler.this, report, FileUtils.FileKind.RECOVERY);
                    CrashHandler.getRecoveryController(CrashHandler.this).scheduleCheck(20000L);
                    return null;
                }
            });
        }
    }

    /**
     * Writes the report to a folder under the file cache named after the report's own directory.
     * If the folder can't be made, it returns.
     */
    public final void saveDump(HeraCache report) {
        try {
            String dirName = report.getDirectory().getName();
            File dir = new File(FileCache.getOrCreateFileDir(this.context, true), dirName);
            if (!dir.exists() && !dir.mkdir()) {
                return;
            }

            // Each write has its own try, so a missing file or a failed write does not block the
            // serialized store below.
            try {
                byte[] file = report.getMemoryStore().
                        getFile(StringDecoder.decode(new byte[0],
                                new byte[0]));
                if (file != null) {
                    FileUtils.writeBytes(file,
                            new File(dir, StringDecoder.decode(new byte[0],
                                    new byte[0])));
                }
            } catch (Throwable th) {
            }

            try {
                // A memory store of another type fails this cast; the catch skips only this write.
                HeraCache.MemoryCache store = (HeraCache.MemoryCache) report.getMemoryStore();
                FileUtils.writeBytes(store.serialize(),
                        new File(dir, StringDecoder.decode(new byte[0],
                                new byte[0])));
            } catch (Throwable th2) {
            }
        } catch (Throwable th3) {
        }
    }

    public final void start() {
        // Saves the previous default handler before replacing it; intercept relies on this to
        // forward repeated crashes.
        launchTimeSeconds = System.currentTimeMillis() / 1000;
        uptimeSeconds = SystemClock.uptimeMillis() / 1000;
        previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        // Installs either this handler directly or a reporting wrapper around it, chosen by
        // config.
        Thread.setDefaultUncaughtExceptionHandler(config.shouldWrap() ? ExceptionHandlers.withReporting(this, config.getWrapperConfig()) : this);
        recoveryController = new CrashRecoveryController(context, config);
        // Posted to the main looper so this setup runs after the current main-thread work, not
        // inside install.
        new Handler(Looper.getMainLooper()).post(new Runnable() {

            @Override
            public void run() {

                int vc = CrashHandler.getConfig(CrashHandler.this).getVersionCode();
                stateChanged = PrefStore.updateIfChanged(
                        CrashHandler.getContext(CrashHandler.this),
                        CrashHandler.getConfig(CrashHandler.this).getAccountId(),
                        vc);
                // When the account and version state is unchanged, a recovery check runs in 5
                // seconds. When it changed, the current time is stored instead.
                if (!stateChanged) {
                    CrashHandler.getRecoveryController(CrashHandler.this).scheduleCheck(5000L);
                } else {
                    PrefStore.saveLong(CrashHandler.getContext(CrashHandler.this), System.currentTimeMillis());
                }
                TaskExecutor.submit(new Callable<Void>() {

                    @Override
                    public Void call() {
                        // Runs through the static instance, in the background, so the reflective
                        // native setup stays off the main thread.
                        CrashHandler.callInstallNative(CrashHandler.instance);
                        return null;
                    }
                });
                // After 30 seconds, old files are deleted; caches are cleared too if setup found
                // the state changed. Errors are ignored.
                TaskExecutor.scheduleTimeout(TimeUnit.SECONDS.toMillis(30L)).then(new TaskCallback() {

                    @Override
                    public Object execute(TaskExecutor task) {
                        return cleanUp(task);
                    }

                    public Void cleanUp(TaskExecutor<Void> task) {
                        try {
                            FileCache.deleteOldFiles(CrashHandler.getContext(CrashHandler.this));
                            if (stateChanged) {
                                FileCache.clearCaches(CrashHandler.getContext(CrashHandler.this));
                            }
                        } catch (Throwable th) {
                        }
                        return null;
                    }
                });
            }
        });
    }

    public final void dispatchReport(HeraCache report, FileUtils.FileKind kind) {
        // Reports of every kind except RECOVERY go to the upload activity when config enables it;
        // all others go to the recovery service.
        if (config.useCrashActivity() && kind != FileUtils.FileKind.RECOVERY) {
            Intent intent = new Intent(context, CrashUploadActivity.class);
            // This is FLAG_ACTIVITY_NEW_TASK, which is needed to start an activity from a
            // non-activity context.
            intent.addFlags(0x10000000);
            putReportExtra(intent, kind, report, config);
            try {
                context.startActivity(intent);
            } catch (Throwable th2) {
                // If the start fails, checkState is skipped too.
                return;
            }
        } else {
            Intent intent2 = new Intent(context, CrashRecoveryService.class);
            putReportExtra(intent2, kind, report, config);
            try {
                context.startService(intent2);
            } catch (Throwable th2) {
                return;
            }
        }
        try {
            recoveryController.checkState();
        } catch (Throwable th2) {
        }
    }

    /**
     * Asks every collector before deciding. A collector that throws counts as CONTINUE. Any EXIT
     * kills the process after the loop; otherwise any SKIP wins over CONTINUE.
     */
    public final BaseCollector.InterceptorResult interceptAll(Thread thread, Throwable throwable) {
        boolean shouldExit = false;
        boolean shouldSkip = false;

        for (BaseCollector collector : collectors) {
            BaseCollector.InterceptorResult result = BaseCollector.InterceptorResult.CONTINUE;
            try {
                result = collector.intercept(thread, throwable);
            } catch (Throwable th) {
            }

            switch (result) {
                case EXIT:
                    shouldExit = true;
                    break;
                case SKIP:
                    shouldSkip = true;
                    break;
            }
        }

        if (shouldExit) {
            android.os.Process.killProcess(android.os.Process.myPid());
        }

        return shouldSkip ? BaseCollector.InterceptorResult.SKIP : BaseCollector.InterceptorResult.CONTINUE;
    }

    /**
     * Looks up a decoded class and static method by reflection and calls it with the context, the
     * app directory path and the process name.
     */
    public final void installNativeHandler() {
        try {
            Class<?> klass = Class.forName(StringDecoder.decode(new byte[0],
                    new byte[0]));
            Method method = klass.getDeclaredMethod(StringDecoder.decode(new byte[0],
                    new byte[0]), Context.class, String.class, String.class);
            method.invoke(klass,
                    context,
                    FileCache.getAppDir(context).getAbsolutePath(),
                    FileUtils.getProcessName());
        } catch (ClassNotFoundException ignored) {
        } catch (Throwable th) {
            onInstallFailure(th);
        }
    }

    public static void onInstallFailure(Throwable th) {
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Log.e(StringDecoder.decode(new byte[0],
                new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
        Log.e(thread != null ? StringDecoder.decode(new byte[]{-5, 5, -31, 1, -67, 16, -31, 15, -16, 5, -32, 19},
                new byte[0]) : StringDecoder.decode(new byte[]{114, 79, 104, 75, 52, 90, 104, 69, 121, 79, 105, 89},
                new byte[0]),
                thread != null ? StringDecoder.decode(new byte[0],
                new byte[0]) + thread.getId() : StringDecoder.decode(new byte[0], new byte[0]),
                throwable);

        // EXIT is the default, so if intercept itself throws, the process is still killed after
        // the failure event.
        BaseCollector.InterceptorResult result = BaseCollector.InterceptorResult.EXIT;
        try {
            result = intercept(thread, throwable);
        } catch (Throwable th) {
            // Sends a failure event with the process name and the exception class, only when
            // logging is enabled.
            if (config.isLoggingEnabled()) {
                try {
                    Bundle bundle = new Bundle();
                    bundle.putString(StringDecoder.decode(new byte[0],
                            new byte[0]),
                            StringDecoder.decode(new byte[0], new byte[0]));
                    bundle.putString(StringDecoder.decode(new byte[0],
                            new byte[0]), FileUtils.getProcessName());
                    bundle.putString(StringDecoder.decode(new byte[0],
                            new byte[0]), th.getClass().getName());
                    EventSender.sendBundle(67247477, bundle);
                } catch (Throwable th2) {
                }
            }
        }

        Log.e(StringDecoder.decode(new byte[0],
                new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));

        switch (result) {
            case EXIT:
                android.os.Process.killProcess(android.os.Process.myPid());
                break;
            // Waits 3 seconds before the kill, leaving time for the reporting that dispatchReport
            // started.
            case CONTINUE:
                try {
                    Thread.sleep(3000L);
                } catch (Throwable th3) {
                }
                android.os.Process.killProcess(android.os.Process.myPid());
                // SKIP falls through, so the handler returns without killing the process.
                break;
        }
    }

    /**
     * The factory creates the report, then each collector adds to it in list order. thread may be
     * null when called from handleException.
     */
    public HeraCache buildReportData(Thread thread, final Throwable th) {
        HeraCache report = ReportFactory.create(context, th);
        for (BaseCollector collector : collectors) {
            try {
                collector.collect(report, thread, th);
            } catch (Throwable th2) {
            }
        }
        return report;
    }

}
