package com.base.ui.service

import android.app.Activity

/** Window setup of the camera measure page; hands on to [lib.screen.style.bar.ServiceProvider]. */
object ServiceProvider {
    @JvmStatic
    fun attach(activity: Activity) {
        lib.screen.style.bar.ServiceProvider.setupWindow(activity)
    }

    @JvmStatic
    fun init(activity: Activity) {
        lib.screen.style.bar.ServiceProvider.setupCameraPage(activity)
    }
}
