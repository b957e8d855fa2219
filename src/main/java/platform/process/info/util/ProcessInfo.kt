package platform.process.info.util

import android.app.Application
import android.os.Build
import android.os.Process
import java.io.File

/** The name of this process, and whether it is the app's main process (the one named after the package). */
object ProcessInfo {
    private val name: String by lazy {
        (if (Build.VERSION.SDK_INT >= 28) Application.getProcessName() else null)
            ?: runCatching { File("/proc/${Process.myPid()}/cmdline").readText().trim('\u0000', ' ', '\n') }.getOrNull()
            ?: ""
    }

    @JvmStatic
    fun processName(): String = name

    @JvmStatic
    fun isMainProcess(): Boolean = !name.contains(':')
}
