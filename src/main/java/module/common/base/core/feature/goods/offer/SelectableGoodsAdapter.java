/*
 * Binds VipGoods to card rows. The row whose adapter position equals selectedPosition gets white
 * text and the selected card background; all other rows get fixed blue tones. Names, prices and
 * the tag are then filled in. Subclasses learn the current selection through onGoodsSelected,
 * which convert calls whenever the selected row is bound, so it fires again on every rebind and
 * not only on a tap. setSelectedPosition rebinds every row. Trial items get a centred price layout
 * with secondary texts hidden, and empty optional texts are hidden last.
 */
package module.common.base.core.feature.goods.offer;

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

import module.common.base.core.feature.DrawableIds;
import module.common.base.core.feature.LayoutIds;
import module.common.base.core.feature.ViewIds;
import feature.host.main.app.setup.StringDecoder;

import sdk.base.core.AppSdk;

import trade.intelligence.scanning.matrix.payment.api.VipGoods;

public abstract class SelectableGoodsAdapter extends BaseQuickAdapter<VipGoods, BaseViewHolder> {
    /**
     * Compared with getAdapterPosition in convert; a value outside the list leaves every card
     * unselected.
     */
    public int selectedPosition;

    /**
     * position is the holder's layout position, which can differ from the adapter position
     * compared against selectedPosition while layout changes are pending.
     */
    public abstract void onGoodsSelected(VipGoods vipGoods, int position);

    public SelectableGoodsAdapter(int i) {
        super(LayoutIds.itemVipGoodsCard, null);
        selectedPosition = i;
    }

    public SelectableGoodsAdapter() {
        this(0, 1, null);
    }

    // Default-argument constructor: bit 0 of the mask means the position was left out
    public SelectableGoodsAdapter(int selectedPosition, int mask, DefaultConstructorMarker marker) {
        // Example: (2, 0, null) keeps 2, while (2, 1, null) starts at 0, as the no-argument
        // constructor does.
        this((mask & 1) != 0 ? 0 : selectedPosition);
    }

    public final void setSelectedPosition(int i) {
        selectedPosition = i;
        // Rebinding every row clears the old card's style and, through convert, triggers
        // onGoodsSelected for the new one.
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder rh, VipGoods item) {
        ViewGroup rootLayout = ((ConstraintLayout) rh.getView(ViewIds.itemLayout));
        TextView goodsNameText = rh.getView(ViewIds.goodsName);
        TextView goodsDescText = rh.getView(ViewIds.goodsDesc);
        TextView tipsText = rh.getView(ViewIds.tips);
        TextView newPriceText = rh.getView(ViewIds.price);
        TextView oldPriceText = rh.getView(ViewIds.oriPrice);
        TextView everyPriceText = rh.getView(ViewIds.everyPrice);

        if (selectedPosition == rh.getAdapterPosition()) {
            rootLayout.setBackgroundResource(DrawableIds.cardSelectedBg);
            // -1 is the ARGB int 0xFFFFFFFF, which is opaque white.
            goodsNameText.setTextColor(-1);
            goodsDescText.setTextColor(-1);
            tipsText.setTextColor(-1);
            newPriceText.setTextColor(-1);
            oldPriceText.setTextColor(-1);
            oldPriceText.setTextColor(-1);
            everyPriceText.setTextColor(-1);
            // The drawable is loaded through AppSdk's application context rather than the row's
            // own context.
            everyPriceText.setBackgroundDrawable(AppSdk.getApplication().getDrawable(DrawableIds.cardEveryPriceSelectedBg));
            // Called during binding, so it repeats each time this row is rebound, for example
            // after setSelectedPosition or on scrolling back.
            onGoodsSelected(item, rh.getLayoutPosition());
        } else {
            rootLayout.setBackgroundResource(DrawableIds.cardNormalBg);
            goodsNameText.setTextColor(0xFF0355FF);
            goodsDescText.setTextColor(0xFF0355FF);
            tipsText.setTextColor(0xFF0355FF);
            newPriceText.setTextColor(0xFF0355FF);
            // The original price gets a lighter tone than the other texts in the unselected state.
            oldPriceText.setTextColor(0xFFA4C9FF);
            everyPriceText.setBackgroundDrawable(AppSdk.getApplication().getDrawable(DrawableIds.cardEveryPriceNormalBg));
            everyPriceText.setTextColor(0xFF0355FF);
        }

        ((TextView) rh.getView(ViewIds.goodsName)).setText(item.getGoodsName());
        ((TextView) rh.getView(ViewIds.price)).setText(item.getPrice());
        ((TextView) rh.getView(ViewIds.oriPrice)).setText(Intrinsics.stringPlus(StringDecoder.decode(new byte[]{}, new byte[]{}), item.getOriPrice()));

        ((TextView) rh.getView(ViewIds.everyPrice))
                .setText((item.getExtra() == null || (item.getExtra().getEveryPrice() == null)) ? "" : item.getExtra().getEveryPrice());

        TextPaint paint = ((TextView) rh.getView(ViewIds.oriPrice)).getPaint();
        if (paint != null) {
            // setFlags replaces the whole flag set. Strike-through applies only when the extra's
            // underline value equals the decoded string; otherwise the flags become 0.
            paint.setFlags(Intrinsics.areEqual(item.getExtra() == null ? null : item.getExtra().getUnderLine(), StringDecoder.decode( new byte[]{},new byte[]{})) ? Paint.STRIKE_THRU_TEXT_FLAG : 0);
        }

        if (item.isTrial() == 1) {
            ViewGroup.LayoutParams lp = ((TextView) rh.getView(ViewIds.price)).getLayoutParams();
            ConstraintLayout.LayoutParams layoutParams = null;
            // Null-safe cast: if the params are not ConstraintLayout params, each constraint
            // change below is skipped.
            if ((lp instanceof ConstraintLayout.LayoutParams)) {
                layoutParams = (ConstraintLayout.LayoutParams) lp;
            }

            // Id 0 is the ConstraintLayout parent. Pinning all four sides centres the price
            // horizontally, and the 0.7 bias sets it 70% of the way down.
            if (layoutParams != null) {
                layoutParams.startToStart = 0;
            }
            if (layoutParams != null) {
                layoutParams.endToEnd = 0;
            }
            if (layoutParams != null) {
                layoutParams.topToTop = 0;
            }
            if (layoutParams != null) {
                layoutParams.bottomToBottom = 0;
            }
            if (layoutParams != null) {
                layoutParams.verticalBias = 0.7f;
            }

            ((TextView) rh.getView(ViewIds.tag)).setVisibility(View.GONE);
            ((TextView) rh.getView(ViewIds.oriPrice)).setVisibility(View.GONE);
            ((TextView) rh.getView(ViewIds.everyPrice)).setVisibility(View.GONE);
        } else {
            ((TextView) rh.getView(ViewIds.tag)).setVisibility(View.VISIBLE);
            ((TextView) rh.getView(ViewIds.oriPrice)).setVisibility(View.VISIBLE);
            ((TextView) rh.getView(ViewIds.everyPrice)).setVisibility(View.VISIBLE);

            ViewGroup.LayoutParams lp = ((TextView) rh.getView(ViewIds.price)).getLayoutParams();
            ConstraintLayout.LayoutParams layoutParams = null;
            if ((lp instanceof ConstraintLayout.LayoutParams)) {
                layoutParams = (ConstraintLayout.LayoutParams) lp;
            }

            if (layoutParams != null) {
                // Regular items stack the price under the goods name.
                layoutParams.topToBottom = ViewIds.goodsName;
            }
        }

        // Runs after the trial branch and overrides it. The per-price text shows whenever it is
        // non-empty, even for a trial item, and is hidden when it is null or empty.
        rh.getView(ViewIds.everyPrice).setVisibility(item.getExtra() == null || item.getExtra().getEveryPrice() == null ||
                item.getExtra().getEveryPrice().length() == 0 ? View.GONE : View.VISIBLE);

        ((TextView) rh.getView(ViewIds.tag))
                .setText(item.getExtra() == null || item.getExtra().getTag() == null ? "" : item.getExtra().getTag());
        
        // This check comes after the visibility set above, so an empty or null tag ends up hidden
        // whatever branch ran.
        if (item.getExtra() == null || (item.getExtra().getTag() == null ) ||
                (item.getExtra().getTag().length() == 0)) {
            rh.getView(ViewIds.tag).setVisibility(View.GONE);
        }
    }
}
