/*
 * Layout resource ids in two kinds. Thirty-one fixed literals, id1 to id31, are all distinct and
 * not in numeric order. The named entries instead copy values from the app's generated R.layout
 * class, so they pick up resource changes whenever that class is regenerated. The named entries
 * can be changed without looking up numbers, while the literals must be kept in step with the
 * resources by hand.
 */
package app.support.kit.core.res;

/**
 * 资源ID常量
 */
public final class LayoutIds {
    
    /**
     * A fixed literal: it does not follow the generated resources, so it has to be updated by hand
     * if the layout set changes.
     */
    public static final int id1 = 2131427422;
    public static final int id2 = 2131427426;
    public static final int id3 = 2131427390;
    public static final int id4 = 2131427439;
    public static final int id5 = 2131427440;
    public static final int id6 = 2131427356;
    public static final int id7 = 2131427421;
    public static final int id8 = 2131427389;
    public static final int id9 = 2131427441;
    public static final int id10 = 2131427442;
    public static final int id11 = 2131427431;
    public static final int id12 = 2131427446;
    public static final int id13 = 2131427438;
    public static final int id14 = 2131427443;
    public static final int id15 = 2131427427;
    public static final int id16 = 2131427435;
    public static final int id17 = 2131427424;
    public static final int id18 = 2131427357;
    public static final int id19 = 2131427429;
    public static final int id20 = 2131427437;
    public static final int id21 = 2131427425;
    public static final int id22 = 2131427445;
    public static final int id23 = 2131427436;
    public static final int id24 = 2131427448;
    public static final int id25 = 2131427432;
    public static final int id26 = 2131427433;
    public static final int id27 = 2131427447;
    public static final int id28 = 2131427444;
    public static final int id29 = 2131427434;
    public static final int id30 = 2131427430;
    public static final int id31 = 2131427423;

    // The names the bindings look their layouts up by
    public static final int readerLayout = com.jalvirio.scanaccts.R.layout.reader_layout;
    /**
     * Like the rest of this group, it reads the matching R.layout field, so renaming the layout
     * file breaks compilation here rather than failing at run time.
     */
    public static final int itemAvatar = com.jalvirio.scanaccts.R.layout.item_avatar;
    public static final int itemLabel = com.jalvirio.scanaccts.R.layout.item_label;
    public static final int screenForm = com.jalvirio.scanaccts.R.layout.screen_form;
    public static final int articleLayout = com.jalvirio.scanaccts.R.layout.article_layout;
    public static final int cardLayout = com.jalvirio.scanaccts.R.layout.card_layout;
    public static final int frameLayout = com.jalvirio.scanaccts.R.layout.frame_layout;
    public static final int galleryLayout = com.jalvirio.scanaccts.R.layout.gallery_layout;
    public static final int itemRow = com.jalvirio.scanaccts.R.layout.item_row;
    public static final int textBodyLayout = com.jalvirio.scanaccts.R.layout.text_body_layout;

    // the measure screens and their dialogs (named layouts)
    public static final int messageDialog = com.jalvirio.scanaccts.R.layout.tb_message_dialog;
    /**
     * The dialog and measure entries map to layout files that share the tb_ prefix, even though
     * the constant names drop it.
     */
    public static final int numberInputDialog = com.jalvirio.scanaccts.R.layout.tb_number_input_dialog;
    public static final int singleInputDialog = com.jalvirio.scanaccts.R.layout.tb_single_input_dialog;
    /**
     * The constant names in this group mix naming styles; callers must use them exactly as
     * spelled.
     */
    public static final int activity_measure = com.jalvirio.scanaccts.R.layout.tb_measure;
    public static final int activity_measure_2 = com.jalvirio.scanaccts.R.layout.tb_measure_2;
    /**
     * DETAIL and IMMERSIVE are upper case but are ordinary int fields like the others.
     */
    public static final int DETAIL = com.jalvirio.scanaccts.R.layout.tb_detail;
    public static final int IMMERSIVE = com.jalvirio.scanaccts.R.layout.tb_immersive;
    // the heart-rate measuring guide (HeartRateGuideDialog)
    public static final int guideLayout = com.jalvirio.scanaccts.R.layout.heart_rate_guide;
}
