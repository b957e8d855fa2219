/*
 * Holds the two text views of one list row, found once when the holder is created. Each time the
 * holder is bound, it fills those views from a KeyValue.
 */
package app.core.base.main.feature.list;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import feature.host.main.app.setup.StringDecoder;
import app.client.main.core.common.ResourceIds;

import kotlin.jvm.internal.Intrinsics;

public final class KeyValueHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final TextView subtitleView;

    public KeyValueHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, StringDecoder.decode(new byte[]{}, new byte[]{}));
        View titleText = view.findViewById(ResourceIds.titleId);
        // The view lookups are checked for null, so a row layout missing the title or subtitle id
        // fails when the holder is created rather than at bind time.
        Intrinsics.checkNotNullExpressionValue(titleText, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.titleView = (TextView) titleText;
        View subtitleText = view.findViewById(ResourceIds.subtitleId);
        Intrinsics.checkNotNullExpressionValue(subtitleText, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.subtitleView = (TextView) subtitleText;
    }

    public final void bind(KeyValue item) {
        Intrinsics.checkNotNullParameter(item, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.titleView.setText(item.getKey());
        this.subtitleView.setText(item.getValue());
    }
}
