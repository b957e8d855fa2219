/*
 * Collects int string resource ids as static constants for UI pages. The long literal block holds
 * fixed numbers, while the named fields at the end point at the generated R string class, so only
 * the named ones follow the resource table when it is rebuilt.
 */
package feature.host.main.app.ui;

public final class ResourceIds {
    /**
     * Literal ids are compile-time constants that never change with the resources. After any
     * string resource is added or removed, each one must be checked against the generated table,
     * since it may then name another string.
     */
    public static final int ID_7F0F0055 = 2131689557;
    public static final int ID_7F0F005B = 2131689563;
    public static final int ID_7F0F0053 = 2131689555;
    public static final int ID_7F0F004B = 2131689547;
    public static final int ID_7F0F0054 = 2131689556;
    public static final int ID_7F0F0050 = 2131689552;
    public static final int ID_7F0F0061 = 2131689569;
    public static final int ID_7F0F00DD = 2131689693;
    public static final int ID_7F0F005C = 2131689564;
    public static final int ID_7F0F00D1 = 2131689681;
    public static final int ID_7F0F0057 = 2131689559;
    public static final int ID_7F0F004D = 2131689549;
    public static final int ID_7F0F005E = 2131689566;
    public static final int ID_7F0F00D5 = 2131689685;
    public static final int ID_7F0F0059 = 2131689561;
    public static final int ID_7F0F00D3 = 2131689683;
    public static final int ID_7F0F0062 = 2131689570;
    public static final int ID_7F0F00CA = 2131689674;
    public static final int ID_7F0F00CC = 2131689676;
    public static final int ID_7F0F0060 = 2131689568;
    public static final int ID_7F0F0056 = 2131689558;
    // named ids wanted by the VIP pages (slice B)
    public static final int payUnavailable = com.jalvirio.scanaccts.R.string.vipb_pay_unavailable;
    public static final int orderFailed = com.jalvirio.scanaccts.R.string.vipb_order_failed;
    public static final int paySuccessFormat = com.jalvirio.scanaccts.R.string.vipb_pay_success_format;
    public static final int paySuccessArg = com.jalvirio.scanaccts.R.string.vipb_pay_success_arg;
    public static final int helpText = com.jalvirio.scanaccts.R.string.vipb_help_text;
    // named ids wanted by the refund reason dialog (slice V)
    public static final int unitPriceFormat = com.jalvirio.scanaccts.R.string.vipv_unit_price_format;
    public static final int unitPriceFormatAlt = com.jalvirio.scanaccts.R.string.vipv_unit_price_format_alt;
    // named ids wanted by the memory-scan page (slice V)
    public static final int normalTitle = com.jalvirio.scanaccts.R.string.memory_scan_normal_title;
    public static final int normalNote = com.jalvirio.scanaccts.R.string.memory_scan_normal_note;
    public static final int normalDescription = com.jalvirio.scanaccts.R.string.memory_scan_normal_description;
    public static final int warningTitle = com.jalvirio.scanaccts.R.string.memory_scan_warning_title;
    public static final int warningNote = com.jalvirio.scanaccts.R.string.memory_scan_warning_note;
    public static final int warningProgress = com.jalvirio.scanaccts.R.string.memory_scan_warning_progress;
    public static final int errorTitle = com.jalvirio.scanaccts.R.string.memory_scan_error_title;
    public static final int errorNote = com.jalvirio.scanaccts.R.string.memory_scan_error_note;
    public static final int errorDescription = com.jalvirio.scanaccts.R.string.memory_scan_error_description;
    public static final int retryLabel = com.jalvirio.scanaccts.R.string.memory_scan_retry;
}
