/*
 * Image view that dims itself through a PressFeedback helper. setEnabled sets alpha at once, 1.0
 * when enabled and 0.4 when disabled, while setPressed schedules the helper's runnable 30 ms
 * later. Both do nothing when the helper is disabled or its view is gone.
 */
package org.brilaria.template.tools.distance;

import app.core.base.common.ui.widget.PressFeedback;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class PressAlphaChangedImageView extends AppCompatImageView
{
	public PressFeedback pressAlphaHelper = new PressFeedback(this);

	public PressAlphaChangedImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		PressFeedback helper = pressAlphaHelper;
		if (helper.enabled) {
			View view = helper.viewRef.get();
			if (view != null) {
				// Dropping any pending press update keeps it from running after the enabled alpha
				// is set.
				view.removeCallbacks(helper.pressRunnable);
				view.setAlpha(enabled ? 1.0F : 0.4F);
			}
		}
	}

	@Override
	public void setPressed(boolean pressed) {
		super.setPressed(pressed);
		PressFeedback helper = pressAlphaHelper;
		if (helper.enabled) {
			View view = helper.viewRef.get();
			if (view != null && view.isEnabled()) {
				// 눌림 후 잠시 뒤 투명도 갱신
				view.postDelayed(helper.pressRunnable, 30L);
			}
		}
	}
}
