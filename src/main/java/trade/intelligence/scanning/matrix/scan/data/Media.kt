/*
 * Immutable media item: a Uri, a video flag and a Long modified value.
 */
package trade.intelligence.scanning.matrix.scan.data

import android.net.Uri

data class Media(
    val uri: Uri,
    val isVideo: Boolean,
    val modified: Long
) {

}
