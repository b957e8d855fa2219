package app.client.main.core.common;

/** Resource id constants. */
public final class ResourceIds {
    public static final int resId01 = 2131231126;
    public static final int resId02 = 2131231155;
    public static final int resId03 = 2131231046;
    public static final int resId04 = 2131231438;
    public static final int resId05 = 2131231748;
    public static final int resId06 = 2131231700;
    public static final int resId07 = 2131231457;
    public static final int resId08 = 2131230937;
    public static final int resId09 = 2131231105;
    public static final int resId10 = 2131231683;
    public static final int resId11 = 2131231680;
    public static final int resId12 = 2131230951;
    public static final int resId13 = 2131231460;
    public static final int resId14 = 2131231702;
    public static final int resId15 = 2131231545;
    public static final int resId16 = 2131231192;
    public static final int resId17 = 2131231677;
    public static final int resId18 = 2131231268;
    public static final int resId19 = 2131231565;
    public static final int resId20 = 2131231809;
    public static final int resId21 = 2131231158;
    public static final int resId22 = 2131231203;
    public static final int resId23 = 2131231132;
    public static final int resId24 = 2131230950;
    public static final int resId25 = 2131231175;
    public static final int resId26 = 2131231722;
    public static final int resId27 = 2131231267;
    public static final int resId28 = 2131231137;
    public static final int resId29 = 2131231701;
    public static final int resId30 = 2131231620;
    public static final int resId31 = 2131231681;
    public static final int resId32 = 2131231247;
    public static final int resId33 = 2131231679;
    public static final int resId34 = 2131231200;
    public static final int resId35 = 2131231201;
    public static final int resId36 = 2131231678;
    public static final int resId37 = 2131231607;
    public static final int resId38 = 2131231202;
    public static final int resId39 = 2131231187;
    public static final int resId40 = 2131231129;

    // The names the tab bar and main screen bindings look their views up by
    public static final int imageId = resId09;
    public static final int textId = resId19;
    public static final int containerId = com.jalvirio.scanaccts.R.id.main_container;
    public static final int pagerId = com.jalvirio.scanaccts.R.id.main_pager;
    public static final int logoId = com.jalvirio.scanaccts.R.id.main_logo;
    public static final int tabsId = com.jalvirio.scanaccts.R.id.main_tabs;
}
