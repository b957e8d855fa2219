/*
 * Inflates the camera layout and finds its fragment container, then wraps the root and the
 * container. The inflate methods both lead to bind, which does the lookup and fails if the
 * container is missing.
 */
package core.app.shared.common.res.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jalvirio.scanaccts.R;

import core.app.shared.common.res.ViewIds;
import feature.host.main.app.setup.StringDecoder;

import ui.binding.BindingContract;

/** Binding of the camera screen: a frame that holds the camera fragment. */
public final class CameraBinding implements BindingContract {
    public final FrameLayout root;

    public final FrameLayout fragmentContainer;

    public CameraBinding(FrameLayout root, FrameLayout fragmentContainer) {
        this.root = root;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static CameraBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the parent's layout params still apply; the view is
        // attached next only if asked.
        View root = inflater.inflate(R.layout.activity_camera, parent, false);
        if (attachToParent) {
            // attachToParent needs a non-null parent, because the view is added to it here.
            parent.addView(root);
        }
        return bind(root);
    }

    public static CameraBinding inflate(LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a parent and is not attached.
        return inflate(inflater, null, false);
    }

    public static CameraBinding bind(View rootView) {
        int id = ViewIds.fragmentContainer;
        FrameLayout fragmentContainer = rootView.<FrameLayout>findViewById(id);
        if (fragmentContainer == null) {
            String missingId = rootView.getResources().getResourceName(id);
            // The exception message ends with the resource name of the missing view.
            throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
        }
        // The root view must be a FrameLayout, otherwise this cast throws ClassCastException.
        return new CameraBinding((FrameLayout) rootView, fragmentContainer);
    }
}
