/*
 * Gives typed access to the five child views of the card layout plus its ConstraintLayout root.
 * Both inflate overloads end in bind, which looks each view up by id and builds the binding only
 * when all are found. Otherwise it throws, naming the first missing id. The lookups use
 * card-specific ids, except captionText, which shares its id with the other bindings here.
 */
package app.client.core.shared.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ui.binding.BindingContract;

import app.support.kit.core.res.LayoutIds;
import org.zalratec.app.core.main.ViewIds;
import feature.host.main.app.setup.StringDecoder;

public final class CardBinding implements BindingContract {
  @androidx.annotation.NonNull
  public final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView imageLeft;

  @androidx.annotation.NonNull
  public final ImageView imageRight;

  @androidx.annotation.NonNull
  public final LinearLayout contentLayout;

  @androidx.annotation.NonNull
  public final TextView titleText;

  @androidx.annotation.NonNull
  public final TextView captionText;

  public CardBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull ImageView imageLeft,
      @androidx.annotation.NonNull ImageView imageRight,
      @androidx.annotation.NonNull LinearLayout contentLayout,
      @androidx.annotation.NonNull TextView titleText, @androidx.annotation.NonNull TextView captionText) {
    this.rootView = rootView;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.captionText = captionText;
  }

  @androidx.annotation.NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static CardBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static CardBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root instead of parent. Attaching is
    // done afterward only when asked, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.cardLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static CardBinding bind(@androidx.annotation.NonNull View rootView) {
    // Any missing view breaks out to the exception naming its id.
    int id;
    // With imageLeftCard missing, for example, the block exits on its first check and id stays
    // ViewIds.imageLeftCard. The message then names that resource even if later views are also
    // absent.
    missingId: {
      id = ViewIds.imageLeftCard;
      ImageView imageLeft = rootView.findViewById(id);
      if (imageLeft == null) {
        break missingId;
      }

      id = ViewIds.imageRightCard;
      ImageView imageRight = rootView.findViewById(id);
      if (imageRight == null) {
        break missingId;
      }

      id = ViewIds.cardContentLayout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.titleTextCard;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.captionText;
      TextView captionText = rootView.findViewById(id);
      if (captionText == null) {
        break missingId;
      }

      // The root is cast, not checked, so a root that is not a ConstraintLayout fails here with
      // ClassCastException.
      return new CardBinding((ConstraintLayout) rootView, imageLeft, imageRight, contentLayout,
          titleText, captionText);
    }
    // Reached only through a break; the id's resource name is appended to the decoded message
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
