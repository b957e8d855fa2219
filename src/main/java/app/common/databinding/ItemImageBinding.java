/*
 * View binding for the item_paid_home_grid layout. inflate creates the tile and passes it to bind,
 * which finds the single image and pairs it with the FrameLayout root.
 */
package app.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.jalvirio.scanaccts.R;
import ui.binding.BindingContract;

/** View binding of item_paid_home_grid: one tile of the engineering counting grid. */
public final class ItemImageBinding implements BindingContract {
  public final FrameLayout root;

  public final ImageView imageView;

  public ItemImageBinding(FrameLayout root, ImageView imageView) {
    this.root = root;
    this.imageView = imageView;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  public static ItemImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is the tile itself. When attaching is
    // asked for, addView below does it.
    View root = inflater.inflate(R.layout.item_paid_home_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemImageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemImageBinding bind(View rootView) {
    int id;
    // Leaves the block with the id of the first required view that is missing.
    missingId: {
      id = R.id.paid_home_item_image;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // Casts the root to FrameLayout, so the layout's top view must be a FrameLayout or bind
      // throws ClassCastException.
      return new ItemImageBinding((FrameLayout) rootView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name of the missing id, in package:id/name form, such as
    // the full name of paid_home_item_image.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
