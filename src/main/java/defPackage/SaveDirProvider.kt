/*
 * Builds the folder string for saved photos and serves as the lazy initializer of saveDir. On
 * Android 10 and later the result is a path relative to DCIM, ending in the package name and a
 * suffix, for MediaStore to use; on earlier versions it is an absolute path under the app's
 * external DCIM files folder.
 */
package defPackage

import android.os.Build
import android.os.Environment

import sdk.base.core.AppSdk

import feature.host.main.app.setup.StringDecoder

object SaveDirProvider : () -> String {
    override fun invoke(): String = buildString {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            append(Environment.DIRECTORY_DCIM)
            append('/')
            append(AppSdk.getContext().packageName)
            append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        } else {
            append(AppSdk.getContext().getExternalFilesDir(Environment.DIRECTORY_DCIM))
            append('/')
            append(AppSdk.getContext().packageName)
            append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }
}
