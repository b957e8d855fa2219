package app.ui.base;

/**
 * Default bodies of the lazy-load callbacks used by {@link LazyFragment}.
 */
public interface LazyLoadable {
    final class Defaults {
        public static void onStartLoad(LazyLoadable loadable) {
        }

        public static void onSkipLoad(LazyLoadable loadable) {
        }

        public static void onStopLoad(LazyLoadable loadable) {
        }

        public static void onFirstLoad(LazyLoadable loadable) {
        }
    }
}
