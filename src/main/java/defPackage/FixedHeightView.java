/*
 * A plain view whose measured height is replaced by the status bar height from StatusBarUtils once
 * super.onMeasure has run, whatever height the layout asked for.
 */
package defPackage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.base.lib.common.util.helper.StatusBarUtils;

/** 根据状态栏高度而适配的高度View */
public class FixedHeightView extends View {
  public FixedHeightView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // Height: 状态栏高度
    setMeasuredDimension(
        widthMeasureSpec,
        MeasureSpec.makeMeasureSpec(
            StatusBarUtils.getStatusBarHeight(getContext()), MeasureSpec.EXACTLY));
  }
}
