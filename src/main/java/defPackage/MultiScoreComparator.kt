/*
 * Orders Multi items by their score field from highest to lowest, and treats a null item as equal.
 */
package defPackage

import java.util.Comparator
import trade.intelligence.scanning.matrix.scan.data.Multi

class MultiScoreComparator : Comparator<Multi> {
    override fun compare(o1: Multi?, o2: Multi?): Int {
        if (o1 != null) {
            if (o2 != null) {
                val s = o1.score - o2.score
                // For example, scores 0.2 and 0.7 give s = -0.5, so the next check returns 1 and
                // 0.7 comes first.
                if (s > 0f) {
                    return -1
                }
                if (s < 0f) {
                    return 1
                }
                return 0
            }
        }
        return 0
    }
}
