/*
 * Binds the frame layout, checking that its frame container child is present and exposing the
 * ConstraintLayout root through getRoot. Inflation and binding follow the same path as the other
 * bindings: inflate, optionally attach, then bind. bind throws naming the container id if it is
 * missing.
 */
package app.client.core.shared.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import ui.binding.BindingContract;

import app.support.kit.core.res.LayoutIds;
import org.zalratec.app.core.main.ViewIds;
import feature.host.main.app.setup.StringDecoder;

public final class FrameBinding implements BindingContract {
  @androidx.annotation.NonNull
  public final ConstraintLayout rootView;

  public FrameBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull FrameLayout frameContainer) {
    this.rootView = rootView;
  }

  @androidx.annotation.NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static FrameBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FrameBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, which bind needs. A
    // requested attachment then goes through addView on parent, which must be non-null.
    View root = inflater.inflate(LayoutIds.frameLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FrameBinding bind(@androidx.annotation.NonNull View rootView) {
    // A missing view breaks out to the exception naming its id.
    int id;
    missingId: {
      id = ViewIds.frameContainer;
      FrameLayout frameContainer = rootView.findViewById(id);
      if (frameContainer == null) {
        break missingId;
      }

      // Only reached when the container was found; the root must be a ConstraintLayout or the cast
      // throws.
      return new FrameBinding((ConstraintLayout) rootView, frameContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
