package rosrtca.tecc.ast.unreen;

import android.app.Activity;

import com.blankj.utilcode.util.BarUtils;

/** Status bar helper: a see-through bar over the screen, with dark icons on it. */
public final class nTn_2 {

    private nTn_2() {
    }

    public static void secrcoau(Activity activity) {
        BarUtils.transparentStatusBar(activity);
    }

    public static void Tsea(Activity activity) {
        BarUtils.setStatusBarLightMode(activity, true);
    }
}
