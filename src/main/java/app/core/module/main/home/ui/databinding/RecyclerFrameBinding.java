/*
 * Inflates or binds the grid layout into a holder of its FrameLayout root and its one
 * RecyclerView. Both inflate overloads end in bind. bind looks the list up by id and throws
 * NullPointerException if it is absent, so a holder built by bind never carries a null list.
 */
package app.core.module.main.home.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.jalvirio.scanaccts.R;
import ui.binding.BindingContract;

/** View binding of fragment_paid_home_grid: a counting grid (engineering and everyday). */
public final class RecyclerFrameBinding implements BindingContract {
  public final FrameLayout root;

  public final RecyclerView recyclerView;

  public RecyclerFrameBinding(FrameLayout root, RecyclerView recyclerView) {
    this.root = root;
    this.recyclerView = recyclerView;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  public static RecyclerFrameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added by hand, so the returned root is the inflated
    // layout itself, not the parent. With attachToParent true, parent must be non-null for addView
    // to succeed.
    View root = inflater.inflate(R.layout.fragment_paid_home_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RecyclerFrameBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RecyclerFrameBinding bind(View rootView) {
    int id;
    // Leaves the block with the id of the first required view that is missing.
    missingId: {
      id = R.id.paid_home_grid;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new RecyclerFrameBinding((FrameLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
