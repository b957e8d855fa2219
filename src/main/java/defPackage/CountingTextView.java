/*
 * Shows a float as text and animates from the last shown number to a target with an
 * accelerate-decelerate animator. Each frame is formatted through one shared Formatter.
 * animateNumber chooses the format, cancels any running animation and starts a new one whose
 * updates go through setNumber. Detaching from the window also cancels the animation. The
 * constructor applies a typeface, but only when the loader returns one.
 */
package defPackage;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.appcompat.widget.AppCompatTextView;

import feature.host.main.app.setup.StringDecoder;
import module.common.base.core.feature.goods.FontLoader;

import java.util.Formatter;

public class CountingTextView extends AppCompatTextView {
  public static final String ALT_FORMAT;
  /**
   * The builder and formatter are static and shared by every instance, and the builder is not
   * synchronized, so calls must stay on the one thread that updates views.
   */
  public static final StringBuilder formatBuilder;
  public static final Formatter formatter;
  static {
    StringDecoder.decode(new byte[] {}, new byte[] {});
    ALT_FORMAT = StringDecoder.decode(new byte[] {}, new byte[] {});
    formatBuilder = new StringBuilder();
    formatter = new Formatter(formatBuilder);
  }

  public static final String DEFAULT_FORMAT =
      StringDecoder.decode(new byte[] {}, new byte[] {});
  public long duration = 1500;
  public String format;
  public ValueAnimator animator;
  public float currentNumber;

  public CountingTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    applyTypeface(context, StringDecoder.decode(new byte[] {}, new byte[] {}));
  }

  public void animateNumber(float toNumber, String format) {
    // A null or empty format falls back to DEFAULT_FORMAT; the chosen format is kept in the field
    // and reused by every later setNumber call.
    this.format = TextUtils.isEmpty(format) ? DEFAULT_FORMAT : format;
    if (animator != null) {
      animator.cancel();
    }
    // Starting from currentNumber makes a new target continue from the value on screen instead of
    // jumping; a cancelled run leaves currentNumber at its last frame.
    animator = ValueAnimator.ofFloat(currentNumber, toNumber);
    animator.addUpdateListener(
        new ValueAnimator.AnimatorUpdateListener() {
          @Override
          public void onAnimationUpdate(ValueAnimator animation) {
            setNumber((float) animation.getAnimatedValue());
          }
        });
    animator.setDuration(duration);
    animator.setInterpolator(new AccelerateDecelerateInterpolator());
    animator.start();
  }

  public void setDuration(long duration) {
    this.duration = duration;
  }

  public void setNumber(float number) {
    currentNumber = number;
    // Clearing the shared builder first keeps output from earlier calls out of the text, because
    // Formatter appends to its builder.
    formatBuilder.delete(0, formatBuilder.length());
    String s = formatter.format(format, number).toString();
    // Only when the format is ALT_FORMAT is a decoded substring removed from the formatted text;
    // any other format is shown unchanged.
    setText(
        ALT_FORMAT.equals(format)
            ? s.replace(StringDecoder.decode(new byte[] {}, new byte[] {}), "")
            : s);
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    if (animator != null) {
      animator.cancel();
    }
  }

  public void applyTypeface(Context context, String path) {
    // Returns without changes when the path is empty or no typeface loads, which keeps the current
    // typeface.
    if (TextUtils.isEmpty(path)) return;
    Typeface typeface = FontLoader.loadTypeface(context, path);
    if (typeface == null) return;
    setTypeface(typeface);
  }
}
