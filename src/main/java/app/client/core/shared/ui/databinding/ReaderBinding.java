/*
 * Binds the reader layout, whose root must be a ConstraintLayout, and exposes its images,
 * RecyclerView, title, content layout and two text views as final fields. bind checks nine child
 * views in a fixed order, from the spacer through the date text, and builds the binding only when
 * every one is found. The first null stops the search and becomes an exception carrying that
 * view's resource name. The inflate overloads inflate the reader layout and pass its root to bind.
 */
package app.client.core.shared.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ui.binding.BindingContract;

import app.support.kit.core.res.LayoutIds;
import org.zalratec.app.core.main.ViewIds;
import feature.host.main.app.setup.StringDecoder;

public final class ReaderBinding implements BindingContract {
  @androidx.annotation.NonNull
  public final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView imageLeft;

  @androidx.annotation.NonNull
  public final ImageView imageRight;

  @androidx.annotation.NonNull
  public final RecyclerView recycler;

  @androidx.annotation.NonNull
  public final TextView titleText;

  @androidx.annotation.NonNull
  public final LinearLayout contentLayout;

  @androidx.annotation.NonNull
  public final TextView captionText;
  /**
   * Filled from the view that bind finds under ViewIds.descriptionText.
   */
  @androidx.annotation.NonNull
  public final TextView dateText;

  public ReaderBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull View spacerView, @androidx.annotation.NonNull ImageView imageLeft,
      @androidx.annotation.NonNull ImageView imageRight,
      @androidx.annotation.NonNull LinearLayout headerLayout,
      @androidx.annotation.NonNull RecyclerView recycler, @androidx.annotation.NonNull TextView titleText,
      @androidx.annotation.NonNull LinearLayout contentLayout,
      @androidx.annotation.NonNull TextView captionText,
      @androidx.annotation.NonNull TextView dateText) {
    this.rootView = rootView;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.recycler = recycler;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.captionText = captionText;
    this.dateText = dateText;
  }

  @androidx.annotation.NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ReaderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ReaderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflater returns the reader root that bind expects. Parent, if
    // given, only supplies layout parameters until the explicit addView below, which needs parent
    // to be non-null.
    View root = inflater.inflate(LayoutIds.readerLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ReaderBinding bind(@androidx.annotation.NonNull View rootView) {
    // Any missing view breaks out to the exception naming its id.
    int id;
    // Each step stores the id before its lookup, so on a break id names the view that was missing.
    // With both the header and the recycler absent, for example, only headerLayout is reported,
    // since it is checked first.
    missingId: {
      id = ViewIds.spacerView;
      View spacerView = rootView.findViewById(id);
      if (spacerView == null) {
        break missingId;
      }

      id = ViewIds.imageLeft;
      ImageView imageLeft = rootView.findViewById(id);
      if (imageLeft == null) {
        break missingId;
      }

      id = ViewIds.imageRight;
      ImageView imageRight = rootView.findViewById(id);
      if (imageRight == null) {
        break missingId;
      }

      id = ViewIds.headerLayout;
      LinearLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ViewIds.recyclerView;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = ViewIds.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.contentLayout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.captionText;
      TextView captionText = rootView.findViewById(id);
      if (captionText == null) {
        break missingId;
      }

      id = ViewIds.descriptionText;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      // Every lookup above succeeded. The root is cast to ConstraintLayout, so a layout with
      // another root type throws ClassCastException here.
      return new ReaderBinding((ConstraintLayout) rootView, spacerView, imageLeft, imageRight,
          headerLayout, recycler, titleText, contentLayout, captionText, dateText);
    }
    // The resource name of the missing id is appended to the decoded message and thrown as a
    // NullPointerException, so callers never get a binding with null fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
