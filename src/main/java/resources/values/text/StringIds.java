/*
 * Copies the crash dialog's string resource ids from R into constants that other code can reach
 * through this class. Each value is an id, not text, so it must go through getString on a Context
 * or Resources before it can be shown.
 */
package resources.values.text;

import com.jalvirio.scanaccts.R;

/** The crash dialog's strings. */
public final class StringIds {
    public static final int crash_dialog_cancel = R.string.crash_dialog_cancel;
    public static final int crash_dialog_canceled_msg = R.string.crash_dialog_canceled_msg;
    public static final int crash_dialog_details = R.string.crash_dialog_details;
    public static final int crash_dialog_exit = R.string.crash_dialog_exit;
    public static final int crash_dialog_exit_msg = R.string.crash_dialog_exit_msg;
    public static final int crash_dialog_no = R.string.crash_dialog_no;
    public static final int crash_dialog_ok = R.string.crash_dialog_ok;
    public static final int crash_dialog_ok_msg = R.string.crash_dialog_ok_msg;
    public static final int crash_dialog_restart = R.string.crash_dialog_restart;
    public static final int crash_dialog_title = R.string.crash_dialog_title;
    public static final int crash_submit_dialog_msg = R.string.crash_submit_dialog_msg;

    /**
     * The class holds only constants, and no instance can be made.
     */
    private StringIds() {
    }
}
