/*
 * Holds nine hard-coded dimension ids plus defaultIcon. Only defaultIcon refers to the generated R
 * class, so the literals do not follow changes to the resource table.
 */
package app.client.main.core.common;

/** Resource id constants. */
public final class DimenIds {
    /**
     * The suffixes count declaration order, not the numeric values.
     */
    public static final int dimenId01 = 2131165785;
    public static final int dimenId02 = 2131165781;
    public static final int dimenId03 = 2131165774;
    public static final int dimenId04 = 2131165784;
    public static final int dimenId05 = 2131165777;
    public static final int dimenId06 = 2131165789;
    public static final int dimenId07 = 2131165776;
    public static final int dimenId08 = 2131165801;
    public static final int dimenId09 = 2131165788;
    // the confirm dialog's icon when none is given
    public static final int defaultIcon = com.jalvirio.scanaccts.R.drawable.tb_confirm_default_icon;
}
