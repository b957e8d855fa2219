/*
 * An image view that passes enabled and pressed changes to a PressFeedback helper built around it
 * in the constructor; the superclass handles each change first, then the helper is told.
 */
package defPackage;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.core.base.common.ui.widget.PressFeedback;

public class PressFeedbackImageView extends AppCompatImageView {

  public PressFeedback feedback;

  public PressFeedbackImageView(Context context, AttributeSet attrs) {
    super(context, attrs);

    feedback = new PressFeedback(this);
  }

  @Override
  public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);

    feedback.setFeedbackActive(enabled);
  }

  @Override
  public void setPressed(boolean pressed) {
    super.setPressed(pressed);

    feedback.schedulePressFeedback(pressed);
  }
}
