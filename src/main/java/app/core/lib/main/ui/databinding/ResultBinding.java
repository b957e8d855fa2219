/*
 * View binding for the word_result layout. inflate creates the view tree and hands it to bind,
 * which looks up the picture, close, text, copy and save views and wraps them with the
 * LinearLayout root. The field names differ from the word_ ids they bind: imageRight holds
 * word_close and thumbnailButton holds word_save.
 */
package app.core.lib.main.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvirio.scanaccts.R;

import feature.host.main.app.setup.StringDecoder;

import ui.binding.BindingContract;

/** Binding of the word-scan result: the picture, close, the recognised text, copy and save. */
public final class ResultBinding implements BindingContract {
  public final LinearLayout root;

  public final ImageView imageLeft;

  public final ImageView imageRight;

  public final TextView headerText;

  public final TextView bodyText;

  public final TextView thumbnailButton;

  public ResultBinding(LinearLayout root, ImageView imageLeft, ImageView imageRight, TextView headerText,
      TextView bodyText, TextView thumbnailButton) {
    this.root = root;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.headerText = headerText;
    this.bodyText = bodyText;
    this.thumbnailButton = thumbnailButton;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static ResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the result is the layout root, not the parent. The one-argument
    // inflate passes a null parent and never reaches addView.
    View root = inflater.inflate(R.layout.word_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ResultBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ResultBinding bind(View rootView) {
    int id;
    // Leaves the block with the id of the first required view that is missing.
    missingId: {
      // The views are checked in the order shown. The first missing one ends the block, and its id
      // is the one reported.
      id = R.id.word_picture;
      ImageView imageLeft = rootView.findViewById(id);
      if (imageLeft == null) {
        break missingId;
      }
      id = R.id.word_close;
      ImageView imageRight = rootView.findViewById(id);
      if (imageRight == null) {
        break missingId;
      }
      id = R.id.word_text;
      TextView headerText = rootView.findViewById(id);
      if (headerText == null) {
        break missingId;
      }
      id = R.id.word_copy;
      TextView bodyText = rootView.findViewById(id);
      if (bodyText == null) {
        break missingId;
      }
      id = R.id.word_save;
      TextView thumbnailButton = rootView.findViewById(id);
      if (thumbnailButton == null) {
        break missingId;
      }
      // The root is cast to LinearLayout, so the layout's top view must be a LinearLayout or
      // ClassCastException follows.
      return new ResultBinding((LinearLayout) rootView, imageLeft, imageRight, headerText, bodyText, thumbnailButton);
    }
    // getResourceName turns the numeric id into its package:type/name form, which ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
