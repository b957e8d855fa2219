/*
 * Collects layout resource ids as compile-time int constants. Because each field is static final
 * with a constant initializer, Java copies the value into every class that reads it, so changing a
 * value here has no effect until those classes are recompiled.
 */
package feature.host.main.app.ui;

public final class LayoutRes {
    public static final int layout_7f0b0025 = 2131427365;
    public static final int layout_7f0b002a = 2131427370;
    public static final int layout_7f0b0023 = 2131427363;
    public static final int layout_7f0b005b = 2131427419;
    public static final int layout_7f0b005c = 2131427420;
    public static final int layout_7f0b001e = 2131427358;
    public static final int layout_7f0b0024 = 2131427364;
    public static final int layout_7f0b0022 = 2131427362;
    /**
     * Row layout for ImageAdapter, which sets the ViewIds.image view in it and skips rows that
     * lack that view.
     */
    public static final int itemImage = 2131427471;
    public static final int layout_7f0b0053 = 2131427411;
    public static final int layout_7f0b005a = 2131427418;
    public static final int layout_7f0b0050 = 2131427408;
    public static final int layout_7f0b0057 = 2131427415;
    public static final int layout_7f0b0028 = 2131427368;
    public static final int layout_7f0b0021 = 2131427361;
    public static final int layout_7f0b0051 = 2131427409;
    public static final int layout_7f0b0059 = 2131427417;
    public static final int layout_7f0b0029 = 2131427369;
    public static final int layout_7f0b0058 = 2131427416;
    public static final int layout_7f0b0054 = 2131427412;
    /**
     * Row layout for IntPairAdapter, which fills its firstImage and image views.
     */
    public static final int itemImagePair = 2131427413;
    public static final int layout_7f0b0056 = 2131427414;
    public static final int layout_7f0b0052 = 2131427410;
    public static final int layout_7f0b0026 = 2131427366;
}
