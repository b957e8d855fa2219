/*
 * Holds seven layout ids as constants for the main screen's bindings. This holder has no private
 * constructor, so unlike the other id holders it can be instantiated.
 */
package app.main.core.ui.view;

import com.jalvirio.scanaccts.R;

/** Layouts of the main screen's view bindings. */
public final class LayoutIds {
    public static final int frame = R.layout.tab_icon_frame;
    public static final int linearImageText = R.layout.tab_icon_text;
    public static final int pagerTab = R.layout.main_pager_tab;
    public static final int relativeRecycler = R.layout.main_relative_recycler;
    public static final int constraint = R.layout.main_constraint;
    public static final int scrollImage = R.layout.main_scroll_image;
    public static final int scrollText = R.layout.main_scroll_text;
}
