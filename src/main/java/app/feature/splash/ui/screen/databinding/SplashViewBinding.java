/*
 * Inflates the splash layout with no parent and keeps its FrameLayout root and its progress bar.
 * There is no separate bind step.
 */
package app.feature.splash.ui.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import app.feature.splash.ui.screen.SplashProgressView;
import com.jalvirio.scanaccts.R;

/** Views of the splash screen (layout splash_view). */
public final class SplashViewBinding implements ViewBinding {
    public final FrameLayout root;
    public final SplashProgressView progressBar;

    private SplashViewBinding(FrameLayout root, SplashProgressView progressBar) {
        this.root = root;
        this.progressBar = progressBar;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static SplashViewBinding inflate(LayoutInflater inflater) {
        FrameLayout root = (FrameLayout) inflater.inflate(R.layout.splash_view, null, false);
        // The lookup is not null-checked, so progressBar is null if the layout has no
        // splash_progress view.
        return new SplashViewBinding(root, root.findViewById(R.id.splash_progress));
    }
}
