/*
 * Inflates or binds one grid tile into a holder of its FrameLayout root and its ImageView.
 * Inflation always goes through bind, which finds the image by id and throws if it is absent, so a
 * holder built this way always has a non-null image.
 */
package app.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.jalvirio.scanaccts.R;
import ui.binding.BindingContract;

/** View binding of item_paid_home_grid: one tile of the life counting grid. */
public final class ItemLifeCountBinding implements BindingContract {
  public final FrameLayout root;

  public final ImageView image;

  public ItemLifeCountBinding(FrameLayout root, ImageView image) {
    this.root = root;
    this.image = image;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  public static ItemLifeCountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false and then adding the view keeps the return value the tile itself rather than
    // the parent.
    View root = inflater.inflate(R.layout.item_paid_home_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemLifeCountBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemLifeCountBinding bind(View rootView) {
    int id;
    // Leaves the block with the id of the first required view that is missing.
    missingId: {
      id = R.id.paid_home_item_image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      return new ItemLifeCountBinding((FrameLayout) rootView, image);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
