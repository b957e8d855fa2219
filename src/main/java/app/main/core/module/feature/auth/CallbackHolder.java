/*
 * Holds one process-wide Callback in a static field. Each set replaces the previous callback, and
 * the Context argument is never stored.
 */
package app.main.core.module.feature.auth;

import android.content.Context;

public class CallbackHolder {
    public static Callback callback;

    // 设置回调
    public static void setCallback(Context context, Callback cb) {
        callback = cb;
    }

    // 获取回调
    public static Callback getCallback() {
        return callback;
    }

    // 定义回调接口
    public interface Callback {
        void onComplete();
    }
}
