package app.main.core.module.feature.auth;

import android.content.Context;
import android.widget.Toast;

/** The hint toast of the one-tap auth page. */
public class CustomToast extends Toast {
    public CustomToast(Context context) {
        super(context);
    }
}
