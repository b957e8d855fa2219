// Stand-in for the crash-recovery SDK's service (org.crashrecovery.service.CrashRecoveryService): started by the
// crash handler with a crash report that needs no dialog, it sends the report in the background and stops.
package org.crashrecovery.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import crash.report.CrashReport;
import crash.report.CrashReporter;

public class CrashRecoveryService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        final CrashReport report = ReportExtras.find(intent);
        if (report == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        new Thread(() -> {
            try {
                new CrashReporter(getApplicationContext(), report).sendAll();
            } catch (Throwable ignored) {
            }
            stopSelf(startId);
        }).start();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
