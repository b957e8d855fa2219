// Stand-in for the Tiny image compression library (com.zxy.tiny.callback.BitmapCallback), which no registry here serves.
package com.zxy.tiny.callback;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void callback(boolean isSuccess, Bitmap bitmap, Throwable t);
}
