/*
 * View binding for the activity_image_crop layout. inflate builds the view tree and hands it to
 * bind, which looks up the crop view, the content layout and the group view and wraps them with
 * the root. bind throws an exception naming the first missing view, so a broken layout shows up at
 * inflate time.
 */
package app.client.core.shared.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.jalvirio.scanaccts.R;
import com.theartofdev.edmodo.cropper.CropImageView;

import feature.host.main.app.setup.StringDecoder;

import ui.binding.BindingContract;

/** Binding of the crop screen: the crop view, the type row and the guide overlay. */
public final class DetailBinding implements BindingContract {
    public final FrameLayout root;

    public final CropImageView cropView;

    public final LinearLayout contentLayout;

    public final View groupView;

    public DetailBinding(FrameLayout root, CropImageView cropView, LinearLayout contentLayout, View groupView) {
        this.root = root;
        this.cropView = cropView;
        this.contentLayout = contentLayout;
        this.groupView = groupView;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static DetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the returned view is the layout's own root rather than
        // the parent. Attaching happens just below, when asked for.
        View root = inflater.inflate(R.layout.activity_image_crop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Passes no parent and no attaching, so addView is never reached with a null parent, and no
     * parent layout params are applied to the root.
     */
    public static DetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DetailBinding bind(View rootView) {
        int id;
        // Leaves the block with the id of the first required view that is missing.
        missingId: {
            id = R.id.crop_view;
            CropImageView cropView = rootView.<CropImageView>findViewById(id);
            if (cropView == null) {
                break missingId;
            }
            id = R.id.crop_content_layout;
            LinearLayout contentLayout = rootView.<LinearLayout>findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.crop_group_view;
            View groupView = rootView.findViewById(id);
            if (groupView == null) {
                break missingId;
            }
            // The root is cast to FrameLayout, so the layout's top view must be a FrameLayout or
            // bind throws ClassCastException.
            return new DetailBinding((FrameLayout) rootView, cropView, contentLayout, groupView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
