/*
 * Inflates or binds the image preview layout into a holder of its LinearLayout root, two
 * ImageViews and two TextViews. Every inflate path ends in bind. bind checks the four child views
 * in a fixed order and throws on the first one absent, so a holder it returns has no null view.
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

/** View binding of activity_image_preview: a counted picture with its count and a save button. */
public final class ItemEndBinding implements BindingContract {
  public final LinearLayout root;

  public final ImageView closeButton;

  public final ImageView imageEnd;

  public final TextView titleText;

  public final TextView subtitleText;

  public ItemEndBinding(LinearLayout root, ImageView closeButton, ImageView imageEnd, TextView titleText, TextView subtitleText) {
    this.root = root;
    this.closeButton = closeButton;
    this.imageEnd = imageEnd;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static ItemEndBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added to parent only when asked, so the return value is
    // the layout root, not the parent.
    View root = inflater.inflate(R.layout.activity_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemEndBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemEndBinding bind(View rootView) {
    int id;
    // Leaves the block with the id of the first required view that is missing.
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the id that failed.
      // For example, if preview_image is absent, the close button is found, id becomes
      // preview_image, and the exception names that id.
      id = R.id.preview_close_button;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.preview_image;
      ImageView imageEnd = rootView.findViewById(id);
      if (imageEnd == null) {
        break missingId;
      }

      id = R.id.preview_count_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.preview_save_text;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      // The field names differ from the ids: imageEnd is preview_image, titleText is
      // preview_count_text and subtitleText is preview_save_text.
      return new ItemEndBinding((LinearLayout) rootView, closeButton, imageEnd, titleText, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
