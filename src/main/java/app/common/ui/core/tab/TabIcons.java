package app.common.ui.core.tab;

import com.jalvirio.scanaccts.R;

/**
 * Icons of the main screen's tab bar: the centre icon, and the selected / unselected icon of the tab that starts
 * selected (home) and of the tab that starts unselected (mine).
 */
public final class TabIcons {
    public static final int centerIcon = R.drawable.tab_center_icon;
    public static final int selectedPrimary = R.drawable.tab_home_selected;
    public static final int selectedSecondary = R.drawable.tab_home_unselected;
    public static final int unselectedPrimary = R.drawable.tab_mine_selected;
    public static final int unselectedSecondary = R.drawable.tab_mine_unselected;
}
