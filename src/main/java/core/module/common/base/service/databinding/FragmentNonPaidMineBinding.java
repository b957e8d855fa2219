/*
 * Inflates or wraps the non-paid mine layout and holds typed references to its root and five text
 * views. Both inflate overloads go through bind, which looks up each required view and fails at
 * once when one is absent.
 */
package core.module.common.base.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvirio.scanaccts.R;

import ui.binding.BindingContract;

/** Binding of the non-paid mine page: four action rows and the line with the device token. */
public final class FragmentNonPaidMineBinding implements BindingContract {
  public final LinearLayout root;

  public final TextView captionText;

  public final TextView subtitleText;

  public final TextView bodyText;

  public final TextView endText;

  public final TextView tokenText;

  public FragmentNonPaidMineBinding(LinearLayout root, TextView captionText,
      TextView subtitleText, TextView bodyText, TextView endText, TextView tokenText) {
    this.root = root;
    this.captionText = captionText;
    this.subtitleText = subtitleText;
    this.bodyText = bodyText;
    this.endText = endText;
    this.tokenText = tokenText;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static FragmentNonPaidMineBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated without attaching, so bind receives the layout's own root and not the
    // parent. Passing attachToParent as true needs a non-null parent; otherwise parent.addView
    // throws.
    View root = inflater.inflate(R.layout.fragment_non_paid_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentNonPaidMineBinding inflate(LayoutInflater inflater) {
    // With no parent, the root is never attached; the caller adds it.
    return inflate(inflater, null, false);
  }

  public static FragmentNonPaidMineBinding bind(View rootView) {
    // This order must match the constructor's parameters: views[0] is captionText and views[4] is
    // tokenText.
    int[] ids = {R.id.caption_text, R.id.subtitle_text, R.id.body_text, R.id.end_text,
        R.id.token_text};
    TextView[] views = new TextView[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = rootView.findViewById(ids[i]);
      // A missing id fails with its resource name, for example the name of token_text, instead of
      // leaving a null field.
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: "
            + rootView.getResources().getResourceName(ids[i]));
      }
    }
    // The root must itself be a LinearLayout, or this cast throws ClassCastException.
    return new FragmentNonPaidMineBinding((LinearLayout) rootView, views[0], views[1], views[2],
        views[3], views[4]);
  }
}
