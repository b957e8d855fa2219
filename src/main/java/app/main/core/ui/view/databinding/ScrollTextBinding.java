/*
 * Binds a nested scroll view made of an icon and six text views. inflate creates the layout from
 * LayoutIds.scrollText and calls bind. bind looks up all seven children in order and either builds
 * the binding or throws a NullPointerException naming the first absent id. The constructor maps
 * its title, subtitle, body, caption and footer parameters onto headerText, subtitleText,
 * bodyText, captionText and footerText.
 */
package app.main.core.ui.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import feature.host.main.app.setup.StringDecoder;
import app.main.core.ui.view.LayoutIds;
import app.client.main.core.common.ResourceIds;

import ui.binding.BindingContract;

public final class ScrollTextBinding implements BindingContract {
  public final NestedScrollView root;

  public final TextView captionText;

  public final TextView bodyText;

  public final TextView headerText;

  public final TextView footerText;

  public final TextView subtitleText;

  /**
   * Parameter names differ from the fields they fill; for instance, title goes to headerText. When
   * adding a view, check the assignments rather than relying on the names.
   */
  public ScrollTextBinding(NestedScrollView root, ImageView icon,
      TextView title, TextView subtitle, TextView body, TextView caption,
      TextView footer, TextView notes) {
    this.root = root;
    this.headerText = title;
    this.subtitleText = subtitle;
    this.bodyText = body;
    this.captionText = caption;
    this.footerText = footer;
  }

  @Override
  public NestedScrollView getRoot() {
    return root;
  }

  public static ScrollTextBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.scrollText, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScrollTextBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ScrollTextBinding bind(View rootView) {
    int id;
    // Leaves the block with the id of the first required view that is missing.
    missingId: {
      id = ResourceIds.iconId;
      ImageView icon = rootView.<ImageView>findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // The header id is read into the local named title, which the constructor stores as
      // headerText.
      id = ResourceIds.headerId;
      TextView title = rootView.<TextView>findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = ResourceIds.subtitleId;
      TextView subtitle = rootView.<TextView>findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = ResourceIds.bodyId;
      TextView body = rootView.<TextView>findViewById(id);
      if (body == null) {
        break missingId;
      }

      id = ResourceIds.captionId;
      TextView caption = rootView.<TextView>findViewById(id);
      if (caption == null) {
        break missingId;
      }

      id = ResourceIds.footerId;
      TextView footer = rootView.<TextView>findViewById(id);
      if (footer == null) {
        break missingId;
      }

      // The view under extraId is required like the others, so a layout without it cannot be
      // bound.
      id = ResourceIds.extraId;
      TextView notes = rootView.<TextView>findViewById(id);
      if (notes == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is a NestedScrollView.
      return new ScrollTextBinding((NestedScrollView) rootView, icon, title,
          subtitle, body, caption,
          footer, notes);
    }
    // id holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
