package app.crash;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import java.util.Collections;
import java.util.List;

import app.config.ReportFilter;
import app.config.ReportFilterFactory;
import org.hera.crash.BaseCollector;
import sdk.base.core.AppSdk;

/**
 * The crash handler's settings: the application and its facts, the collectors, where reports go and how the
 * uncaught-exception handler is wrapped.
 * <p>
 * The crash upload server's address is a hidden string in this build, so it is read from the system property
 * {@link #SERVER_PROPERTY}; without it reports stay stored and sending fails as offline.
 */
public abstract class CrashConfig {
    public static final String SERVER_PROPERTY = "sdk.crash.server";

    public Application getApplication() {
        return AppSdk.getApplication();
    }

    public List<BaseCollector> getCollectors() {
        return Collections.emptyList();
    }

    public String getPackageName() {
        return getApplication().getPackageName();
    }

    public String getDeviceId() {
        try {
            return AppSdk.getDeviceId();
        } catch (RuntimeException e) {
            return null;
        }
    }

    public String getServerUrl() {
        return System.getProperty(SERVER_PROPERTY, "");
    }

    public String getAccountId() {
        return getPackageName();
    }

    public int getVersionCode() {
        PackageInfo info = packageInfo();
        return info == null ? 0 : info.versionCode;
    }

    public String getAppVersion() {
        PackageInfo info = packageInfo();
        return info == null ? null : info.versionName;
    }

    /** Whether the handler is wrapped by the reporting chain of {@link #getWrapperConfig()}. */
    public boolean shouldWrap() {
        return true;
    }

    public ReportFilter getWrapperConfig() {
        return getReportFilter();
    }

    /** Whether a crash opens the crash dialog's activity (else the recovery service sends the report). */
    public boolean useCrashActivity() {
        return true;
    }

    public boolean isLoggingEnabled() {
        return (getApplication().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public boolean isReportingEnabled() {
        return true;
    }

    public ReportFilter getReportFilter() {
        return ReportFilterFactory.create();
    }

    private PackageInfo packageInfo() {
        try {
            Application app = getApplication();
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }
}
