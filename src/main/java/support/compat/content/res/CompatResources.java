package support.compat.content.res;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

/** Drawable look-up that also inflates vector drawables on old API levels; hands on to {@link AppCompatResources}. */
public final class CompatResources {
    private CompatResources() {
    }

    public static Drawable getDrawable(Context context, int id) {
        return AppCompatResources.getDrawable(context, id);
    }
}
