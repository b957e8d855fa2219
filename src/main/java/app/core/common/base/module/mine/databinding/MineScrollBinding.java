/*
 * Wraps the inflated scrolling page layout, whose root must be a NestedScrollView. It exposes two
 * QMUI round buttons, a title, a linear container, a round card, a RecyclerView, an image and a
 * footer text. inflate produces the tree, and bind resolves eight children through nested null
 * checks, constructing the binding only once all eight are found. A missing child aborts with a
 * NullPointerException that carries that child's resource name, so callers never receive a
 * half-filled binding.
 */
package app.core.common.base.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;

import app.core.common.base.module.mine.LayoutIds;
import app.core.common.base.module.mine.ViewIds;
import feature.host.main.app.setup.StringDecoder;

import ui.binding.BindingContract;

public final class MineScrollBinding implements BindingContract {
  public final NestedScrollView rootView;

  public final QMUIRoundButton headerButton;

  public final TextView titleView;

  public final LinearLayout contentLayout;

  public final QMUIRoundRelativeLayout cardView;

  public final RecyclerView recyclerView;

  public final QMUIRoundButton footerButton;

  public final ImageView dateView;

  public final TextView footerView;

  public MineScrollBinding(NestedScrollView rootView, QMUIRoundButton headerButton,
      TextView titleView, LinearLayout contentLayout, QMUIRoundRelativeLayout cardView,
      RecyclerView recyclerView, QMUIRoundButton footerButton, ImageView dateView,
      TextView footerView) {
    this.rootView = rootView;
    this.headerButton = headerButton;
    this.titleView = titleView;
    this.contentLayout = contentLayout;
    this.cardView = cardView;
    this.recyclerView = recyclerView;
    this.footerButton = footerButton;
    this.dateView = dateView;
    this.footerView = footerView;
  }

  public static MineScrollBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attach) {
    View containerView = inflater.inflate(LayoutIds.scrollLayout, parent, false);
    if (attach) {
      parent.addView(containerView);
    }
    return bind(containerView);
  }

  public static MineScrollBinding bind(View rootView) {
    // The lookup order is header, body, toolbar, scroll, recycler, primary button, date, price;
    // the first null stops the chain and leaves viewId on that id.
    int viewId = ViewIds.headerId;
    QMUIRoundButton header = rootView.findViewById(viewId);
    if (header != null) {
      viewId = ViewIds.bodyId;
      // Here the id names and field names differ: bodyId fills titleView, toolbarId fills
      // contentLayout and scrollId fills cardView.
      TextView body = rootView.findViewById(viewId);
      if (body != null) {
        viewId = ViewIds.toolbarId;
        LinearLayout toolbar = rootView.findViewById(viewId);
        if (toolbar != null) {
          viewId = ViewIds.scrollId;
          QMUIRoundRelativeLayout scroll = rootView.findViewById(viewId);
          if (scroll != null) {
            viewId = ViewIds.recyclerId;
            RecyclerView recycler = rootView.findViewById(viewId);
            if (recycler != null) {
              viewId = ViewIds.primaryButtonId;
              QMUIRoundButton primaryButton = rootView.findViewById(viewId);
              if (primaryButton != null) {
                viewId = ViewIds.dateId;
                // dateId must belong to an ImageView; priceId below fills footerView.
                ImageView date = rootView.findViewById(viewId);
                if (date != null) {
                  viewId = ViewIds.priceId;
                  TextView price = rootView.findViewById(viewId);
                  if (price != null) {
                    // The argument order follows the constructor, so primaryButtonId's view
                    // becomes footerButton and priceId's view becomes footerView.
                    return new MineScrollBinding((NestedScrollView) rootView, header, body, toolbar, scroll, recycler, primaryButton, date, price);
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null; getResourceName turns the saved id into its
    // package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException(StringDecoder.decode(new byte[] {  }, new byte[] {  }).concat(missingId));
  }

  public static MineScrollBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }
}
