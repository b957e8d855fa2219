package app.ui.base;

import raptor.matrix.common.base.StatusBarMode;

/**
 * Supplies the status bar mode of a screen.
 */
public interface StatusBarModeProvider {
    StatusBarMode getStatusBarMode();
}
