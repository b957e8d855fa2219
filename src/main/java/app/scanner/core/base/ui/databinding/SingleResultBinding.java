/*
 * Binds the single-result layout to typed fields in the same way. inflate loads the layout and
 * optionally adds it to the parent by hand, and bind finds each of the eight required children by
 * id before building the binding. getRoot returns the layout root, which bind casts to
 * LinearLayout.
 */
package app.scanner.core.base.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvirio.scanaccts.R;

import feature.host.main.app.setup.StringDecoder;

import ui.binding.BindingContract;

/** Binding of the single-result screen (flower): the picture, name, score, description, save / retry, re-shoot. */
public final class SingleResultBinding implements BindingContract {
  public final LinearLayout root;

  public final ImageView iconImage;

  public final ImageView closeButton;

  public final TextView titleText;

  public final TextView nameText;

  public final TextView footerText;

  public final TextView descriptionText;

  public final TextView retryButton;

  public final TextView subtitleText;

  public SingleResultBinding(LinearLayout root, ImageView iconImage, ImageView closeButton, TextView titleText,
      TextView nameText, TextView footerText, TextView descriptionText, TextView retryButton, TextView subtitleText) {
    this.root = root;
    this.iconImage = iconImage;
    this.closeButton = closeButton;
    this.titleText = titleText;
    this.nameText = nameText;
    this.footerText = footerText;
    this.descriptionText = descriptionText;
    this.retryButton = retryButton;
    this.subtitleText = subtitleText;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * The inflater never attaches here; the parent only lends its layout parameters. addView runs
   * afterwards when attachToParent is true, which needs a non-null parent.
   */
  public static SingleResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.single_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Convenience form with no parent and no attaching.
   */
  public static SingleResultBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Checks the views one after another. The first null lookup leaves the labelled block with id
   * still holding that view's id, so the error names exactly that view.
   */
  public static SingleResultBinding bind(View rootView) {
    int id;
    // Leaves the block with the id of the first required view that is missing.
    missingId: {
      id = R.id.single_icon;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }
      id = R.id.single_picture;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.single_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.single_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }
      id = R.id.single_footer;
      TextView footerText = rootView.findViewById(id);
      if (footerText == null) {
        break missingId;
      }
      id = R.id.single_description;
      TextView descriptionText = rootView.findViewById(id);
      if (descriptionText == null) {
        break missingId;
      }
      id = R.id.single_retry;
      TextView retryButton = rootView.findViewById(id);
      if (retryButton == null) {
        break missingId;
      }
      id = R.id.single_subtitle;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }
      // Reached only when all eight lookups succeeded. The root cast requires the layout's top
      // view to be a LinearLayout.
      return new SingleResultBinding((LinearLayout) rootView, iconImage, closeButton, titleText, nameText, footerText,
          descriptionText, retryButton, subtitleText);
    }
    // Resolves the id to its full resource name for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message prefix comes from StringDecoder.decode, and the resource name is appended after
    // it.
    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
