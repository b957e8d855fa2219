package platform.support.ui.services;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Page-level services: a page calls prepare() then attach() when its views are set up; services that need the
 * page on screen (dialogs, toasts of the payment flow) read it from current().
 */
public final class ServiceProvider {
    private static volatile WeakReference<Activity> current = new WeakReference<>(null);

    private ServiceProvider() {
    }

    public static void prepare(Activity activity) {
        current = new WeakReference<>(null);
    }

    public static void attach(Activity activity) {
        current = new WeakReference<>(activity);
    }

    public static Activity current() {
        Activity activity = current.get();
        return activity == null || activity.isFinishing() ? null : activity;
    }
}
