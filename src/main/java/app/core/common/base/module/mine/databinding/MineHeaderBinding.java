/*
 * Wraps the inflated header layout and exposes a label, a left icon, a right icon and a footer
 * text. bind checks four ids in order (labelId, imageId, dividerId, footerId) and throws on the
 * first one that is missing, naming it by its resource name. inflate only builds the view tree and
 * feeds it to bind.
 */
package app.core.common.base.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.common.base.module.mine.LayoutIds;
import app.core.common.base.module.mine.ViewIds;
import feature.host.main.app.setup.StringDecoder;

import ui.binding.BindingContract;

public final class MineHeaderBinding implements BindingContract {
  public final RelativeLayout rootView;

  public final TextView labelView;

  public final ImageView leftIconView;

  public final ImageView rightIconView;

  public final TextView footerView;

  public MineHeaderBinding(RelativeLayout rootView, TextView labelView, ImageView leftIconView,
      ImageView rightIconView, TextView footerView) {
    this.rootView = rootView;
    this.labelView = labelView;
    this.leftIconView = leftIconView;
    this.rightIconView = rightIconView;
    this.footerView = footerView;
  }

  public static MineHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attach) {
    View containerView = inflater.inflate(LayoutIds.headerLayout, parent, false);
    if (attach) {
      parent.addView(containerView);
    }
    return bind(containerView);
  }

  public static MineHeaderBinding bind(View rootView) {
    // Each lookup overwrites viewId before it runs, so after a null result viewId still holds the
    // failing id; the exception message joins a decoded prefix with that id's name.
    int viewId = ViewIds.labelId;
    TextView label = rootView.findViewById(viewId);
    if (label != null) {
      viewId = ViewIds.imageId;
      ImageView leftIcon = rootView.findViewById(viewId);
      if (leftIcon != null) {
        viewId = ViewIds.dividerId;
        // dividerId supplies the right icon, so the layout must give that id to an ImageView or
        // the assignment fails with ClassCastException.
        ImageView rightIcon = rootView.findViewById(viewId);
        if (rightIcon != null) {
          viewId = ViewIds.footerId;
          TextView footer = rootView.findViewById(viewId);
          if (footer != null) {
            return new MineHeaderBinding((RelativeLayout) rootView, label, leftIcon, rightIcon, footer);
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException(StringDecoder.decode(new byte[] {  }, new byte[] {  }).concat(missingId));
  }

  /**
   * Passes a null parent, so the root is not attached and gets no layout params from a parent.
   */
  public static MineHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
