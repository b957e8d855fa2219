/*
 * Hands out three styleable arrays and the indexes into them. An index only means something in the
 * TypedArray obtained with its own array; attrGravity, for one, is the tbLeftIcon slot of
 * attrSetA. The field names do not follow the attributes, so go by the right-hand side when
 * reading a value.
 */
package toolsbox.resources.values.ids;

import com.jalvirio.scanaccts.R;

/** Styleables of the tool box views (title bar, protractor ruler, hanging-level line). */
public final class AttrIds {
    private AttrIds() {
    }

    public static final int[] attrSetA = R.styleable.CustomTitleBar;
    /**
     * The indexes down to attrPadding belong to attrSetA: attrGravity is the left icon, attrIcon
     * the right icon and attrElevation the title text.
     */
    public static final int attrGravity = R.styleable.CustomTitleBar_tbLeftIcon;
    public static final int attrIcon = R.styleable.CustomTitleBar_tbRightIcon;
    public static final int attrElevation = R.styleable.CustomTitleBar_tbTitle;
    public static final int attrTint = R.styleable.CustomTitleBar_tbTitleColor;
    public static final int attrSubtitle = R.styleable.CustomTitleBar_tbRightText;
    public static final int attrSubtitleTint = R.styleable.CustomTitleBar_tbRightTextColor;
    public static final int attrPadding = R.styleable.CustomTitleBar_tbShowDivider;

    public static final int[] attrsCycleRuler = R.styleable.CycleRulerView;
    public static final int attrAlpha = R.styleable.CycleRulerView_tbAngleColor;
    public static final int attrRadius = R.styleable.CycleRulerView_tbScaleColor;
    public static final int attrPointerColor = R.styleable.CycleRulerView_tbPointerColor;
    public static final int attrTickColor = R.styleable.CycleRulerView_tbTickColor;

    public static final int[] attrsGuahua = R.styleable.GuahuaView;
    public static final int attrOffsetX = R.styleable.GuahuaView_tbOffsetX;
    public static final int attrOffsetY = R.styleable.GuahuaView_tbOffsetY;
    public static final int attrLineColor = R.styleable.GuahuaView_tbLineColor;
}
