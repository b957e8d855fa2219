/*
 * Sends the report off the main thread and then shows the outcome. onPostExecute clears the stored
 * key on success. It then either kills the process if the activity is finishing, or replaces any
 * existing dialog with a new one.
 */
package crash.report;

import android.app.Activity;
import android.app.Fragment;
import android.os.AsyncTask;

import app.crash.handler.PrefStore;

import feature.host.main.app.setup.StringDecoder;

/**
 * Sends the crash report in the background, then shows the result dialog.
 */
public class SendReportTask extends AsyncTask<Void, Void, Boolean> {

    public Activity activity;
    public CrashReport callback;

    public SendReportTask(Activity activity, CrashReport callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public Boolean doInBackground(Void... params) {
        return new CrashReporter(activity, callback).sendAll();
    }

    @Override
    public void onPostExecute(Boolean success) {
        super.onPostExecute(success);

        try {
            // The value 3 on success and 4 on failure is passed to showDialog as the dialog type.
            int type = success ? 3 : 4;

            //If success, reset the crash count
            if (success) {
                PrefStore.clearKey(activity);
            }

            if (activity.isFinishing()) {
                android.os.Process.killProcess(android.os.Process.myPid());
                return;
            }

            Fragment oldDialog = activity.getFragmentManager()
                    .findFragmentByTag(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // An old dialog under the same tag is dismissed first, so only the new one remains.
            if (oldDialog != null && oldDialog instanceof CrashDialogFragment){
                ((CrashDialogFragment) oldDialog).dismiss();
            }

            CrashDialogFragment.showDialog(activity, type, callback);
        }catch (Exception e){
            // Any failure while showing the dialog ends the activity and the process instead.
            activity.finish();
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }
}
