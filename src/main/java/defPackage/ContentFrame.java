/*
 * A frame layout that inflates LayoutIds.contentLayout into itself when it is constructed; the
 * two-argument constructor passes a default style of 0.
 */
package defPackage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.core.base.kit.ui.LayoutIds;

public final class ContentFrame extends FrameLayout {
  public ContentFrame(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ContentFrame(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inflate(context, LayoutIds.contentLayout, this);
  }
}
