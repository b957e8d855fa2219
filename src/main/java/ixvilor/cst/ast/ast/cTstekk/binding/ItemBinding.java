/*
 * Binds the vipb_activity_intro layout to typed fields: inflate inflates it with no parent, and
 * the private constructor finds the five child views by id once, casting the root to FrameLayout.
 */
package ixvilor.cst.ast.ast.cTstekk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.jalvirio.scanaccts.R;

/** View binding of layout/vipb_activity_intro. */
public final class ItemBinding implements ViewBinding {
    public final FrameLayout root;
    public final ImageView introView;
    public final ImageView sliderView;
    public final ImageView progressView;
    public final TextView titleText;
    public final ImageView closeView;

    private ItemBinding(View rootView) {
        root = (FrameLayout) rootView;
        introView = rootView.findViewById(R.id.vipb_intro);
        sliderView = rootView.findViewById(R.id.vipb_slider);
        progressView = rootView.findViewById(R.id.vipb_intro_progress);
        titleText = rootView.findViewById(R.id.vipb_intro_title);
        closeView = rootView.findViewById(R.id.vipb_intro_close);
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * With no parent and attachToRoot false, the root comes back unattached, so the caller sets it
     * as content or adds it to a container.
     */
    public static ItemBinding inflate(LayoutInflater inflater) {
        return new ItemBinding(inflater.inflate(R.layout.vipb_activity_intro, null, false));
    }
}
