/*
 * Draws a stroked arc whose sweep grows with an integer progress value and paints it with a
 * two-colour sweep gradient. Attributes are read once in the constructor and set the stroke width,
 * the two colours and the side of the circle where the arc starts. setCurrent stores the value and
 * requests a redraw, and onDraw turns that value into a sweep angle on every frame. animateTo
 * drives setCurrent through a linear ValueAnimator and passes each new value to an optional
 * listener.
 */
package defPackage;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import app.core.base.kit.ui.ArcProgressAttrs;

public class ArcProgressView extends View {
  /**
   * Values 1 to 4 pick left, top, right or bottom as the arc start; any other value leaves
   * arcStartAngle at 0, the same as right.
   */
  public int startPosition;
  public int startColor = 0xFFFFFFFF;
  public int endColor = 0xFFFFFFFF;
  public float strokeWidth;

  public float arcStartAngle;
  public Paint paint;

  public int current;
  public ValueAnimator animator;
  public int lastAnimValue = -1;

  public OnAnimProgressListener listener;

  public interface OnAnimProgressListener {
    void onProgress(int current);
  }

  public ArcProgressView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ArcProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initAttributes(context, attrs);
  }

  public static int dp2px(Context context, float dp) {
    final float scale = context.getResources().getDisplayMetrics().density;
    // Adding 0.5 before the int cast rounds to the nearest pixel: 4dp at density 1.5 gives 6.0 +
    // 0.5, which becomes 6; at density 2.75 it gives 11.5, which becomes 11.
    return (int) (dp * scale + 0.5f);
  }

  public final void initAttributes(Context context, AttributeSet attrs) {
    TypedArray a = context.obtainStyledAttributes(attrs, ArcProgressAttrs.styleable);

    startPosition = a.getInt(ArcProgressAttrs.startPositionAttr, 1);

    strokeWidth = a.getDimension(ArcProgressAttrs.strokeWidthAttr, dp2px(context, 4));
    startColor = a.getColor(ArcProgressAttrs.startColorAttr, startColor);
    // The end colour defaults to the start colour that was just resolved, so setting only the
    // start attribute gives a single-colour arc.
    endColor = a.getColor(ArcProgressAttrs.endColorAttr, startColor);
    a.recycle();

    paint = new Paint();
    paint.setAntiAlias(true);
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(strokeWidth);
    paint.setStrokeCap(Paint.Cap.ROUND);

    if (startPosition == 1) { // Left
      arcStartAngle = -180f;
    } else if (startPosition == 2) { // Top
      arcStartAngle = -90f;
    } else if (startPosition == 3) { // Right
      arcStartAngle = 0f;
    } else if (startPosition == 4) { // Bottom
      arcStartAngle = 90f;
    }
  }

  public void setProgressColorStart(int startColor) {
    this.startColor = startColor;
  }

  public void setProgressColorEnd(int endColor) {
    this.endColor = endColor;
  }

  public int getCurrent() {
    return current;
  }

  public void setCurrent(int current) {
    this.current = current;
    invalidate();
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
    int parentHeight = MeasureSpec.getSize(heightMeasureSpec);

    // Forces a square whose side is the smaller spec size so the arc is circular; the spec mode is
    // not consulted, so wrap_content also gets the full available size.
    if (parentWidth < parentHeight) {
      setMeasuredDimension(parentWidth, parentWidth);
    } else {
      setMeasuredDimension(parentHeight, parentHeight);
    }
  }

  @Override
  public void onDraw(Canvas canvas) {
    // The oval is inset by half the stroke width because the stroke is centred on the oval's edge;
    // without the inset, half the stroke would be clipped at the view bounds.
    RectF rectF =
        new RectF(
            strokeWidth / 2f,
            strokeWidth / 2f,
            getWidth() - strokeWidth / 2f,
            getHeight() - strokeWidth / 2f);

    // This uses integer arithmetic before the float conversion: current 50 gives 18000 / 100 = 180
    // degrees, and current 33 gives 11880 / 100 = 118.
    float percent = ((current * 360) / 100); // percent: 0 - 360
    int[] colors =
        new int[] {
          startColor, endColor,
        };
    // Gradient stops put the start colour at 0 and the end colour at the fraction of the circle
    // that is drawn, so the colour change spans just the visible arc; 180 degrees gives 0.5.
    float[] p =
        new float[] {
          0f, percent / 360
        };

    SweepGradient sweepGradient = new SweepGradient(getWidth() / 2f, getHeight() / 2f, colors, p);
    Matrix matrix = new Matrix();
    // The gradient's zero angle is rotated about the view centre by a fixed amount that does not
    // depend on arcStartAngle.
    matrix.setRotate(264, getMeasuredWidth() / 2, getMeasuredHeight() / 2);

    sweepGradient.setLocalMatrix(matrix);
    paint.setShader(sweepGradient);

    canvas.drawArc(rectF, arcStartAngle, percent, false, paint);
  }

  public void animateTo(int p, int duration) {
    // Every call counts up from 0 to p, whatever value is currently shown, and replaces the stored
    // animator reference.
    animator = ValueAnimator.ofInt(0, p);
    animator.setDuration(duration);
    animator.setInterpolator(new LinearInterpolator());
    animator.addUpdateListener(
        new ValueAnimator.AnimatorUpdateListener() {
          @Override
          public void onAnimationUpdate(ValueAnimator animation) {
            int i = (int) animation.getAnimatedValue();
            // Integer animated values repeat across frames, so this check makes setCurrent and the
            // listener run once for each distinct value.
            if (lastAnimValue != i) {
              lastAnimValue = i;
              setCurrent(i);

              if (listener != null) {
                listener.onProgress(i);
              }
            }
          }
        });
    animator.start();
  }

  public void setOnAnimProgressListener(OnAnimProgressListener listener) {
    this.listener = listener;
  }
}
