package app.main.core.ui.view;

import com.jalvirio.scanaccts.R;

/** Layouts of the main screen's view bindings. */
public final class LayoutIds {
    public static final int frame = R.layout.tab_icon_frame;
    public static final int linearImageText = R.layout.tab_icon_text;
    public static final int pagerTab = R.layout.main_pager_tab;
}
