/*
 * Binds a list of drawable resource ids to rows of the itemImage layout, setting each row's image
 * view to its item.
 */
package feature.host.main.app.ui;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public final class ImageAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public ImageAdapter() {
        super(LayoutRes.itemImage, null);
    }

    @Override
    public void convert(BaseViewHolder holder, Integer item) {
        // Auto-unboxing the Integer for setImage's int parameter throws NullPointerException if a
        // list item is null.
        setImage(holder, item);
    }

    public final void setImage(BaseViewHolder holder, int imageRes) {
        ImageView imageView = holder.getViewOrNull(ViewIds.image);
        // Rows whose layout lacks the image view are left as they are instead of failing.
        if (imageView != null) {
            imageView.setImageResource(imageRes);
        }
    }
}
