/*
 * Wraps a modal ListPopupWindow whose ArrayAdapter reads the items list. addItems grows that list,
 * and show anchors the popup to a view before opening it.
 */
package app.main.core.module.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A drop-down list of texts shown under the view that opens it. */
public final class DropdownPopup {
    private final ListPopupWindow popup;
    private final List<String> items = new ArrayList<>();
    private final ArrayAdapter<String> adapter;

    public DropdownPopup(Context context) {
        popup = new ListPopupWindow(context);
        // The adapter is given the items list itself, so appending to items and then calling
        // notifyDataSetChanged is what updates the rows.
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items);
        popup.setAdapter(adapter);
        popup.setModal(true);
    }

    public void addItems(String[] texts) {
        // Items are only appended, never cleared, so calling this twice with the same texts lists
        // them twice.
        items.addAll(Arrays.asList(texts));
        adapter.notifyDataSetChanged();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        popup.setOnItemClickListener(listener);
    }

    public void show(View anchor) {
        popup.setAnchorView(anchor);
        popup.show();
    }

    public void dismiss() {
        popup.dismiss();
    }

    public boolean isShowing() {
        return popup.isShowing();
    }
}
