package app.ui.base;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.base.lib.common.util.helper.StatusBarUtils;

public final class StatusBarPadding {
    // Adds the status bar height to the top padding of the binding's root view
    public static final <T extends ViewBinding> void applyStatusBarPadding(T binding) {
        View it = binding.getRoot();
        it.setPadding(
                it.getPaddingLeft(),
                it.getPaddingTop() + StatusBarUtils.getStatusBarHeight(it.getContext()),
                it.getPaddingRight(),
                it.getPaddingBottom()
        );
    }
}
