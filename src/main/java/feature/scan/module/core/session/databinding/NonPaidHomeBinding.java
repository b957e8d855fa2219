/*
 * Holds typed references to the views of the non_paid_home layout, so callers avoid repeated
 * lookups. inflate creates the layout without attaching it, adds it to the parent only when asked,
 * and then hands the root to bind. bind looks up the seven required child views by id and stops
 * with an exception at the first one that is absent. The root itself must be a LinearLayout,
 * because bind casts it to one.
 */
package feature.scan.module.core.session.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalvirio.scanaccts.R;

import defPackage.SegmentedCircleView;
import ui.binding.BindingContract;

/** Binding of the non-paid home page: the segmented scan button and the six scan tiles. */
public final class NonPaidHomeBinding implements BindingContract {
  public final LinearLayout root;

  public final SegmentedCircleView scanButton;

  public final ImageView imageOne;

  public final ImageView imageTwo;

  public final ImageView imageThree;

  public final ImageView imageFour;

  public final ImageView imageFive;

  public final ImageView imageSix;

  /**
   * The constructor only stores the references and checks nothing, so a missing view is caught
   * only on the bind path.
   */
  public NonPaidHomeBinding(LinearLayout root, SegmentedCircleView scanButton, ImageView imageOne,
      ImageView imageTwo, ImageView imageThree, ImageView imageFour, ImageView imageFive,
      ImageView imageSix) {
    this.root = root;
    this.scanButton = scanButton;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.imageFive = imageFive;
    this.imageSix = imageSix;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static NonPaidHomeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false and then calling addView makes inflate return the layout root
    // rather than the parent. When attachToParent is true, parent must be non-null or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.non_paid_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NonPaidHomeBinding inflate(LayoutInflater inflater) {
    // With a null parent, the layout_* attributes of the root's XML are not resolved against any
    // parent.
    return inflate(inflater, null, false);
  }

  public static NonPaidHomeBinding bind(View rootView) {
    // The order of these ids fixes the array positions read below: index 0 is the scan button and
    // indexes 1 to 6 are the images.
    int[] ids = {R.id.scan_button, R.id.image_one, R.id.image_two, R.id.image_three,
        R.id.image_four, R.id.image_five, R.id.image_six};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = rootView.findViewById(ids[i]);
      if (views[i] == null) {
        // getResourceName puts the full resource name of the missing id into the message, in the
        // form "package:id/name".
        throw new NullPointerException("Missing required view with ID: "
            + rootView.getResources().getResourceName(ids[i]));
      }
    }
    // These casts throw ClassCastException if the root or any child in the layout has a different
    // view type.
    return new NonPaidHomeBinding((LinearLayout) rootView, (SegmentedCircleView) views[0],
        (ImageView) views[1], (ImageView) views[2], (ImageView) views[3], (ImageView) views[4],
        (ImageView) views[5], (ImageView) views[6]);
  }
}
