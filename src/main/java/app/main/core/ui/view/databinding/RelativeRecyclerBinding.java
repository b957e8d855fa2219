/*
 * Binds a relative layout that shows a RecyclerView framed by text views. inflate creates the
 * layout from LayoutIds.relativeRecycler and passes it to bind. bind resolves five children by id
 * in the order label, list, bottom text, empty and dash. It then either returns a binding or
 * throws a NullPointerException naming the first id not found.
 */
package app.main.core.ui.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import feature.host.main.app.setup.StringDecoder;
import app.main.core.ui.view.LayoutIds;
import app.client.main.core.common.ResourceIds;

import ui.binding.BindingContract;

public final class RelativeRecyclerBinding implements BindingContract {
  public final RelativeLayout root;

  public final TextView footer;

  public final RecyclerView list;

  public final TextView header;

  public final TextView dash;

  /**
   * The argument order is header, list, footer, empty, dash, the same as the lookups in bind.
   * Swapping two TextView arguments would still compile but would wire the wrong views.
   */
  public RelativeRecyclerBinding(RelativeLayout root, TextView header,
      RecyclerView list, TextView footer, TextView empty,
      TextView dash) {
    this.root = root;
    this.header = header;
    this.list = list;
    this.footer = footer;
    this.dash = dash;
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  public static RelativeRecyclerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.relativeRecycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RelativeRecyclerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RelativeRecyclerBinding bind(View rootView) {
    int id;
    // Leaves the block with the id of the first required view that is missing.
    missingId: {
      // The header field is looked up under ResourceIds.labelId and the footer under bottomTextId,
      // so field names do not match ids. A missing header is reported under the labelId resource
      // name.
      id = ResourceIds.labelId;
      TextView header = rootView.<TextView>findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = ResourceIds.listId;
      RecyclerView list = rootView.<RecyclerView>findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = ResourceIds.bottomTextId;
      TextView footer = rootView.<TextView>findViewById(id);
      if (footer == null) {
        break missingId;
      }

      id = ResourceIds.emptyId;
      TextView empty = rootView.<TextView>findViewById(id);
      if (empty == null) {
        break missingId;
      }

      id = ResourceIds.dashId;
      TextView dash = rootView.<TextView>findViewById(id);
      if (dash == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is a RelativeLayout.
      return new RelativeRecyclerBinding((RelativeLayout) rootView, header,
          list, footer, empty,
          dash);
    }
    // An id unknown to these resources makes getResourceName throw Resources.NotFoundException
    // instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
