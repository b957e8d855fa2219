/*
 * Binds a list of VipGoods into rows through BaseQuickAdapter, filling name, price, original
 * price, per-unit price and tag texts. The row whose adapter position equals selectedPosition gets
 * the selected background. darkMode switches backgrounds and text colours. Both fields are read
 * during every bind, and their setters call notifyDataSetChanged so all visible rows are rebound.
 * A trial item (isTrial equal to 1) centres its price and hides the tag, original-price and
 * per-unit views. Other items show those views and place the price under the name.
 */
package app.module.common.base.payment.ui;

import compat.core.content.ResourceUtil;

import android.graphics.Paint;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import feature.host.main.app.setup.StringDecoder;
import feature.host.main.app.ui.ColorIds;
import app.module.common.base.payment.DrawableIds;
import app.module.common.base.payment.LayoutIds;
import app.module.common.base.payment.ViewIds;

import kotlin.jvm.internal.DefaultConstructorMarker;
import lang.jvm.internal.FlagParser;

import trade.intelligence.scanning.matrix.payment.api.VipGoods;

public final class VipGoodsAdapter extends BaseQuickAdapter<VipGoods, BaseViewHolder> {

    /**
     * Compared with each row's adapter position, so the default 0 highlights the first row.
     */
    public int selectedPosition = 0;
    /**
     * False by default. Changed through setDarkMode so that rows are redrawn.
     */
    public boolean darkMode;

    public VipGoodsAdapter() {
        this(0);
    }

    public VipGoodsAdapter(int initialSelectedPosition) {
        super(LayoutIds.itemVipGoods, null);
        this.selectedPosition = initialSelectedPosition;
    }

    /**
     * Bit 0 of mask selects the default position 0. For example, (5, 1, null) starts at 0 and (5,
     * 0, null) starts at 5. The marker argument is not read.
     */
    public VipGoodsAdapter(int initialSelectedPosition, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : initialSelectedPosition);
    }


    /**
     * Rebinding every row is what clears the old highlight, because only convert decides each
     * background.
     */
    public final void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder helper, VipGoods item) {
        ConstraintLayout layout = (ConstraintLayout) helper.getView(ViewIds.goodsContainer);
        // The background is chosen from two flags. For example, with selectedPosition 2 and dark
        // mode on, row 2 gets goodsSelectedDark and row 0 gets goodsNormalDark. With dark mode
        // off, row 0 gets goodsNormal.
        int resId = selectedPosition ==
                helper.getAdapterPosition()
                ? darkMode ? DrawableIds.goodsSelectedDark : DrawableIds.goodsSelected
                : darkMode ? DrawableIds.goodsNormalDark : DrawableIds.goodsNormal;
        layout.setBackgroundResource(resId);
        // Only dark mode restyles the tag, original-price, per-unit and name views. Light mode
        // sets no colours or backgrounds on them here.
        if (darkMode) {
            TextView tag = helper.getView(ViewIds.goodsTag);
            tag.setBackgroundResource(DrawableIds.goodsTagDark);
            tag.setTextColor(ResourceUtil.getColor(tag.getContext(), ColorIds.tagTextDark));

            TextView oriPrice = helper.getView(ViewIds.goodsOriPrice);
            oriPrice.setTextColor(ResourceUtil.getColor(oriPrice.getContext(), ColorIds.oriPriceDark));

            TextView unit = helper.getView(ViewIds.goodsEveryPrice);
            unit.setTextColor(ResourceUtil.getColor(unit.getContext(), ColorIds.goodsTextDark));
            unit.setBackgroundResource(DrawableIds.everyPriceDark);

            // This view is the goods-name text, despite the local name. It takes the same dark
            // text colour as the per-unit view.
            TextView price = helper.getView(ViewIds.goodsName);
            price.setTextColor(ResourceUtil.getColor(price.getContext(), ColorIds.goodsTextDark));
        }
        ((TextView) helper.getView(ViewIds.goodsName)).setText(item.getGoodsName());
        ((TextView) helper.getView(ViewIds.goodsPrice)).setText(item.getPrice());
        ((TextView) helper.getView(ViewIds.goodsOriPrice)).setText(item.getOriPrice());
        ((TextView) helper.getView(ViewIds.goodsEveryPrice)).setText(
                item.getExtra() == null || item.getExtra().getEveryPrice() == null ? "" : item.getExtra().getEveryPrice());
        // Paint.setFlags replaces the whole flag set. The paint ends up with only the
        // strike-through flag, or with no flags, depending on whether FlagParser matches the
        // item's underLine value against the decoded string.
        TextPaint paint = ((TextView) helper.getView(ViewIds.goodsOriPrice)).getPaint();
        if (paint != null) {
            paint.setFlags(FlagParser.isTrue(item.getExtra() == null ? null : item.getExtra().getUnderLine(),
                    StringDecoder.decode(new byte[]{
                            100
                    }, new byte[]{
                            85,
                            122
                    })) ? Paint.STRIKE_THRU_TEXT_FLAG : 0);
        }

        // Only the value 1 counts as trial; any other value takes the normal branch.
        if (item.isTrial() == 1) {
            ConstraintLayout.LayoutParams params = null;
            // The constraint edits are skipped when the price view's layout params are not
            // ConstraintLayout params.
            ViewGroup.LayoutParams layoutParams = ((TextView) helper.getView(ViewIds.goodsPrice))
                    .getLayoutParams();
            if (layoutParams instanceof ConstraintLayout.LayoutParams) {
                params = (ConstraintLayout.LayoutParams) layoutParams;
            }
            if (params != null) {
                // 0 is ConstraintLayout's parent id, so these four lines pin the price to all
                // edges of its parent. verticalBias 0.7 then places it 70% of the way down the
                // free vertical space.
                params.startToStart = 0;
            }
            if (params != null) {
                params.endToEnd = 0;
            }
            if (params != null) {
                params.topToTop = 0;
            }
            if (params != null) {
                params.bottomToBottom = 0;
            }
            if (params != null) {
                params.verticalBias = 0.7f;
            }
            // Trial rows show only the name and the centred price.
            helper.getView(ViewIds.goodsTag).setVisibility(View.GONE);
            helper.getView(ViewIds.goodsOriPrice).setVisibility(View.GONE);
            helper.getView(ViewIds.goodsEveryPrice).setVisibility(View.GONE);
        } else {
            // Rows are recycled, so visibility hidden by the trial branch for an earlier item has
            // to be restored here.
            helper.getView(ViewIds.goodsTag).setVisibility(View.VISIBLE);
            helper.getView(ViewIds.goodsOriPrice).setVisibility(View.VISIBLE);
            helper.getView(ViewIds.goodsEveryPrice).setVisibility(View.VISIBLE);
            ConstraintLayout.LayoutParams params = null;
            ViewGroup.LayoutParams layoutParams = ((TextView) helper.getView(ViewIds.goodsPrice))
                    .getLayoutParams();
            if (layoutParams instanceof ConstraintLayout.LayoutParams) {
                params = (ConstraintLayout.LayoutParams) layoutParams;
            }
            if (params != null) {
                // Anchors the price's top to the bottom of the name view. The edge constraints set
                // by the trial branch are not cleared here.
                params.topToBottom = ViewIds.goodsName;
            }

        }

        ((TextView) helper.getView(ViewIds.goodsTag)).setText(
                item.getExtra() == null || item.getExtra().getTag() == null ? "" : item.getExtra().getTag()
        );
        // Runs after the visibility branches, so a missing or empty tag hides the tag view even on
        // non-trial rows.
        if (item.getExtra() == null || item.getExtra().getTag() == null
                || item.getExtra().getTag().length() == 0) {
            helper.getView(ViewIds.goodsTag).setVisibility(View.GONE);
        }

    }

    /**
     * Same pattern as setSelectedPosition: store the flag, then rebind all rows so convert picks
     * the new styling.
     */
    public final void setDarkMode(boolean b) {
        darkMode = b;
        notifyDataSetChanged();
    }
}
