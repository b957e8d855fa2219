/*
 * Shows toasts; on API 25 it routes them through one shared Toast whose internal handler is
 * wrapped so exceptions raised while its messages are handled are swallowed. showToast() on that
 * level posts a ToastRunnable to the main thread, and the runnable creates or reuses the shared
 * toast, hooks it, positions it and shows it. The hook reaches a field of the toast and then a
 * handler field inside that object by reflection, caching both Field objects after the first
 * success. The hook acts on API 24 and 25 and does nothing on other levels, where showToast()
 * calls Toast.makeText(...).show() directly.
 */
package app.core.base.common.support.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.Toast;

import feature.host.main.app.setup.StringDecoder;

import java.lang.reflect.Field;

public class ToastCompat {

    /**
     * ToastRunnable reuses this toast, so a new message updates the one existing toast instead of
     * creating another.
     */
    public static Toast sToast;

    /**
     * Cached by hookToast after the first successful lookup and reused for later toasts.
     */
    public static Field sToastInnerField;
    public static Field sHandlerField;

    public static final String toastInnerFieldName;

    public static final String handlerFieldName;

    static {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        toastInnerFieldName = StringDecoder.decode(new byte[]{}, new byte[]{});
        handlerFieldName = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Set only after both fields are found and made accessible; if a lookup throws, it stays false
     * and the lookup is retried on the next hook.
     */
    public static boolean sInitialized = false;

    public static class HandlerWrapper extends Handler {
        public Handler org;

        /**
         * The no-argument Handler super constructor binds this wrapper to the calling thread's
         * looper, so hookToast must run on a looper thread; ToastRunnable runs it on the main
         * thread.
         */
        public HandlerWrapper(Handler handler) {
            org = handler;
        }

        @Override
        public void dispatchMessage(Message msg) {
            // Any exception thrown while a message is handled, including one from the wrapped
            // handler, is dropped here.
            try {
                super.dispatchMessage(msg);
            } catch (Exception e) {
            }
        }

        @Override
        public void handleMessage(Message msg) {
            try {
                if (org != null) {
                    org.handleMessage(msg);
                }
            } catch (Exception e) {
            }
        }
    }

    // Swaps the toast's internal handler for one that swallows exceptions
    public static void hookToast(Toast toast) {
        if (!needsToastHook()) {
            return;
        }
        // A reflection failure leaves the toast unhooked and is ignored.
        try {
            if (!sInitialized) {
                sToastInnerField = Toast.class.getDeclaredField(toastInnerFieldName);
                sToastInnerField.setAccessible(true);
                sHandlerField = sToastInnerField.getType().getDeclaredField(handlerFieldName);
                sHandlerField.setAccessible(true);
                sInitialized = true;
            }

            // Each call wraps whatever handler the toast holds now, so hooking the reused toast
            // again wraps the previous wrapper; messages still reach the first handler through the
            // chain.
            Object inner = sToastInnerField.get(toast);
            Handler preHandler = (Handler) sHandlerField.get(inner);
            sHandlerField.set(inner, new HandlerWrapper(preHandler));
        } catch (Exception e) {
        }
    }

    public static void applyHook(Toast toast) {
        hookToast(toast);
    }

    public static void showToast(Context context, CharSequence message, int duration) {
        // Only API 25 takes the posted, hooked path; every other level, including 24, shows a new
        // toast on the calling thread.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            ToastRunnable toastRunnable = new ToastRunnable(context, message, duration);

            boolean isActivity = context instanceof Activity;
            if (isActivity) {
                Activity activity = (Activity) context;
                // A finishing or destroyed activity drops the toast silently.
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    activity.runOnUiThread(toastRunnable);
                }
            } else {
                // Posting to the context's main looper lets this path be used from a background
                // thread.
                Handler handler = new Handler(context.getMainLooper());
                handler.post(toastRunnable);
            }
        } else {
            Toast.makeText(context, message, duration).show();
        }
    }

    public static Toast getToast() {
        return sToast;
    }

    public static Toast setToast(Toast toast) {
        sToast = toast;
        return toast;
    }

    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adds 0.5 before truncating to round: 64dp at density 2.75 is 176.0 + 0.5, giving 176 px;
        // at density 1.5 it is 96.5, giving 96.
        return (int) (dpValue * scale + 0.5F);
    }

    public static class ToastRunnable implements Runnable {
        public Context context;
        public int duration;
        public CharSequence message;
        public int gravity = Gravity.BOTTOM | Gravity.CENTER;
        public int offsetX = 0;
        public int offsetY = 0;

        public ToastRunnable(Context context, CharSequence message, int duration) {
            // Defaults to bottom-centre placement raised by 64dp, converted to pixels with the
            // context's density.
            this(context, message, duration, Gravity.BOTTOM | Gravity.CENTER, 0, convertDp(context, 64.0F));
        }

        public ToastRunnable(Context context, CharSequence message, int duration, int gravity, int offsetX, int offsetY) {
            this.context = context;
            this.message = message;
            this.duration = duration;
            this.gravity = gravity;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
        }

        @SuppressLint("ShowToast")
        @Override
        public void run() {
            // Any exception while creating, hooking or showing is swallowed, so a failed toast
            // shows nothing.
            try {
                // The first run creates the shared toast from its own context; later runs keep
                // that toast and context and change only text and duration.
                if (ToastCompat.getToast() == null) {
                    ToastCompat.setToast(Toast.makeText(context, message, duration));
                } else {
                    ToastCompat.getToast().setText(message);
                    ToastCompat.getToast().setDuration(duration);
                }

                applyHook(ToastCompat.getToast());
                ToastCompat.getToast().setGravity(gravity, offsetX, offsetY);
                ToastCompat.getToast().show();
            } catch (Exception ignored) {
            }
        }
    }

    public static boolean needsToastHook() {
        // API 24 and 25 are the only levels that get the hook.
        boolean i25 = Build.VERSION.SDK_INT == 25;
        boolean i24 = Build.VERSION.SDK_INT == 24;
        return i25 || i24;
    }

    public static int convertDp(Context context, float dpValue) {
        return dpToPx(context, dpValue);
    }

}
