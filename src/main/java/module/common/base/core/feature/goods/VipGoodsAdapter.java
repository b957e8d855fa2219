/*
 * Binds each VipGoods to a row of the goods list. The row whose adapter position equals
 * selectedPosition gets the selected style and every other row the normal style, then names and
 * prices are filled in. setSelectedPosition moves the highlight and rebinds every row, so the old
 * row loses its style. backgroundMode picks one of two styles: swap only the row background, or
 * set the row's selected state plus the text colors and the per-price badge. Trial items get a
 * different price layout, with the secondary texts hidden.
 */
package module.common.base.core.feature.goods;

import android.graphics.Paint;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import feature.host.main.app.ui.ColorIds;
import module.common.base.core.feature.DrawableIds;
import module.common.base.core.feature.LayoutIds;
import module.common.base.core.feature.ViewIds;
import feature.host.main.app.setup.StringDecoder;

import compat.core.content.ResourceUtil;

import trade.intelligence.scanning.matrix.payment.api.VipGoods;

public final class VipGoodsAdapter extends BaseQuickAdapter<VipGoods, BaseViewHolder> {
    /**
     * Adapter position of the highlighted row. convert compares it with each holder's adapter
     * position, so a value outside the list highlights no row.
     */
    public int selectedPosition;
    /**
     * When true, selection changes only the row background drawable. Text colors and the row's
     * selected state are not touched in that mode.
     */
    public boolean backgroundMode;

    /**
     * Starts with row i highlighted. The item layout is fixed and the initial data list is null.
     */
    public VipGoodsAdapter(int i) {
        super(LayoutIds.itemVipGoods, null);
        selectedPosition = i;
    }

    public VipGoodsAdapter() {
        this(0, 1, null);

    }

    // Default-argument constructor: bit 0 of the mask means the position was left out
    public VipGoodsAdapter(int selectedPosition, int mask, DefaultConstructorMarker marker) {
        // Example: (5, 0, null) keeps 5, while (5, 1, null) ignores 5 and starts at 0. The
        // no-argument constructor passes (0, 1, null).
        this((mask & 1) != 0 ? 0 : selectedPosition);
    }

    public final void setSelectedPosition(int i) {
        selectedPosition = i;
        // Rebinds all rows rather than one, because both the previously selected row and the newly
        // selected row must be redrawn.
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder rh, VipGoods item) {
        ConstraintLayout itemLayout = ((ConstraintLayout) rh.getView(ViewIds.itemLayout));
        
        if (selectedPosition == rh.getAdapterPosition()) {
            // Default mode: sets the selected state, gives every price text the selected color and
            // gives the per-price badge its selected background.
            if (!backgroundMode) {
                itemLayout.setSelected(true);
                ((TextView) rh.getView(ViewIds.goodsName)).setTextColor(ResourceUtil.getColor(getContext(), ColorIds.selectedText));
                ((TextView) rh.getView(ViewIds.priceLabel)).setTextColor(ResourceUtil.getColor(getContext(), ColorIds.selectedText));
                ((TextView) rh.getView(ViewIds.price)).setTextColor(ResourceUtil.getColor(getContext(), ColorIds.selectedText));
                ((TextView) rh.getView(ViewIds.oriPrice)).setTextColor(ResourceUtil.getColor(getContext(), ColorIds.selectedText));
                TextView everyPrice = rh.getView(ViewIds.everyPrice);
                everyPrice.setBackgroundResource(DrawableIds.everyPriceSelectedBg);
                everyPrice.setTextColor(ResourceUtil.getColor(everyPrice.getContext(), ColorIds.selectedText));
            } else {
                // Background mode: only the row drawable changes; text colors are left as they
                // are.
                int backgroundResId = DrawableIds.itemSelectedBg;
                itemLayout.setBackgroundResource(backgroundResId);
            }
        } else {
            if (!backgroundMode) {
                itemLayout.setSelected(false);
                ((TextView) rh.getView(ViewIds.goodsName)).setTextColor(ResourceUtil.getColor(getContext(), ColorIds.normalText));
                ((TextView) rh.getView(ViewIds.priceLabel)).setTextColor(ResourceUtil.getColor(getContext(), ColorIds.normalText));
                ((TextView) rh.getView(ViewIds.price)).setTextColor(ResourceUtil.getColor(getContext(), ColorIds.normalText));
                ((TextView) rh.getView(ViewIds.oriPrice)).setTextColor(ResourceUtil.getColor(getContext(), ColorIds.oriPriceText));
                TextView everyPrice = rh.getView(ViewIds.everyPrice);
                everyPrice.setBackgroundResource(DrawableIds.everyPriceNormalBg);
                everyPrice.setTextColor(ResourceUtil.getColor(everyPrice.getContext(), ColorIds.normalText));
            } else {
                itemLayout.setBackgroundResource(DrawableIds.itemNormalBg);
            }
        }
        
        ((TextView) rh.getView(ViewIds.goodsName)).setText(item.getGoodsName());
        ((TextView) rh.getView(ViewIds.price)).setText(item.getPrice());
        ((TextView) rh.getView(ViewIds.oriPrice)).setText(item.getOriPrice());
        ((TextView) rh.getView(ViewIds.everyPrice)).setText(item.getExtra() == null || (item.getExtra().getEveryPrice() == null) ? "" : item.getExtra().getEveryPrice());

        TextPaint paint = ((TextView) rh.getView(ViewIds.oriPrice)).getPaint();
        if (paint != null) {
            // Strike-through is applied only when the extra's underline value equals the decoded
            // string. setFlags replaces the whole flag set, so any other paint flags are cleared
            // either way.
            int flags = Intrinsics.areEqual(item.getExtra() == null ? null : item.getExtra().getUnderLine(), StringDecoder.decode(new byte[]{32}, new byte[]{17, 22})) ? Paint.STRIKE_THRU_TEXT_FLAG : 0;
            paint.setFlags(flags);
        }

        // Only the value 1 counts as trial; any other value takes the regular layout.
        if (item.isTrial() == 1) {
            ViewGroup.LayoutParams layoutParams = ((TextView) rh.getView(ViewIds.price)).getLayoutParams();
            ConstraintLayout.LayoutParams layoutParams1 = null;
            // Null-safe cast: if the price view's params are not ConstraintLayout params, every
            // constraint change below is skipped.
            if ((layoutParams instanceof ConstraintLayout.LayoutParams)) {
                layoutParams1 = (ConstraintLayout.LayoutParams) layoutParams;
            }

            // In ConstraintLayout, id 0 is the parent. These four lines pin the price to the
            // parent on all sides, and the 0.7 vertical bias places it 70% of the way down.
            if (layoutParams1 != null) {
                int marginEnd = 0;
                layoutParams1.startToStart = marginEnd;
            }

            if (layoutParams1 != null) {
                int endToEnd = 0;
                layoutParams1.endToEnd = endToEnd;
            }

            if (layoutParams1 != null) {
                int topToTop = 0;
                layoutParams1.topToTop = topToTop;
            }

            if (layoutParams1 != null) {
                int bottomToBottom = 0;
                layoutParams1.bottomToBottom = bottomToBottom;
            }

            if (layoutParams1 != null) {
                float horizontalPercent = 0.7f;
                layoutParams1.verticalBias = horizontalPercent;
            }

            ((TextView) rh.getView(ViewIds.tag)).setVisibility(View.GONE);
            ((TextView) rh.getView(ViewIds.oriPrice)).setVisibility(View.GONE);
            ((TextView) rh.getView(ViewIds.everyPrice)).setVisibility(View.GONE);
            ((TextView) rh.getView(ViewIds.priceLabel)).setVisibility(View.GONE);
        } else {
            ((TextView) rh.getView(ViewIds.tag)).setVisibility(View.VISIBLE);
            ((TextView) rh.getView(ViewIds.oriPrice)).setVisibility(View.VISIBLE);
            ((TextView) rh.getView(ViewIds.everyPrice)).setVisibility(View.VISIBLE);
            ((TextView) rh.getView(ViewIds.priceLabel)).setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = ((TextView) rh.getView(ViewIds.price)).getLayoutParams();
            ConstraintLayout.LayoutParams layoutParams1 = null;
            if ((layoutParams instanceof ConstraintLayout.LayoutParams)) {
                layoutParams1 = (ConstraintLayout.LayoutParams) layoutParams;
            }

            if (layoutParams1 != null) {
                // Regular items place the price directly below the goods name.
                int leftToRight = ViewIds.goodsName;
                layoutParams1.topToBottom = leftToRight;
            }
        }

        ((TextView) rh.getView(ViewIds.tag)).setText(item.getExtra() == null || (item.getExtra().getTag() == null) ? "" : item.getExtra().getTag());
        
        // This check runs after the trial branch, so an empty or null tag stays hidden even though
        // the regular branch just made it visible.
        if (item.getExtra() == null || (item.getExtra().getTag() == null) ||
                item.getExtra().getTag().length() == 0) {
            rh.getView(ViewIds.tag).setVisibility(View.GONE);
        }

    }
}
