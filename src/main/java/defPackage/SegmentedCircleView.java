/*
 * Draws a disc split into equal pie slices, with an optional round centre button and icon, and
 * reports which part was tapped. On touch down, the distance and bearing from the centre select
 * the centre (-1), a slice index, or nothing (-2), and the pressed part is redrawn in its selected
 * colour. A touch up within clickTimeout milliseconds passes that index to the click listener, and
 * the selection is then reset. onDraw stores centerX and centerY, and onTouchEvent measures
 * touches against those values from the last draw.
 */
package defPackage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.ImageUtils;

import feature.host.main.app.setup.StringDecoder;
import app.feature.common.core.ui.geometry.Geometry;
import app.core.base.kit.shared.DrawableIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.Date;

import support.core.base.kit.Dimens;

public final class SegmentedCircleView extends View {
  public float centerStrokeWidth;

  public boolean strokeUseCenter;

  public float innerStrokeWidth;

  /**
   * Time of the last accepted touch down; touch up compares the current time with it against
   * clickTimeout.
   */
  public long lastClickTime;

  /**
   * Rotation in degrees that shifts both the drawn slices and the mapping from touch to slice.
   */
  public float startAngle;

  public boolean showCenter;

  public Bitmap centerIcon;

  public int centerStrokeColor;

  public float centerY;

  public Function1<? super Integer, Unit> clickListener;

  public int sliceColor;

  public float centerX;

  /**
   * Updated only when a down is accepted, so a rejected down does not restart the window: downs at
   * 1000, 1500 and 2100 ms are accepted, rejected and accepted.
   */
  public long lastFastClickTime;

  public SegmentedCircleView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SegmentedCircleView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    // Defaults are a 400 ms tap window, four slices, a 75dp centre radius and no selection.
    this.clickTimeout = 400;
    this.showCenter = true;
    this.centerColor = Color.parseColor(StringDecoder.decode(new byte[] {}, new byte[] {}));
    this.centerStrokeColor =
        Color.parseColor(StringDecoder.decode(new byte[] {}, new byte[] {}));
    this.centerPressedColor =
        Color.parseColor(StringDecoder.decode(new byte[] {}, new byte[] {}));
    this.centerRadius = Dimens.dpToPx(75f);
    this.sliceCount = 4;
    this.sliceColor = Color.parseColor(StringDecoder.decode(new byte[] {}, new byte[] {}));
    this.selectedSliceColor =
        Color.parseColor(StringDecoder.decode(new byte[] {}, new byte[] {}));
    this.sliceStrokeColor =
        Color.parseColor(StringDecoder.decode(new byte[] {}, new byte[] {}));
    this.selectedIndex = -2;
    loadCenterIcon();
  }

  // True when this touch follows the last accepted one within a second
  public final boolean isFastClick() {
    long currentTime = System.currentTimeMillis();
    long timeD = currentTime - this.lastFastClickTime;
    // A gap of 0 ms, meaning the same millisecond, is not counted as fast.
    if (1 <= timeD && timeD <= 999) {
      return true;
    }
    this.lastFastClickTime = currentTime;
    return false;
  }

  public final Function1<Integer, Unit> getClickListener() {
    return (Function1<Integer, Unit>) this.clickListener;
  }

  public final void loadCenterIcon() {
    // The icon is loaded once here; invalidate schedules a redraw so it appears.
    this.centerIcon = ImageUtils.getBitmap(DrawableIds.centerIcon);
    this.invalidate();
  }

  @Override
  @SuppressLint({"DrawAllocation"})
  public void onDraw(Canvas canvas) {
    this.centerX = this.getWidth() / 2f;
    this.centerY = this.getHeight() / 2f;

    // The slice oval is inset by the full innerStrokeWidth on each side, not by half of it.
    RectF innerRect =
        new RectF(
            this.innerStrokeWidth,
            this.innerStrokeWidth,
            this.getWidth() - this.innerStrokeWidth,
            this.getHeight() - this.innerStrokeWidth);

    if (sliceCount > 0) {
      float sweepAngle = 360f / sliceCount;
      // With four slices the sweep is 90 degrees, and a startAngle of 0 starts slice 0 at -135, so
      // it spans -135 to -45 around -90; canvas angles grow clockwise from 3 o'clock.
      float startAngle =
          this.startAngle - (sweepAngle / 2f) - 90; // 使刚好对准12点钟方向

      for (int i = 0; i < sliceCount; i++) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(selectedIndex == i ? selectedSliceColor : sliceColor);

        // Each slice is filled as a wedge and then outlined; strokeUseCenter decides whether the
        // outline includes the radial edges.
        canvas.drawArc(innerRect, startAngle + (i * sweepAngle), sweepAngle, true, paint);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(innerStrokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(sliceStrokeColor);

        canvas.drawArc(
            innerRect, startAngle + (i * sweepAngle), sweepAngle, strokeUseCenter, paint);
      }
    }

    if (showCenter) {
      RectF mainOval =
          new RectF(
              this.centerX - centerRadius,
              this.centerY - centerRadius,
              this.centerX + centerRadius,
              this.centerY + centerRadius);

      Paint centerButton = new Paint();
      centerButton.setAntiAlias(true);
      centerButton.setStrokeWidth(centerStrokeWidth);
      // The centre fill uses the pressed colour while the centre is selected.
      centerButton.setColor(this.selectedIndex == -1 ? centerPressedColor : centerColor);

      canvas.drawArc(mainOval, 0, 360, true, centerButton);

      centerButton = new Paint();
      centerButton.setAntiAlias(true);
      centerButton.setStrokeWidth(centerStrokeWidth);
      centerButton.setStyle(Paint.Style.STROKE);
      centerButton.setColor(centerStrokeColor);

      canvas.drawArc(mainOval, 0, 360, true, centerButton);

      if (this.centerIcon != null) {
        // The icon is drawn centred at its own pixel size and is not scaled to the radius.
        canvas.drawBitmap(
            this.centerIcon,
            this.centerX - (this.centerIcon.getWidth() / 2f),
            this.centerY - (this.centerIcon.getHeight() / 2f),
            null);
      }
    }
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // The measured size is 2px smaller than each spec size, and the spec modes are ignored.
    this.setMeasuredDimension(
        MeasureSpec.getSize(widthMeasureSpec) - 2, MeasureSpec.getSize(heightMeasureSpec) - 2);
  }

  public int clickTimeout;

  public int centerColor;

  public int centerPressedColor;

  public int centerRadius;

  public int sliceCount;

  public int selectedSliceColor;

  public int sliceStrokeColor;

  // -1: center button, -2: nothing pressed, otherwise the slice index
  public int selectedIndex;

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    switch (event.getAction()) {
      // The cases are MotionEvent action codes: 0 down, 1 up, 2 move, 3 cancel, 4 outside.
      case 0:
        if (this.isFastClick()) {
          // A fast repeat down is consumed without changing the selection or lastClickTime.
          return true;
        } else {
          this.lastClickTime = (new Date()).getTime();

          float x = event.getX();
          float y = event.getY();
          double distance = Geometry.distance(this.centerX, this.centerY, x, y);
          // The centre is checked first because the centre disc is drawn over the slices.
          if (distance <= this.centerRadius) {
            this.selectedIndex = -1;
          } else if (distance <= this.getWidth() / 2) {
            // Maps the touch angle to a slice, shifted by the start angle
            float sweepAngle = 360f / sliceCount;
            // Adding half a sweep centres each slice's bearing range on its middle. With four
            // slices and startAngle 0, a bearing of 100 gives 100 + 360 + 45 = 505, then 505 % 360
            // = 145, and 145 / 90 gives slice 1.
            double bearing =
                Geometry.bearing(this.centerX, this.centerY, x, y)
                    + 360
                    + (sweepAngle / 2)
                    - (int) this.startAngle;

            this.selectedIndex = (int) ((bearing % 360) / sweepAngle);
            // Wraps any index at or beyond sliceCount back to slice 0.
            if (this.selectedIndex >= sliceCount) {
              this.selectedIndex = 0;
            }
          } else {
            this.selectedIndex = -2;
          }
        }
        break;
      case 1:
        // The listener runs only if the finger lifts within clickTimeout ms of the accepted down,
        // and it also receives -2 when nothing was selected.
        if ((new Date()).getTime() - this.lastClickTime < this.clickTimeout) {
          this.getClickListener().invoke(this.selectedIndex);
          this.performClick();
        }
        // Resetting here lets the invalidate below redraw the pressed part in its normal colour.
        this.selectedIndex = -2;
        break;
      case 2:
      default:
        // Move events are consumed without changing the selection or redrawing.
        return true;
      case 3:
      case 4:
        this.selectedIndex = -2;
    }

    this.invalidate();
    return true;
  }

  @Override
  public boolean performClick() {
    return super.performClick();
  }

  public final void setClickListener(Function1<? super Integer, Unit> clickListener) {
    this.clickListener = clickListener;
  }
}
