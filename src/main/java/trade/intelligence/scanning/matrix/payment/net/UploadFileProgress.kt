/*
 * Wraps a file path and an optional ProgressListener as a (currentBytes, contentLength) function,
 * so each progress tick is forwarded with the path attached. When AppConfig.isDebug is true, every
 * call also writes a log line.
 */
package trade.intelligence.scanning.matrix.payment.net

import android.util.Log
import feature.host.main.app.setup.StringDecoder
import app.base.core.lib.common.net.AppConfig
import sdk.core.base.support.net.util.ProgressListener

/**
 * Unlike TricksServiceProgress, the listener comes first and the path second, so positional
 * arguments must follow this order.
 */
class UploadFileProgress(val progressListener: ProgressListener?, private val filePath: String) :
    (Long, Long) -> Unit {
    override fun invoke(currentBytes: Long, contentLength: Long) {
        if (AppConfig.isDebug) {
            val logFormat = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            Log.d(logFormat, logMessage)
        }
        progressListener?.onProgress(filePath, currentBytes, contentLength)
    }
}
