/*
 * Feeds a list of KeyValue pairs to a RecyclerView. Each new row inflates the key-value item
 * layout, and binding hands the item at that position to KeyValueHolder.bind.
 */
package app.core.base.main.feature.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import feature.host.main.app.setup.StringDecoder;
import app.core.base.main.feature.LayoutIds;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class KeyValueAdapter extends RecyclerView.Adapter<KeyValueHolder> {
    /**
     * The caller's list is held by reference, not copied. Changes to it appear only after the
     * adapter is notified, and getItemCount always reads its current size.
     */
    public final ArrayList<KeyValue> items;

    public KeyValueAdapter(ArrayList<KeyValue> list) {
        Intrinsics.checkNotNullParameter(list, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.items = list;
    }

    @Override
    public KeyValueHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Inflating with the parent but attachToRoot false lets the row take its layout parameters
        // from the RecyclerView, which then attaches the view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.keyValueItem, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return new KeyValueHolder(view);
    }

    @Override
    public void onBindViewHolder(KeyValueHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object item = this.items.get(i);
        Intrinsics.checkNotNullExpressionValue(item, StringDecoder.decode(new byte[]{}, new byte[]{}));
        holder.bind((KeyValue) item);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
