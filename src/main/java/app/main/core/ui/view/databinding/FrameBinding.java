/*
 * Gives typed access to the single image child of a frame layout. inflate builds the layout from
 * LayoutIds.frame and delegates to bind. bind requires the view with ResourceIds.imageId and, when
 * it is absent, throws a NullPointerException naming it.
 */
package app.main.core.ui.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import feature.host.main.app.setup.StringDecoder;
import app.main.core.ui.view.LayoutIds;
import app.client.main.core.common.ResourceIds;

import ui.binding.BindingContract;

public final class FrameBinding implements BindingContract {
  public final FrameLayout root;

  public final ImageView image;

  public FrameBinding(FrameLayout root, ImageView image) {
    this.root = root;
    this.image = image;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * parent is used only for layout params. Attaching happens through addView when attachToParent
   * is true, so parent must then be non-null.
   */
  public static FrameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FrameBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FrameBinding bind(View rootView) {
    int id;
    // Leaves the block with the id of the first required view that is missing.
    missingId: {
      id = ResourceIds.imageId;
      ImageView image = rootView.<ImageView>findViewById(id);
      if (image == null) {
        break missingId;
      }
      // rootView itself must be a FrameLayout or the cast fails.
      return new FrameBinding((FrameLayout) rootView, image);
    }
    // This is reached only after the break, so id still holds ResourceIds.imageId here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
