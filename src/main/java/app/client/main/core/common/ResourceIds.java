/*
 * Holds the view ids that the main module's bindings look views up by. The forty numbered resIdNN
 * fields are hard-coded literals, and imageId and textId are aliases of two of them. The remaining
 * named ids point at the app's generated R class, so only those follow the resource table when it
 * is regenerated. titleId and subtitleId share their names with ConfigIds but not their values.
 */
package app.client.main.core.common;

/** Resource id constants. */
public final class ResourceIds {
    /**
     * The numbers count declaration order only and the values are not sorted, so reordering or
     * renaming fields never changes a value, but editing a literal does.
     */
    public static final int resId01 = 2131231126;
    public static final int resId02 = 2131231155;
    public static final int resId03 = 2131231046;
    public static final int resId04 = 2131231438;
    public static final int resId05 = 2131231748;
    public static final int resId06 = 2131231700;
    public static final int resId07 = 2131231457;
    public static final int resId08 = 2131230937;
    /**
     * resId09 is also read through imageId, so changing this literal moves the image view id used
     * by the tab bar and main screen bindings too.
     */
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
    /**
     * resId19 is also read through textId, so a change here changes the text view id as well.
     */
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
    /**
     * As a static final copy of a constant expression, textId is inlined at compile time and
     * always equals resId19.
     */
    public static final int textId = resId19;
    /**
     * These four ids come from the app's R class rather than from literals, unlike the resIdNN
     * fields above.
     */
    public static final int containerId = com.jalvirio.scanaccts.R.id.main_container;
    public static final int pagerId = com.jalvirio.scanaccts.R.id.main_pager;
    public static final int logoId = com.jalvirio.scanaccts.R.id.main_logo;
    public static final int tabsId = com.jalvirio.scanaccts.R.id.main_tabs;

    // The names the list, dialog and page bindings of the main module look their views up by
    public static final int labelId = com.jalvirio.scanaccts.R.id.cri_label;
    public static final int listId = com.jalvirio.scanaccts.R.id.cri_list;
    public static final int bottomTextId = com.jalvirio.scanaccts.R.id.cri_bottom_text;
    public static final int emptyId = com.jalvirio.scanaccts.R.id.cri_empty;
    public static final int dashId = com.jalvirio.scanaccts.R.id.cri_dash;
    /**
     * There are two separate image series, lettered A to F and spelled out one to seven, and each
     * name maps to its own R id.
     */
    public static final int imageAId = com.jalvirio.scanaccts.R.id.cri_image_a;
    public static final int imageBId = com.jalvirio.scanaccts.R.id.cri_image_b;
    public static final int imageCId = com.jalvirio.scanaccts.R.id.cri_image_c;
    public static final int imageDId = com.jalvirio.scanaccts.R.id.cri_image_d;
    public static final int imageEId = com.jalvirio.scanaccts.R.id.cri_image_e;
    public static final int imageFId = com.jalvirio.scanaccts.R.id.cri_image_f;
    public static final int secondLabelId = com.jalvirio.scanaccts.R.id.cri_second_label;
    public static final int imageOneId = com.jalvirio.scanaccts.R.id.cri_image_one;
    public static final int imageTwoId = com.jalvirio.scanaccts.R.id.cri_image_two;
    public static final int imageThreeId = com.jalvirio.scanaccts.R.id.cri_image_three;
    public static final int imageFourId = com.jalvirio.scanaccts.R.id.cri_image_four;
    public static final int imageFiveId = com.jalvirio.scanaccts.R.id.cri_image_five;
    public static final int imageSixId = com.jalvirio.scanaccts.R.id.cri_image_six;
    public static final int imageSevenId = com.jalvirio.scanaccts.R.id.cri_image_seven;
    public static final int firstRowId = com.jalvirio.scanaccts.R.id.cri_first_row;
    public static final int secondRowId = com.jalvirio.scanaccts.R.id.cri_second_row;
    public static final int circleId = com.jalvirio.scanaccts.R.id.cri_circle;
    /**
     * This has the same name as ConfigIds.titleId but a different value; an unqualified titleId
     * resolves by import, so check which class is meant.
     */
    public static final int titleId = com.jalvirio.scanaccts.R.id.cri_title;
    public static final int detailId = com.jalvirio.scanaccts.R.id.cri_detail;
    public static final int iconId = com.jalvirio.scanaccts.R.id.cri_icon;
    public static final int headerId = com.jalvirio.scanaccts.R.id.cri_header;
    /**
     * Like titleId, this shares its name but not its value with ConfigIds.subtitleId.
     */
    public static final int subtitleId = com.jalvirio.scanaccts.R.id.cri_subtitle;
    public static final int bodyId = com.jalvirio.scanaccts.R.id.cri_body;
    public static final int captionId = com.jalvirio.scanaccts.R.id.cri_caption;
    public static final int footerId = com.jalvirio.scanaccts.R.id.cri_footer;
    public static final int extraId = com.jalvirio.scanaccts.R.id.cri_extra;
    // the close button of the confirm dialog
    public static final int closeId = com.jalvirio.scanaccts.R.id.tb_confirm_close;
}
