/*
 * Wraps the gallery layout, exposing its ConstraintLayout root, an image view and a RecyclerView
 * list. bind looks up three views in order: image, list, then description text. Only if all three
 * exist does it construct the binding; otherwise it throws with the first missing id's resource
 * name. The inflate overloads feed the freshly inflated root into the same bind.
 */
package app.client.core.shared.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ui.binding.BindingContract;

import app.support.kit.core.res.LayoutIds;
import org.zalratec.app.core.main.ViewIds;
import feature.host.main.app.setup.StringDecoder;

public final class GalleryBinding implements BindingContract {
  @androidx.annotation.NonNull
  public final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView imageLeft;

  @androidx.annotation.NonNull
  public final RecyclerView list;

  public GalleryBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull ImageView imageLeft, @androidx.annotation.NonNull RecyclerView list,
      @androidx.annotation.NonNull TextView descriptionText) {
    this.rootView = rootView;
    this.imageLeft = imageLeft;
    this.list = list;
  }

  @androidx.annotation.NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static GalleryBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static GalleryBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout parameters. With attach false, the inflater returns the
    // gallery root rather than parent, and attaching happens below when asked.
    View root = inflater.inflate(LayoutIds.galleryLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static GalleryBinding bind(@androidx.annotation.NonNull View rootView) {
    // Any missing view breaks out to the exception naming its id.
    int id;
    missingId: {
      id = ViewIds.imageLeft;
      ImageView imageLeft = rootView.findViewById(id);
      if (imageLeft == null) {
        break missingId;
      }

      id = ViewIds.galleryList;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      // This view is checked like the others, so a gallery layout lacking it fails binding here.
      id = ViewIds.descriptionText;
      TextView descriptionText = rootView.findViewById(id);
      if (descriptionText == null) {
        break missingId;
      }

      return new GalleryBinding((ConstraintLayout) rootView, imageLeft, list, descriptionText);
    }
    // Reached only when a lookup returned null. id still holds that lookup's id, so the message
    // names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
