package trade.intelligence.scanning.matrix.scan.data

import android.graphics.RectF

/** One object the counting engine found: where it lies in the picture, in the picture's pixels. */
class AiResult(val rect: RectF)
