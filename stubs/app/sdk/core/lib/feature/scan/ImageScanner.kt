// Stand-in for the on-device AI counting engine (the SDK behind ImageScanner), which is not available here.
// It counts the objects of a picture as the connected blobs of pixels that differ from the background.
package app.sdk.core.lib.feature.scan

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.RectF
import scanner.common.lib.core.feature.callback.ScanCallback
import trade.intelligence.scanning.matrix.scan.data.AiResult

class ImageScanner {

    /**
     * Counts the objects in [bitmap] and hands them to [callback]: null when there is no picture. [scanType] names
     * the engine's model; this stand-in counts every kind of object the same way.
     */
    fun recognize(bitmap: Bitmap?, scanType: Int, callback: ScanCallback) {
        callback.onStarted()
        if (bitmap == null) {
            callback.onResults(null)
            return
        }
        callback.onResults(findBlobs(bitmap))
    }

    private fun findBlobs(bitmap: Bitmap): java.util.ArrayList<AiResult> {
        val width = bitmap.width
        val height = bitmap.height
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)

        // The background is the brightness of the picture's border; a pixel is foreground when it differs enough.
        val background = borderLuma(pixels, width, height)
        val foreground = BooleanArray(pixels.size) { Math.abs(luma(pixels[it]) - background) > THRESHOLD }

        val results = java.util.ArrayList<AiResult>()
        val seen = BooleanArray(pixels.size)
        val stack = IntArray(pixels.size)
        val minArea = Math.max(MIN_AREA, width * height / 10000)
        for (start in pixels.indices) {
            if (!foreground[start] || seen[start]) continue
            var left = width; var top = height; var right = -1; var bottom = -1; var area = 0
            var size = 0
            stack[size++] = start
            seen[start] = true
            while (size > 0) {
                val p = stack[--size]
                val x = p % width
                val y = p / width
                area++
                if (x < left) left = x
                if (x > right) right = x
                if (y < top) top = y
                if (y > bottom) bottom = y
                if (x > 0 && foreground[p - 1] && !seen[p - 1]) { seen[p - 1] = true; stack[size++] = p - 1 }
                if (x < width - 1 && foreground[p + 1] && !seen[p + 1]) { seen[p + 1] = true; stack[size++] = p + 1 }
                if (y > 0 && foreground[p - width] && !seen[p - width]) { seen[p - width] = true; stack[size++] = p - width }
                if (y < height - 1 && foreground[p + width] && !seen[p + width]) { seen[p + width] = true; stack[size++] = p + width }
            }
            // Specks of noise are not objects.
            if (area >= minArea) {
                results.add(AiResult(RectF(left.toFloat(), top.toFloat(), (right + 1).toFloat(), (bottom + 1).toFloat())))
            }
        }
        return results
    }

    private fun borderLuma(pixels: IntArray, width: Int, height: Int): Int {
        var sum = 0L
        var n = 0
        for (x in 0 until width) {
            sum += luma(pixels[x]) + luma(pixels[(height - 1) * width + x]); n += 2
        }
        for (y in 0 until height) {
            sum += luma(pixels[y * width]) + luma(pixels[y * width + width - 1]); n += 2
        }
        return if (n == 0) 255 else (sum / n).toInt()
    }

    private fun luma(color: Int): Int =
        (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000

    private companion object {
        const val THRESHOLD = 60
        const val MIN_AREA = 4
    }
}
