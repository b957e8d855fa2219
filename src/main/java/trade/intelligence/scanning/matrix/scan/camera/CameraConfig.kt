/*
 * Holds a camera screen's title, QR-scan flag and result page, serializable for passing.
 */
package trade.intelligence.scanning.matrix.scan.camera

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
data class CameraConfig(
    var title: String,
    var isScanQrCodeMode: Boolean = false,
    var resultPage: ResultPage,
) : Serializable
