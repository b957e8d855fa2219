package app.scanner.core.base.ui.data

import android.graphics.Bitmap

/**
 * The picture a result screen works on: [preview] as the crop screen hands it on, [thumbnail] shown beside the
 * result, and [text], the picture as base64 JPEG sent to the recognition server.
 */
object PreviewHolder {
    @JvmField
    val instance: PreviewHolder = this

    var preview: Bitmap? = null

    var thumbnail: Bitmap? = null

    var text: String? = null

    /** The text a QR code scan read, shown and copied by the copy-text screen. */
    var resultText: String? = null
}
