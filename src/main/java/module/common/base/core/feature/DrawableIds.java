/*
 * Collects the drawable resource ids used as goods-item backgrounds, in selected and normal pairs
 * for the plain item, the everyPrice view, the card, and the card's everyPrice view.
 */
package module.common.base.core.feature;

import com.jalvirio.scanaccts.R;

/** Backgrounds of the goods items (selected / normal). */
public final class DrawableIds {
    /**
     * The private constructor means the holder is never instantiated; only its static ids are
     * used.
     */
    private DrawableIds() {
    }

    public static final int itemSelectedBg = R.drawable.vipv_item_selected;
    public static final int itemNormalBg = R.drawable.vipv_item_normal;
    public static final int everyPriceSelectedBg = R.drawable.vipv_every_price_selected;
    public static final int everyPriceNormalBg = R.drawable.vipv_every_price_normal;
    public static final int cardSelectedBg = R.drawable.vipv_card_selected;
    public static final int cardNormalBg = R.drawable.vipv_card_normal;
    public static final int cardEveryPriceSelectedBg = R.drawable.vipv_card_every_price_selected;
    public static final int cardEveryPriceNormalBg = R.drawable.vipv_card_every_price_normal;
}
