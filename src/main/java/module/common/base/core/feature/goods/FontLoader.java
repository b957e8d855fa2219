package module.common.base.core.feature.goods;

import android.content.Context;
import android.graphics.Typeface;

public class FontLoader {
    public static Typeface typeface;

    // The first successfully loaded typeface is cached and returned for every later call
    public static Typeface loadTypeface(Context context, String str) {
        Typeface typeface1 = typeface;
        if (typeface1 == null) {
            try {
                typeface1 = Typeface.createFromAsset(context.getAssets(), str);
                typeface = typeface1;
            } catch (Exception e) {
                return null;
            }

        }
        return typeface1;
    }

}
