/*
 * Binds the recognition result layout to typed fields. inflate loads the layout, bind looks up
 * each required child by id and builds the binding, and getRoot hands the root back. Inflation
 * passes attachToParent as false to the inflater and then adds the view itself when asked, so bind
 * always receives the layout's own root.
 */
package app.scanner.core.base.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.jalvirio.scanaccts.R;
import ui.binding.BindingContract;

/** View binding of activity_recognition_result: the AI counting result (toolbar, counted picture, count, retry/save and re-shoot). */
public final class ItemRightBinding implements BindingContract {
  public final LinearLayout root;

  public final TextView toolbarTitle;

  public final ImageView closeButton;

  public final ImageView imageRight;

  public final TextView titleText;

  public final LinearLayout contentLayout;

  public final TextView contentText;

  public ItemRightBinding(LinearLayout root, TextView toolbarTitle, ImageView closeButton, ImageView imageRight, TextView titleText, LinearLayout contentLayout, TextView contentText) {
    this.root = root;
    this.toolbarTitle = toolbarTitle;
    this.closeButton = closeButton;
    this.imageRight = imageRight;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.contentText = contentText;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates without attaching, so the parent only supplies layout parameters. When attachToParent
   * is true, parent must be non-null or addView throws.
   */
  public static ItemRightBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_recognition_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemRightBinding inflate(LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * The lookups run in a fixed order and stop at the first missing view, so id still holds that
   * view's id when the block is left. The final cast assumes the layout's top view is a
   * LinearLayout and throws ClassCastException otherwise.
   */
  public static ItemRightBinding bind(View rootView) {
    int id;
    // Leaves the block with the id of the first required view that is missing.
    missingId: {
      id = R.id.recognition_toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.recognition_close_button;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.recognition_image;
      ImageView imageRight = rootView.findViewById(id);
      if (imageRight == null) {
        break missingId;
      }

      id = R.id.recognition_count_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.recognition_camera_layout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.recognition_action_text;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      return new ItemRightBinding((LinearLayout) rootView, toolbarTitle, closeButton, imageRight, titleText, contentLayout, contentText);
    }
    // Turns the failing id into its full resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
