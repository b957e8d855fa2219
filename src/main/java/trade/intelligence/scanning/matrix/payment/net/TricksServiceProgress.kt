/*
 * Adapts a (bytesRead, totalBytes) callback into a ProgressListener call tagged with the file
 * path. When AppConfig.isDebug is true, it logs each update before forwarding it.
 */
package trade.intelligence.scanning.matrix.payment.net

import android.util.Log
import feature.host.main.app.setup.StringDecoder
import app.base.core.lib.common.net.AppConfig
import sdk.core.base.support.net.util.ProgressListener

internal class TricksServiceProgress(
    private val filePath: String,
    private val progressListener: ProgressListener?,
) : (Long, Long) -> Unit {
    override fun invoke(bytesRead: Long, totalBytes: Long) {
        if (AppConfig.isDebug) {
            Log.d(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + filePath + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + bytesRead + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + totalBytes)
        }
        // With a null listener, each update does nothing beyond the optional debug log.
        progressListener?.onProgress(filePath, bytesRead, totalBytes)
    }
}
