/*
 * Provides typed access to the text body layout: two image views plus header, body and caption
 * text views under a ConstraintLayout root. inflate creates the layout from its resource and hands
 * the root to bind. bind looks up six children by id, including a ScrollView, and returns a
 * binding only when all are present, otherwise throwing with the missing id's resource name.
 */
package app.client.core.shared.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ui.binding.BindingContract;

import app.support.kit.core.res.LayoutIds;
import org.zalratec.app.core.main.ViewIds;
import feature.host.main.app.setup.StringDecoder;

public final class TextBodyBinding implements BindingContract {
  @androidx.annotation.NonNull
  public final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView imageLeft;

  @androidx.annotation.NonNull
  public final ImageView imageRight;

  @androidx.annotation.NonNull
  public final TextView headerText;

  @androidx.annotation.NonNull
  public final TextView bodyText;

  @androidx.annotation.NonNull
  public final TextView captionText;

  public TextBodyBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull ImageView imageLeft,
      @androidx.annotation.NonNull ImageView imageRight,
      @androidx.annotation.NonNull ScrollView scrollView,
      @androidx.annotation.NonNull TextView headerText, @androidx.annotation.NonNull TextView bodyText,
      @androidx.annotation.NonNull TextView captionText) {
    this.rootView = rootView;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.headerText = headerText;
    this.bodyText = bodyText;
    this.captionText = captionText;
  }

  @androidx.annotation.NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static TextBodyBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static TextBodyBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root that bind needs. Any requested
    // attachment happens below and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.textBodyLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static TextBodyBinding bind(@androidx.annotation.NonNull View rootView) {
    // Any missing view breaks out to the exception naming its id.
    int id;
    // The lookups are ordered, and the first missing one ends the block. If imageLeftAlt and
    // bodyText were both absent, id would still hold imageLeftAlt at the break, and only it would
    // be reported.
    missingId: {
      id = ViewIds.imageLeftAlt;
      ImageView imageLeft = rootView.findViewById(id);
      if (imageLeft == null) {
        break missingId;
      }

      id = ViewIds.imageRightAlt;
      ImageView imageRight = rootView.findViewById(id);
      if (imageRight == null) {
        break missingId;
      }

      // The scroll view is required: a layout without it fails binding here.
      id = ViewIds.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.headerText;
      TextView headerText = rootView.findViewById(id);
      if (headerText == null) {
        break missingId;
      }

      id = ViewIds.bodyText;
      TextView bodyText = rootView.findViewById(id);
      if (bodyText == null) {
        break missingId;
      }

      id = ViewIds.captionText;
      TextView captionText = rootView.findViewById(id);
      if (captionText == null) {
        break missingId;
      }

      // The cast requires the root view to be a ConstraintLayout, else ClassCastException.
      return new TextBodyBinding((ConstraintLayout) rootView, imageLeft, imageRight, scrollView,
          headerText, bodyText, captionText);
    }
    // Only a break reaches this point; getResourceName converts the stored id to its name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
