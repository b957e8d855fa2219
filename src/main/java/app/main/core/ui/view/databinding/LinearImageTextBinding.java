/*
 * Binds a linear layout that holds an icon and a text view. Inflation from
 * LayoutIds.linearImageText feeds bind, which looks up the image and then the text by id. bind
 * stops at the first view that is missing and reports its resource name in a NullPointerException.
 * When both views are found, it returns a binding exposing root, icon and text.
 */
package app.main.core.ui.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import feature.host.main.app.setup.StringDecoder;
import app.main.core.ui.view.LayoutIds;
import app.client.main.core.common.ResourceIds;

import ui.binding.BindingContract;

public final class LinearImageTextBinding implements BindingContract {
  public final LinearLayout root;

  public final ImageView icon;

  public final TextView text;

  public LinearImageTextBinding(LinearLayout root, ImageView icon, TextView text) {
    this.root = root;
    this.icon = icon;
    this.text = text;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflating with attach set to false and then calling addView keeps the layout params derived
   * from parent while this method controls attachment. A null parent with attachToParent true
   * would throw.
   */
  public static LinearImageTextBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.linearImageText, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LinearImageTextBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LinearImageTextBinding bind(View rootView) {
    int id;
    // Leaves the block with the id of the first required view that is missing.
    missingId: {
      id = ResourceIds.imageId;
      ImageView icon = rootView.<ImageView>findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // This point is reached only if the icon was found, so a failure here always names textId.
      id = ResourceIds.textId;
      TextView text = rootView.<TextView>findViewById(id);
      if (text == null) {
        break missingId;
      }

      return new LinearImageTextBinding((LinearLayout) rootView, icon, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
