package widgets.view.base.dialog.common;

import android.app.Dialog;
import android.content.Context;

/** The app's dialog base: a plain {@link Dialog} with the given theme. */
public class BaseDialog extends Dialog {
    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public BaseDialog(Context context) {
        super(context);
    }
}
