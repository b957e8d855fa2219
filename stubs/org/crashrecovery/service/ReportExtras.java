// Part of the crash-recovery SDK stand-in: finds the crash report among an intent's extras (its key is the
// app's own).
package org.crashrecovery.service;

import android.content.Intent;
import android.os.Bundle;

import crash.report.CrashReport;

final class ReportExtras {
    private ReportExtras() {
    }

    static CrashReport find(Intent intent) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null) {
            return null;
        }
        extras.setClassLoader(CrashReport.class.getClassLoader());
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            if (value instanceof CrashReport) {
                return (CrashReport) value;
            }
        }
        return null;
    }
}
