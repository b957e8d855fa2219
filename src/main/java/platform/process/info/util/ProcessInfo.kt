package platform.process.info.util

/** The name of this process, and whether it is the app's main process (the one named after the package). */
object ProcessInfo {
    @JvmStatic
    fun processName(): String = guard.core.base.util.ProcessInfo.getProcessName()

    @JvmStatic
    fun isMainProcess(): Boolean = !processName().contains(':')
}
