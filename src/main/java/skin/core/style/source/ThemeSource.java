package skin.core.style.source;

/** The app's current skin (the app has only the default one). */
public final class ThemeSource {
    public static final ThemeSource DEFAULT = new ThemeSource();

    private ThemeSource() {
    }

    public static ThemeSource current() {
        return DEFAULT;
    }
}
