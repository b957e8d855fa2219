package trade.intelligence.scanning.matrix.scan.data

/**
 *@Description: Result的分区
 */
data class ReSignResultSection(
    val landmark: String?
)
