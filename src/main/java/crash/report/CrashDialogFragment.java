/*
 * Shows a non-cancelable crash dialog in one of several modes and carries out the user's choice:
 * upload, view details, restart or terminate the process. The static show methods put a
 * CrashReport and a type code into the fragment arguments. onCreate reads them back, falling back
 * to the nested saved-state bundle, and onCreateDialog picks a builder by type. Confirming the
 * submit dialog dismisses it, shows the type-2 dialog and starts a SendReportTask at the same
 * time. Declining clears stored crash data on a background thread and kills the process about two
 * seconds later.
 */
package crash.report;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;

import app.crash.handler.PrefStore;

import hera.store.CrashLogStore;
import hera.store.HeraCache;

import resources.values.text.StringIds;

import feature.host.main.app.setup.StringDecoder;

import org.crashrecovery.service.CrashDetailsActivity;

public class CrashDialogFragment extends DialogFragment {
    /**
     * Type codes travel in the arguments bundle. onCreateDialog maps 1 to the submit dialog and 2
     * to the exit dialog; any other value goes to the restart dialog, and only 3 selects its
     * success message.
     */
    private static final int TYPE_SUBMIT = 1;
    private static final int TYPE_OK_RESTART = 2;
    private static final int TYPE_CANCEL_RESTART = 3;
    /**
     * Filled in onCreate from the arguments or the saved state. If it is still null there, the
     * host activity is finished, or the VM exits when the fragment has no activity.
     */
    public CrashReport report;
    /**
     * Left at 0 when no arguments or saved bundle supply it, and onCreateDialog then shows the
     * restart dialog with the canceled message.
     */
    public int dialogType;

    /**
     * A method to show the error dialog to start the process of submitting the error report.
     */
    public static void showReportDialog(final Activity activity, final CrashReport report) {
        showDialog(activity, TYPE_SUBMIT, report);
    }

    /**
     * A method to show the exit dialog.
     */
    public static void showSubmitDialog(final Activity activity, final CrashReport report) {
        // Type 2 is routed to createExitDialog by onCreateDialog.
        showDialog(activity, TYPE_OK_RESTART, report);
    }

    /**
     * A method that handles the process of showing the Fragment dialog as well as constructing
     * and passing the arguments to it.
     */
    public static void showDialog(final Activity activity, final int dialogType, final CrashReport report) {
        // No dialog is shown for a missing or finishing activity, so callers can invoke this from
        // any crash path without checking first.
        if (null == activity || activity.isFinishing()) return;
        DialogFragment f = new CrashDialogFragment();
        Bundle args = new Bundle();
        // onCreate reads these two values back with the same decoded keys, so any key change has
        // to be made in both places.
        args.putParcelable(StringDecoder.decode(new byte[]{}, new byte[]{}), report);
        args.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), dialogType);
        f.setArguments(args);
        // The fragment tag ends with the type code, for example "...2" for the exit dialog, so
        // each dialog type gets its own tag.
        f.show(activity.getFragmentManager(), StringDecoder.decode(new byte[]{}, new byte[]{}) + dialogType);
    }

    /**
     * The work runs on a new thread so the click handler can go on to finish the activity. The
     * order is fixed: clear the cache directory if one exists, clear the stored logs, bump the
     * counter, wait, then kill the current process.
     */
    public static void terminateAfterDelay(final Context context, final HeraCache cache) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (cache != null)
                    cache.clearDirectory();
                CrashLogStore.clearAll(context);
                PrefStore.incrementCounter(context);
                try {
                    // The 2000 ms wait lets the caller's finish() be processed before the kill. An
                    // interrupt only shortens the wait; it never skips the kill.
                    Thread.sleep(2000L);
                } catch (InterruptedException ie) {
                    /* Ignore */
                }
                Process.killProcess(Process.myPid());
            }
        }).start();
    }

    /**
     * Static accessor that the anonymous click listeners use to reach the report field.
     */
    public static CrashReport getReport(final CrashDialogFragment df) {
        return df.report;
    }

    public static void exit(final CrashDialogFragment df) {
        df.exitProcess();
    }

    /**
     * Finishes the host activity and then kills the current process, so nothing after this call
     * runs.
     */
    public final void exitProcess() {
        Activity activity = getActivity();
        activity.finish();
        Process.killProcess(Process.myPid());
    }

    /**
     * Returns null when detached, which onCreateDialog turns into System.exit(0). Its only button
     * finishes the activity without killing the process.
     */
    public final Dialog createExitDialog() {
        final Activity activity = getActivity();

        if (activity == null)
            return null;

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(StringIds.crash_dialog_title);
        builder.setMessage(StringIds.crash_dialog_exit_msg);
        builder.setNegativeButton(StringIds.crash_dialog_exit, new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // This goes through the overridden dismiss, so it tolerates state that has already
                // been saved.
                CrashDialogFragment.this.dismiss();
                getActivity().finish();
            }
        });
        return builder.create();
    }

    public final Dialog createSubmitDialog() {
        final Activity activity = getActivity();

        // A null dialog here makes onCreateDialog exit the VM.
        if (activity == null || report == null)
            return null;

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(StringIds.crash_dialog_title);
        // The report name fills the placeholder in the submit message.
        String msg = getString(StringIds.crash_submit_dialog_msg, report.reportName);
        builder.setMessage(msg);
        builder.setPositiveButton(StringIds.crash_dialog_ok, new OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                CrashDialogFragment.this.dismiss();
                // A true flag is saved before the type-2 dialog is shown and the upload task
                // starts. The new dialog does not wait for the upload to finish.
                PrefStore.saveBoolean(getActivity(), true);
                // Show another dialog
                CrashDialogFragment.showSubmitDialog(activity, CrashDialogFragment.getReport(CrashDialogFragment.this));
                // Send crash report
                new SendReportTask(activity, CrashDialogFragment.getReport(CrashDialogFragment.this)).execute();
            }
        });
        builder.setNeutralButton(this.getString(StringIds.crash_dialog_details), new OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                // Opens the details screen with the report name under a decoded extra key. This
                // button does not call dismiss itself.
                Intent intent = new Intent(CrashDialogFragment.this.getActivity(), CrashDetailsActivity.class);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), getReport(CrashDialogFragment.this).reportName);
                CrashDialogFragment.this.startActivity(intent);
            }
        });
        builder.setNegativeButton(StringIds.crash_dialog_no, new OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                // After dismissing, delayed termination starts with the report's cache and the
                // activity is finished. The process kill then comes about two seconds later from
                // the background thread.
                CrashDialogFragment.this.dismiss();
                // Terminate
                CrashDialogFragment.terminateAfterDelay(activity, CrashDialogFragment.getReport(CrashDialogFragment.this).cache);
                CrashDialogFragment.this.getActivity().finish();
            }
        });
        return builder.create();
    }

    @Override
    public void dismiss() {
        // dismissAllowingStateLoss avoids the IllegalStateException that a plain dismiss throws
        // after onSaveInstanceState.
        dismissAllowingStateLoss();
    }

    /**
     * The success flag only chooses the message. For example, type 3 gives the ok message and type
     * 0 gives the canceled one.
     */
    public final Dialog createRestartDialog(final boolean success) {
        final Activity activity = getActivity();

        if (activity == null || report == null)
            return null;

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(StringIds.crash_dialog_title);
        String msg = getString(success ? StringIds.crash_dialog_ok_msg : StringIds.crash_dialog_canceled_msg, report.reportName);
        builder.setMessage(msg);
        builder.setPositiveButton(StringIds.crash_dialog_restart, new OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                CrashDialogFragment.this.dismiss();
                // Restart
                Context context = activity;
                try {
                    // A null launch intent or a failed start lands in the catch, and the process
                    // is still killed below.
                    Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                    // The launch request goes to the system before this process dies, so the app
                    // comes back in a fresh process.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } catch (Exception x) {
                    /* Ignore */
                }
                // Restart and cancel both end in exitProcess, so this dialog always terminates the
                // app.
                CrashDialogFragment.exit(CrashDialogFragment.this);
            }
        });
        builder.setNegativeButton(StringIds.crash_dialog_cancel, new OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                CrashDialogFragment.this.dismiss();
                CrashDialogFragment.exit(CrashDialogFragment.this);
            }
        });
        return builder.create();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lookup order: arguments first, then the saved-state bundle, then give up.
        Bundle args = getArguments();
        if (args != null) {
            report = args.getParcelable(StringDecoder.decode(new byte[]{}, new byte[]{}));
            dialogType = args.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (report == null && savedInstanceState != null) {
            // This reads the nested bundle that onSaveInstanceState writes, using the same three
            // decoded keys.
            Bundle bundle = savedInstanceState.getBundle(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (bundle != null) {
                report = bundle.getParcelable(StringDecoder.decode(new byte[]{}, new byte[]{}));
                dialogType = bundle.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // Still null?
        if (report == null) {
            // Without a report, none of the dialogs can be built, so the screen is closed instead.
            Activity activity = getActivity();
            if (activity != null)
                activity.finish();
            else
                System.exit(0);
        }
    }

    /**
     * Create the correct dialog depending on the type.
     */
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        Dialog dialog;

        // Example: type 1 gives the submit dialog, type 2 the exit dialog, type 3 the restart
        // dialog with the ok message, and 0 or any unknown value the restart dialog with the
        // canceled message.
        if (TYPE_SUBMIT == dialogType)
            dialog = createSubmitDialog();
        else if (TYPE_OK_RESTART == dialogType)
            dialog = createExitDialog();
        else
            dialog = createRestartDialog(TYPE_CANCEL_RESTART == dialogType);

        // Back presses and outside touches cannot close the dialog, so the user has to press one
        // of its buttons.
        setCancelable(false);

        // The create methods return null when the fragment is detached or the report is missing,
        // and in that case the whole VM exits.
        if (dialog == null)
            System.exit(0);

        return dialog;
    }

    @Override
    public void onSaveInstanceState(final Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // The report and type go into their own bundle under a decoded key, which onCreate reads
        // back on recreation.
        Bundle bundle = new Bundle();
        bundle.putParcelable(StringDecoder.decode(new byte[]{}, new byte[]{}), report);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), dialogType);
        savedInstanceState.putBundle(StringDecoder.decode(new byte[]{}, new byte[]{}), bundle);
    }
}
