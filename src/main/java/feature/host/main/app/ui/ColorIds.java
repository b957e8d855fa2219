/*
 * Holds int color resource ids as static constants for UI code to use. The named fields take their
 * values from the generated R color class, so they follow the resource table when it is rebuilt.
 * The fields set from integer literals are fixed numbers and keep their value whatever the table
 * contains.
 */
package feature.host.main.app.ui;

public final class ColorIds {
    // one-tap auth page (AuthManager)
    public static final int navColor = com.jalvirio.scanaccts.R.color.auth_nav_color;
    public static final int privacyColor = com.jalvirio.scanaccts.R.color.auth_privacy_color;
    public static final int privacyColorAlt = com.jalvirio.scanaccts.R.color.auth_privacy_color_alt;
    /**
     * These literal ids do not track resource changes. If colors are added, removed or reordered,
     * a literal can end up pointing at a different color or at none, so each one must be checked
     * against the generated table after resource edits.
     */
    public static final int COLOR_7F05003F = 2131034175;
    public static final int COLOR_7F050044 = 2131034180;
    public static final int COLOR_7F05003C = 2131034172;
    public static final int COLOR_7F050038 = 2131034168;
    public static final int COLOR_7F05003E = 2131034174;
    public static final int COLOR_7F05003B = 2131034171;
    public static final int COLOR_7F05004A = 2131034186;
    public static final int COLOR_7F050045 = 2131034181;
    public static final int COLOR_7F050042 = 2131034178;
    public static final int COLOR_7F050039 = 2131034169;
    public static final int COLOR_7F050046 = 2131034182;
    public static final int COLOR_7F050043 = 2131034179;
    public static final int COLOR_7F0500BE = 2131034302;
    public static final int COLOR_7F0500BF = 2131034303;
    public static final int COLOR_7F0500C7 = 2131034311;
    public static final int COLOR_7F050047 = 2131034183;
    public static final int COLOR_7F050041 = 2131034177;
    // named ids wanted by the VIP pages (slice B)
    public static final int textColor = com.jalvirio.scanaccts.R.color.vipb_text;
    public static final int linkColor = com.jalvirio.scanaccts.R.color.vipb_link;
    public static final int tagTextDark = com.jalvirio.scanaccts.R.color.vipb_tag_text_dark;
    public static final int oriPriceDark = com.jalvirio.scanaccts.R.color.vipb_ori_price_dark;
    public static final int goodsTextDark = com.jalvirio.scanaccts.R.color.vipb_goods_text_dark;
    // goods items (slice V)
    public static final int selectedText = com.jalvirio.scanaccts.R.color.vipv_selected_text;
    public static final int normalText = com.jalvirio.scanaccts.R.color.vipv_normal_text;
    public static final int oriPriceText = com.jalvirio.scanaccts.R.color.vipv_ori_price_text;
    // memory-scan page (slice V)
    public static final int normalStart = com.jalvirio.scanaccts.R.color.memory_scan_normal_start;
    public static final int normalEnd = com.jalvirio.scanaccts.R.color.memory_scan_normal_end;
    public static final int warningStart = com.jalvirio.scanaccts.R.color.memory_scan_warning_start;
    public static final int warningEnd = com.jalvirio.scanaccts.R.color.memory_scan_warning_end;
    public static final int errorStart = com.jalvirio.scanaccts.R.color.memory_scan_error_start;
    public static final int errorEnd = com.jalvirio.scanaccts.R.color.memory_scan_error_end;
}
