/*
 * Adds defaults to the lazy binding fragment. Once the binding exists, the root view's top padding
 * grows by the status bar height unless shouldApplyPadding returns false. CustomAdapt is answered
 * with width-based adaptation against 360 dp, and getStatusBarMode is left to concrete subclasses.
 */
package app.ui.base;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import me.jessyan.autosize.internal.CustomAdapt;

/**
 * A {@link androidx.fragment.app.Fragment} with some convenience implementations.
 */
public abstract class BaseBindingFragment<T extends ViewBinding> extends LazyBindingFragment<T> implements StatusBarModeProvider, CustomAdapt {

    @Override
    public void onBindingCreated(T binding, Bundle savedInstanceState) {
        // 为状态栏预留顶部间距
        if (shouldApplyPadding()) {
            StatusBarPadding.applyStatusBarPadding(binding);
        }
    }

    public boolean shouldApplyPadding() {
        return true;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public float getSizeInDp() {
        return 360F;
    }
}
