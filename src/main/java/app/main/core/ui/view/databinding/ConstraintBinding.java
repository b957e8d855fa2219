/*
 * Wraps an inflated constraint layout and hands out direct references to its icon and label views.
 * Both inflate methods inflate LayoutIds.constraint and pass the result to bind. bind finds all
 * eight required child views by id and builds the binding, or throws if any one of them is
 * missing. Every field is final and is set once in the constructor.
 */
package app.main.core.ui.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import feature.host.main.app.setup.StringDecoder;
import app.main.core.ui.view.LayoutIds;
import app.client.main.core.common.ResourceIds;

import ui.binding.BindingContract;

public final class ConstraintBinding implements BindingContract {
  public final ConstraintLayout root;

  public final ImageView iconOne;

  public final TextView label;

  /**
   * The root must already contain every view passed here; bind guarantees this by checking each
   * lookup for null first.
   */
  public ConstraintBinding(ConstraintLayout root, ImageView iconOne,
      ImageView icon1, ImageView icon2, ImageView iconThree,
      ImageView iconFour, ImageView iconFive, TextView label,
      TextView secondLabel) {
    this.root = root;
    this.iconOne = iconOne;
    this.label = label;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * The layout is inflated against parent with attach set to false, so the root gets layout params
   * from parent without being added yet. It is added by hand only when attachToParent is true,
   * which then requires a non-null parent.
   */
  public static ConstraintBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.constraint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With no parent, the inflated root gets no parent-derived layout params and stays detached.
   */
  public static ConstraintBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ConstraintBinding bind(View rootView) {
    int id;
    // Leaves the block with the id of the first required view that is missing.
    missingId: {
      // Lookups run in a fixed order, and if several views are absent only the first in that order
      // is reported. For example, with imageB and label both missing, the error names imageBId.
      id = ResourceIds.imageAId;
      ImageView iconOne = rootView.<ImageView>findViewById(id);
      if (iconOne == null) {
        break missingId;
      }

      id = ResourceIds.imageBId;
      ImageView icon1 = rootView.<ImageView>findViewById(id);
      if (icon1 == null) {
        break missingId;
      }

      id = ResourceIds.imageCId;
      ImageView icon2 = rootView.<ImageView>findViewById(id);
      if (icon2 == null) {
        break missingId;
      }

      id = ResourceIds.imageDId;
      ImageView iconThree = rootView.<ImageView>findViewById(id);
      if (iconThree == null) {
        break missingId;
      }

      id = ResourceIds.imageEId;
      ImageView iconFour = rootView.<ImageView>findViewById(id);
      if (iconFour == null) {
        break missingId;
      }

      id = ResourceIds.imageFId;
      ImageView iconFive = rootView.<ImageView>findViewById(id);
      if (iconFive == null) {
        break missingId;
      }

      id = ResourceIds.labelId;
      TextView label = rootView.<TextView>findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = ResourceIds.secondLabelId;
      TextView secondLabel = rootView.<TextView>findViewById(id);
      if (secondLabel == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ConstraintBinding((ConstraintLayout) rootView, iconOne, icon1,
          icon2, iconThree, iconFour,
          iconFive, label, secondLabel);
    }
    // getResourceName turns the numeric id into its resource name for the message, and throws
    // Resources.NotFoundException itself if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
