// Stand-in for the crash-recovery SDK's upload activity (org.crashrecovery.service.CrashUploadActivity): started
// by the crash handler with the crash report in its intent, it shows the app's crash dialog (send, details,
// don't send) for that report.
package org.crashrecovery.service;

import android.app.Activity;
import android.os.Bundle;

import crash.report.CrashDialogFragment;
import crash.report.CrashReport;

public class CrashUploadActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CrashReport report = ReportExtras.find(getIntent());
        if (report == null) {
            finish();
            return;
        }
        if (savedInstanceState == null) {
            CrashDialogFragment.showReportDialog(this, report);
        }
    }
}
