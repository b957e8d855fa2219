/*
 * Binds IntPair items to rows of the itemImagePair layout, showing the pair's first resource id in
 * the firstImage view and its second in the image view.
 */
package feature.host.main.app.ui;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.base.lib.common.util.model.IntPair;

public final class IntPairAdapter extends BaseQuickAdapter<IntPair, BaseViewHolder> {
    public IntPairAdapter() {
        super(LayoutRes.itemImagePair, null);
    }

    @Override
    public void convert(BaseViewHolder holder, IntPair item) {
        final ImageView firstView = holder.getViewOrNull(ViewIds.firstImage);
        // Each view is looked up and checked on its own, so a row missing one view still shows the
        // other image.
        if (firstView != null) {
            firstView.setImageResource(item.getFirst());
        }
        // This is the same view id that ImageAdapter fills with its single image.
        final ImageView secondView = holder.getViewOrNull(ViewIds.image);
        if (secondView != null) {
            secondView.setImageResource(item.getSecond());
        }
    }
}
