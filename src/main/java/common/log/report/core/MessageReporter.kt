package common.log.report.core

import com.blankj.utilcode.util.ToastUtils

/** Tells the user a short message. */
object MessageReporter {
    @JvmStatic
    fun report(message: String) {
        if (message.isNotEmpty()) ToastUtils.showShort(message)
    }
}
