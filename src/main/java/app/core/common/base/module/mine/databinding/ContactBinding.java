/*
 * Wraps the inflated contact layout and keeps typed references to its avatar, title, subtitle and
 * action views. inflate creates the view tree and hands it to bind, which looks the children up by
 * id in a fixed order. bind builds the binding only when every child is found, and otherwise
 * throws rather than returning a partial binding.
 */
package app.core.common.base.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

import app.core.common.base.module.mine.LayoutIds;
import app.core.common.base.module.mine.ViewIds;
import feature.host.main.app.setup.StringDecoder;

import ui.binding.BindingContract;

public final class ContactBinding implements BindingContract {
  public final ConstraintLayout rootView;

  public final ImageView avatarView;

  public final TextView titleView;

  public final TextView subtitleView;

  public final TextView actionView;

  public ContactBinding(ConstraintLayout rootView, ImageView avatarView,
      QMUIRoundLinearLayout contentLayout, TextView titleView, TextView subtitleView,
      TextView actionView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.actionView = actionView;
  }

  /**
   * Inflates with attachToRoot false and then adds the view itself, so attach true requires a
   * non-null parent; a non-null parent still supplies layout params to the root.
   */
  public static ContactBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    View containerView = inflater.inflate(LayoutIds.contactLayout, parent, false);
    if (attach) {
      parent.addView(containerView);
    }
    return bind(containerView);
  }

  public static ContactBinding bind(View rootView) {
    // viewId always holds the id of the latest lookup, so on failure it names the first missing
    // view; for example, if cardId is found but tagId is not, the message ends with tagId's
    // resource name.
    int viewId = ViewIds.cardId;
    ImageView avatar = rootView.findViewById(viewId);
    if (avatar != null) {
      viewId = ViewIds.tagId;
      // This rounded content layout must be present for bind to succeed.
      QMUIRoundLinearLayout content = rootView.findViewById(viewId);
      if (content != null) {
        viewId = ViewIds.nameId;
        TextView title = rootView.findViewById(viewId);
        if (title != null) {
          viewId = ViewIds.subtitleId;
          TextView subtitle = rootView.findViewById(viewId);
          if (subtitle != null) {
            viewId = ViewIds.actionId;
            TextView action = rootView.findViewById(viewId);
            if (action != null) {
              // Fails with ClassCastException if the root passed in is not a ConstraintLayout.
              return new ContactBinding((ConstraintLayout) rootView, avatar, content, title, subtitle, action);
            }
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException(StringDecoder.decode(new byte[] {  }, new byte[] {  }).concat(missingId));
  }

  public static ContactBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
