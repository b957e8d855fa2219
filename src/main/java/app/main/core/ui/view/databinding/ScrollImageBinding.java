/*
 * Binds a nested scroll view containing seven images, two row containers, a SegmentedCircleView
 * and two text views. bind checks all twelve children in a fixed order and builds the binding only
 * when every one is found. Otherwise it throws a NullPointerException carrying the resource name
 * of the first missing view. The binding exposes the root, the circle view, and images one and
 * three through seven as final fields.
 */
package app.main.core.ui.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import feature.host.main.app.setup.StringDecoder;
import app.main.core.ui.view.LayoutIds;
import app.client.main.core.common.ResourceIds;

import defPackage.SegmentedCircleView;

import ui.binding.BindingContract;

public final class ScrollImageBinding implements BindingContract {
  public final NestedScrollView root;

  public final ImageView imageSeven;

  public final SegmentedCircleView circleView;

  public final ImageView imageThree;

  public final ImageView imageSix;

  public final ImageView imageFour;

  public final ImageView imageFive;

  public final ImageView imageOne;

  /**
   * The thirteen parameters run in the order root, images one to seven, the two rows, circle view,
   * title and detail, and bind passes them in this same order. Because most of them are ImageView,
   * a swapped argument would compile silently.
   */
  public ScrollImageBinding(NestedScrollView root, ImageView imageOne,
      ImageView imageTwo, ImageView imageThree, ImageView imageFour,
      ImageView imageFive, ImageView imageSix, ImageView imageSeven,
      LinearLayout row1, LinearLayout row2, SegmentedCircleView circleView,
      TextView title, TextView detail) {
    this.root = root;
    this.imageOne = imageOne;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.imageFive = imageFive;
    this.imageSix = imageSix;
    this.imageSeven = imageSeven;
    this.circleView = circleView;
  }

  @Override
  public NestedScrollView getRoot() {
    return root;
  }

  /**
   * Attachment is done by addView rather than by the inflater, so parent supplies layout params
   * even when the root stays detached. Passing attachToParent true with a null parent fails.
   */
  public static ScrollImageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.scrollImage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScrollImageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ScrollImageBinding bind(View rootView) {
    int id;
    // Leaves the block with the id of the first required view that is missing.
    missingId: {
      // Twelve lookups run in sequence, and each overwrites id before searching. When a break
      // happens, id therefore names exactly the absent view. For example, if all seven images are
      // found but firstRowId is missing, that row is what gets reported.
      id = ResourceIds.imageOneId;
      ImageView imageOne = rootView.<ImageView>findViewById(id);
      if (imageOne == null) {
        break missingId;
      }

      id = ResourceIds.imageTwoId;
      ImageView imageTwo = rootView.<ImageView>findViewById(id);
      if (imageTwo == null) {
        break missingId;
      }

      id = ResourceIds.imageThreeId;
      ImageView imageThree = rootView.<ImageView>findViewById(id);
      if (imageThree == null) {
        break missingId;
      }

      id = ResourceIds.imageFourId;
      ImageView imageFour = rootView.<ImageView>findViewById(id);
      if (imageFour == null) {
        break missingId;
      }

      id = ResourceIds.imageFiveId;
      ImageView imageFive = rootView.<ImageView>findViewById(id);
      if (imageFive == null) {
        break missingId;
      }

      id = ResourceIds.imageSixId;
      ImageView imageSix = rootView.<ImageView>findViewById(id);
      if (imageSix == null) {
        break missingId;
      }

      id = ResourceIds.imageSevenId;
      ImageView imageSeven = rootView.<ImageView>findViewById(id);
      if (imageSeven == null) {
        break missingId;
      }

      id = ResourceIds.firstRowId;
      LinearLayout row1 = rootView.<LinearLayout>findViewById(id);
      if (row1 == null) {
        break missingId;
      }

      id = ResourceIds.secondRowId;
      LinearLayout row2 = rootView.<LinearLayout>findViewById(id);
      if (row2 == null) {
        break missingId;
      }

      // findViewById is generic, so the result is typed as SegmentedCircleView without an explicit
      // cast. A view with this id but of another class would fail with ClassCastException at this
      // assignment.
      id = ResourceIds.circleId;
      SegmentedCircleView circleView = rootView.<SegmentedCircleView>findViewById(id);
      if (circleView == null) {
        break missingId;
      }

      id = ResourceIds.titleId;
      TextView title = rootView.<TextView>findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = ResourceIds.detailId;
      TextView detail = rootView.<TextView>findViewById(id);
      if (detail == null) {
        break missingId;
      }

      // The root cast requires the top view of the inflated layout to be a NestedScrollView.
      return new ScrollImageBinding((NestedScrollView) rootView, imageOne,
          imageTwo, imageThree, imageFour,
          imageFive, imageSix, imageSeven,
          row1, row2, circleView,
          title, detail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
