package org.brilaria.template.tools.distance;

import components.PressAlphaHelper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class PressAlphaChangedImageView extends AppCompatImageView
{
	public PressAlphaHelper pressAlphaHelper = new PressAlphaHelper(this);

	public PressAlphaChangedImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		PressAlphaHelper helper = pressAlphaHelper;
		if (helper.alphaEnabled) {
			View view = helper.viewRef.get();
			if (view != null) {
				view.removeCallbacks(helper.alphaRunnable);
				view.setAlpha(enabled ? 1.0F : 0.4F);
			}
		}
	}

	@Override
	public void setPressed(boolean pressed) {
		super.setPressed(pressed);
		PressAlphaHelper helper = pressAlphaHelper;
		if (helper.alphaEnabled) {
			View view = helper.viewRef.get();
			if (view != null && view.isEnabled()) {
				// 눌림 후 잠시 뒤 투명도 갱신
				view.postDelayed(helper.alphaRunnable, 30L);
			}
		}
	}
}
