package defPackage;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** The measure screen's shutter: each tap takes the next measuring step. */
public class ToggleView extends AppCompatImageView {
    public ToggleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }
}
